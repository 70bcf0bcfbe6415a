/*
 * Shows a single block of fixed conference reference text on language, time and currency, styled
 * from inline HTML and justified where the platform supports it.
 */
package com.zenvetor.fragments;

import android.graphics.text.LineBreaker;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenvetor.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class LTCFrag extends Fragment {

    TextView tvDesc;
    public LTCFrag() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_l_t_c, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        tvDesc = view.findViewById(R.id.tvDesc);
        // setJustificationMode exists from API 26, so older devices keep the default alignment;
        // the constant is a static final int inlined at compile time, so naming LineBreaker here
        // needs no class at run time.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            tvDesc.setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
        }
        // fromHtml turns the b tags into bold spans and each br into a line break, so the section
        // headings and blank lines come from this markup, not the layout; the exchange figures are
        // literal text and change only when this string does.
        tvDesc.setText(Html.fromHtml("<b>OFFICIAL LANGUAGE</b><br><br>" +
                "The official language of the conference is English.<br><br>" +
                "<b>TIME</b><br><br>" +
                "India has only one time zone which covers the entire country. Indian Standard Time (IST) is 5 hours " +
                "and 30 minutes ahead of GMT.<br><br>" +
                "<b>CURRENCY</b><br><br>" +
                "The unit of currency in India is the Rupee where Re.1 is made up of 100 paisa. Bank notes are in " +
                "denomination of 5, 10, 20, 50, 100, 200, 500 and 2000. Please exchange your money for Indian money " +
                "only from banks or recognized foreign currency exchange organizations.<br><br>" +
                "1 Euro = 84.00 INR (Approx) *<br>" +
                "1 USD = 72.00 INR (Approx) *<br>" +
                "Click http://www.rbi.org.in/home.aspx for current currency exchanges rates.<br><br>" +
                ""));
    }
}
