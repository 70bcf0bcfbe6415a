/*
 * Gives every tile id in TILES this activity as its click listener, and onClick maps each id to a
 * screen opened through gotoScreen. On creation it starts GetActiveProg. Until the saved settings
 * record a successful report, it also posts device details to the analytics endpoint on the app's
 * shared request queue. Only a reply with status_code "200" sets that flag, so a failed or
 * rejected report is sent again the next time this screen is created.
 */
package com.zenvetor.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zenvetor.BuildConfig;
import com.zenvetor.R;
import com.zenvetor.services.GetActiveProg;
import com.zenvetor.utils.AppControllers;
import com.zenvetor.utils.Attributes;
import com.zenvetor.utils.BaseActivity;
import com.zenvetor.utils.SharedPreference;

/**
 * Home screen: one tile per part of the app. It also starts the service that keeps the live
 * session and topic flags current.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Every id here must exist in activity_main. findViewById returns null for a missing id, and
     * setOnClickListener would then throw.
     */
    private static final int[] TILES = {R.id.ll_icon1, R.id.ll_icon2, R.id.ll_icon3, R.id.ll_icon4,
            R.id.ll_icon5, R.id.ll_icon6, R.id.ll_icon7, R.id.ll_icon8, R.id.ll_icon9};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.app_name);
        for (int tile : TILES) {
            findViewById(tile).setOnClickListener(this);
        }
        // This runs on every onCreate, for example after a rotation. A service that is already
        // running gets another onStartCommand, not a second instance.
        startService(new Intent(this, GetActiveProg.class));
        // The report goes out only while the stored flag is false. It stays false until a reply is
        // accepted.
        if (!getApp().getSettings().getDeviceDetails()) {
            sendDeviceDetails();
        }
    }

    /**
     * Reports this device once; the push token is registered with the server only after that.
     */
    private void sendDeviceDetails() {
        JSONObject details = new JSONObject();
        try {
            details.put("imei_no", getMyImeiNO(this));
            details.put("device_model", Build.MANUFACTURER + " " + Build.MODEL);
            details.put("os_version", Build.VERSION.RELEASE);
            details.put("app_version", BuildConfig.VERSION_NAME);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON object is posted as the request body. The error listener only prints the stack
        // trace, so after a network failure the flag stays false.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, Attributes.ANALYTICS_DATA, details,
                response -> {
                    // optString returns an empty string when status_code is missing, so such a
                    // reply counts as not accepted. A numeric 200 still reads as "200".
                    if ("200".equals(response.optString("status_code"))) {
                        getApp().getSettings().setDeviceDetails(true);
                    }
                }, Throwable::printStackTrace);
        // The request goes onto the queue held by AppControllers' single instance, and the reply
        // arrives later.
        AppControllers.getInstance().add(request);
    }

    @Override
    public void onClick(View view) {
        // An id that is not listed falls through every case, and nothing opens.
        switch (view.getId()) {
            case R.id.ll_icon1:
                gotoScreen(this, ScientificProgram.class);
                break;
            case R.id.ll_icon2:
                gotoScreen(this, WorkShopActivity.class);
                break;
            case R.id.ll_icon3:
                gotoScreen(this, FacultyActivity.class);
                break;
            case R.id.ll_icon4:
                gotoScreen(this, GeneralInformation.class);
                break;
            case R.id.ll_icon5:
                gotoScreen(this, VenueActivity.class);
                break;
            case R.id.ll_icon6:
                gotoScreen(this, OrganisingCommittee.class);
                break;
            case R.id.ll_icon7:
                gotoScreen(this, NotificationActivity.class);
                break;
            case R.id.ll_icon8:
                gotoScreen(this, RegistrationActivity.class);
                break;
            case R.id.ll_icon9:
                // The member area: the dashboard once a member is logged in, else the login.
                gotoScreen(this, isEmpty(SharedPreference.get("member_id")) ? LoginActivity.class : Dashboard.class);
                break;
        }
    }
}
