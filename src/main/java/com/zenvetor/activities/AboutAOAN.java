/*
 * Shows a fixed "about" page for one organisation. onCreate inflates the layout, then initViews
 * sets up a toolbar with an up arrow, a bold underlined title and a long description parsed from
 * an HTML string. Tapping the up arrow closes the screen and returns to whichever activity started
 * it.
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

public class AboutAOAN extends BaseActivity {

    Toolbar toolbar;
    TextView tvTitle, tvDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_aoan);
        // initViews has to run after setContentView, because findViewById only finds views once
        // the layout is set.
        initViews();
    }

    /**
     * Initialize controls
     */
    private void initViews() {
        toolbar = findViewById(R.id.aboutAoan_toolbar);
        // The toolbar is registered as the action bar first; the title and up-arrow calls below
        // act on the bar that getSupportActionBar returns.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("About AOAN");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvTitle = findViewById(R.id.tvTitle);
        tvDesc = findViewById(R.id.tvDesc);

        // Html.fromHtml turns the b and u tags into bold and underline spans, so the title gets
        // its styling from the string alone.
        tvTitle.setText(Html.fromHtml("<b><u>ASIAN OCEANIAN ACADEMY OF NEUROLOGY</u></b>"));
        // Inter-word justification exists only from API 26 (Android O). On older devices the
        // description keeps its default alignment.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tvDesc.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }

        String history="Four and a half decades ago, Dr.Charles M. Posner, a World Federation of Neurology representative toured the Asian and Oceanian countries and challenged its neurologists to form an association that would promote and foster the advancement and exchange of neuro-scientific information within the region. In response, Dr.Shigeo Okinaka invited the region’s neurologists to a planning meeting in Tokyo, Japan which subsequently resulted to the birth of the Asian and Oceanian Association of Neurology (AOAN) on June 26, 1961. The main objectives of the association according to the AOAN Statutes, are to promote and foster on an international scale the advancement, the exchange and diffusion of information and ideas relating to the nervous system and encourage scientific researches in neurological problems. It was decided that the the Asian and Oceanian Congress of Neurology (AOCN) will be hosted once every four years. On September 14, 1962, the board of the Association was chosen and it was composed of representatives from Australia, Hong Kong, India, Japan, Korea, New Zealand, Philippines, Republic of China (Taiwan) and Thailand. The AOCN inaugural conference was held in Nippon Teshi Centre on October 7-10, 1962 under the leadership of Prof. Okinaka. Since then, various countries have hosted the AOCN, The 18 th AOCN is being organized in New Delhi, India from the 3 rd to 6 th November 2022……..Know more about AOAN( http://www.association.example/ )";
        // Because the text goes through Html.fromHtml, any tags or entities in it show as
        // formatting, and runs of whitespace collapse as they do in HTML.
        tvDesc.setText(Html.fromHtml(history));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id the up arrow reports. After finishing, the call still falls
        // through to the superclass, so other menu handling is kept.
        if(item.getItemId() == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
