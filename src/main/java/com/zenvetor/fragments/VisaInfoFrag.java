/*
 * Shows a fixed page of India visa guidance. When the view is created, initViews binds two text
 * views and justifies both on Android O and later. It then renders the description from an HTML
 * string and makes the link text open ViewMapActivity with a page address under the "url" extra.
 * Both fields stay null until onCreateView has run.
 */
package com.zenvetor.fragments;

import android.content.Intent;
import android.graphics.text.LineBreaker;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenvetor.R;
import com.zenvetor.activities.ViewMapActivity;

public class VisaInfoFrag extends Fragment {
    /**
     * Bound in initViews from the layout just inflated, and replaced on each new inflation.
     */
    TextView tvDesc, tvLink;

    public VisaInfoFrag() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_visa_info, container, false);
        // Views are looked up before the root is returned, so both fields refer to the view the
        // fragment is about to show.
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        tvDesc = view.findViewById(R.id.tvDesc);
        tvLink = view.findViewById(R.id.tvLink);

        // setJustificationMode exists only from API 26, so older devices keep default ragged-right
        // text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tvDesc.setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
            tvLink.setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
        }

        // Paragraph breaks and bold are written as HTML tags, because Html.fromHtml collapses
        // ordinary newlines and whitespace. Raw line breaks added here would not show.
        String desc = "All visitors need a visa for India, except citizens of neighboring Nepal and Bhutan. " +
                "The Indian government has introduced 60 day, double-entry electronic visas for " +
                "citizens of 161 countries." +
                "<br><br>" +
                "Tourist visas are generally issued for six months, depending on what " +
                "nationality you are. Most visas are multiple entry visas." +
                "<br><br>" +
                "The cost of an Indian Tourist Visa varies between countries according to the" +
                " arrangement between governments." +
                "<br><br>" +
                "The Indian visa application process is outsourced to private processing " +
                "agencies in most countries. The Indian government has replaced most foreign" +
                " companies with Indian companies. You will have <b>two</b></font>" +
                " fees to pay \u2013 a Government processing fee and the visa company service fee." +
                "<br><br>" +
                "When applying for an Indian Visa, you\u2019ll need to complete an on-line" +
                " application form." +
                "<br><br>" +
                "Along with your application and fee, for an Indian Tourist Visa you\u2019ll need " +
                "to submit your passport that\u2019s valid for a least six months and has at least" +
                " two blank pages, a recent passport sized photo, and details of your itinerary." +
                " In some countries, copies of flight tickets and proof of residential address " +
                "may also be required." +
                "<br><br>";

        // fromHtml turns the tags into styled spans on the TextView, so "<br><br>" becomes a blank
        // line between paragraphs.
        tvDesc.setText(Html.fromHtml(desc));
        tvLink.setText(Html.fromHtml("<b><u>See Tips and Instructions for " +
                "Completing the Indian Visa Application Form.</u></b>"));
        // The whole tvLink view is the tap target. ViewMapActivity receives the address under the
        // key "url", so that activity has to read the same key.
        tvLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ViewMapActivity.class)
                        .putExtra("url", "https://www.tripsavvy.com/india-essential-info-4138754"));
            }
        });
    }
}
