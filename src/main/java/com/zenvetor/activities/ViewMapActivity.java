/*
 * Loads whatever address arrives in the "url" extra into a full-screen WebView, with scripts
 * enabled and navigation kept inside the app.
 */
package com.zenvetor.activities;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenvetor.R;
import com.zenvetor.utils.BaseActivity;

public class ViewMapActivity extends BaseActivity {

    WebView mapWebview;
    String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_map);
        Intent intent = getIntent();
          url = intent.getStringExtra("url");


         mapWebview = findViewById(R.id.mapWebview);
        // Without a WebViewClient, link clicks and redirects would be handed off to an external
        // app.
        mapWebview.setWebViewClient(new WebViewClient());
        mapWebview.getSettings().setJavaScriptEnabled(true);
        mapWebview.loadUrl(url);

    }
}
