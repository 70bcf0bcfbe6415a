/*
 * A menu screen. Option labels from the gen_info_opt string array are shown in a RecyclerView
 * through HeaderRecyclerAdapter, with this activity as the click listener. A tapped row hands its
 * label to onListItemClicked, which matches the exact text and either opens the matching screen or
 * starts a share intent with download text. Long clicks do nothing. Both the up arrow and support
 * navigate-up finish the activity.
 */
package com.zenvetor.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetor.R;
import com.zenvetor.adapter.HeaderRecyclerAdapter;
import com.zenvetor.utils.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GeneralInformation extends BaseActivity implements HeaderRecyclerAdapter.RecyclerViewClickListener {

    Toolbar toolbar;
    RecyclerView recyclerView;
    private String[] genInfoArr;
    private List<String> genInfoList;
    private HeaderRecyclerAdapter headerRecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_information);
        initViews();
    }

    /**
     * Initialize controls
     */
    private void initViews() {
        toolbar = findViewById(R.id.gi_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("General Information");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        genInfoArr = getResources().getStringArray(R.array.gen_info_opt);
        // Arrays.asList returns a fixed-size view backed by the array. Copying it into an
        // ArrayList gives the adapter its own resizable list.
        genInfoList = new ArrayList<>(Arrays.asList(genInfoArr));
        headerRecyclerAdapter = new HeaderRecyclerAdapter(this, genInfoList, this);

        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // setHasFixedSize tells the RecyclerView that adapter changes won't change its own size,
        // so it can skip some layout passes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The divider takes its orientation from the layout manager, which is vertical by default,
        // so the lines fall between rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(headerRecyclerAdapter);
    }

    @Override
    public void onListItemLongClicked(Object object) {

    }

    @Override
    public void onListItemClicked(Object object) {
        // The clicked object is cast to the row's label. A String switch compares with equals, so
        // each case must match the array text exactly, including case and spaces. A label with no
        // case does nothing.
        String data = (String) object;
        switch (data) {
            case "Welcome": {
                gotoScreen(GeneralInformation.this, WelcomeActivity.class);
                break;
            }
            case "About AOAN": {
                gotoScreen(GeneralInformation.this, AboutAOAN.class);
                break;
            }
            case "About IAN": {
                gotoScreen(GeneralInformation.this, AboutIAN.class);
                break;
            }
            case "Contact Us": {
                gotoScreen(GeneralInformation.this, ContactUs.class);
                break;
            }
            case "Share App": {
                try {
                    // ACTION_SEND with text/plain lets any app that accepts shared text handle the
                    // download message. The subject is the app name.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "\nDownload the AOCN-IANCON 2022 Android App from the following link:\n\n" + "https://play.google.com/store/apps/details?id=com.zenvetor\n\n" + "\nDownload the AOCN-IANCON 2022 IOS App from the following link:\n\n" + "https://apps.apple.com/us/app/aocn-iancon-2022/id1635962059\n\n");
                    startActivity(shareIntent);
                } catch (Exception ex) {
                    // A failed share is only logged, and the list stays on screen.
                    ex.printStackTrace();
                }
                break;
            }
            case "App Help" : {
                gotoScreen(GeneralInformation.this, AppHelpVideo.class);
                break;
            }
            case "General Info" : {
                gotoScreen(GeneralInformation.this, GenralInfoInternationDelegates.class);
                break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Asks for the slide animations to be used on the transition that finish starts.
            overridePendingTransition(R.anim.slide_out_left,R.anim.slide_in_left);
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        this.finish();
        return true;
    }
}
