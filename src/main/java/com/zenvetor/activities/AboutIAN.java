/*
 * Shows a fixed "about" page for a second organisation, built the same way as its sibling screen.
 * The layout is inflated, a toolbar with an up arrow is set, and a bold underlined title and a
 * justified description are filled in from HTML-parsed strings. The up arrow finishes the
 * activity.
 */
package com.zenvetor.activities;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Layout;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zenvetor.R;
import com.zenvetor.utils.BaseActivity;

public class AboutIAN extends BaseActivity {

    Toolbar toolbar;
    TextView tvTitle, tvDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_ian);
        // The views exist only after setContentView, so initViews has to come after it.
        initViews();
    }

    /**
     * Initialize controls
     */
    private void initViews() {
        toolbar = findViewById(R.id.aboutIan_toolbar);
        // The toolbar is set as the action bar before it is configured, so the title and up-arrow
        // calls below have a bar to act on.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("About IAN");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvTitle = findViewById(R.id.tvTitle);
        tvDesc = findViewById(R.id.tvDesc);

        tvTitle.setText(Html.fromHtml("<b><u>INDIAN ACADEMY OF NEUROLOGY</u></b>"));
        // setJustificationMode is only available from API 26. Guarding the call keeps the screen
        // working on older versions, which keep their default alignment.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tvDesc.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }

        // Four literals are joined into one string. Each of the first three ends with a space, so
        // sentences don't run together at the joins.
        String history="In the year 1951 some of senior Neurosurgeons and Neurologists of India established the Neurological Society of India. These were Dr. Jacob Chandi, Dr. B. Ramamurthi, Dr. S.T. Narsimhan and Dr. Baldev Singh, and from 1964 Annual conference of NSI became a routine academic affair. " +
                "Prof. J. S. Chopra, from PGI Chandigarh, after successfully organizing the XIV World Congress of Neurology at New Delhi in 1991, took the initiative and proposed for a separate organization for the neurologists of India. The IAN was registered as a Charitable Society at Chandigarh on 10/09/1992. " +
                "The first Annual Conference was held at Ranchi from 27- 29 November and Dr. J.S. Chopra was the first elected Founder President of IAN. The scientific Journal for publication of scientific material from IAN members and others from India and abroad was named Annals of Indian Academy of Neurology and Dr. M. Gouri Devi, from NIMHANS Bangalore was chosen the first Editor-In- Chief for this Journal. " +
                "Joint meeting of the Indian Academy of Neurology and the Asian and Oceanian Congress of Neurology was held for the first time in New Delhi in the year 2008 by Prof Man Mohan Mendiratta as the Organizing secretary. Since then IANCON-AOCN is the Second such joint conference being organized in India….Know more about IAN( https://www.academy.example/ )";

        // Parsing as HTML means the text displays as formatted spans, with whitespace collapsed.
        tvDesc.setText(Html.fromHtml(history));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow reports android.R.id.home. Any other item goes straight to the superclass.
        if(item.getItemId() == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
