/*
 * Loads the fixed FORM_URL page into a JavaScript-enabled web view under a toolbar with an up
 * arrow. The progress bar is shown from each page start until that page finishes. The client is
 * set before loadUrl, so the first load already drives the bar.
 */
package com.zenvetor.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.zenvetor.R;
import com.zenvetor.utils.BaseActivity;

/**
 * The conference's registration form page, in a web view.
 */
public class FormWebView extends BaseActivity {

    static final String FORM_URL = "https://conference-api.example/event/registration";

    WebView webView;
    ProgressBar progBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_web_view);
        Toolbar toolbar = findViewById(R.id.form_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Registration Form");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        webView = findViewById(R.id.webView);
        progBar = findViewById(R.id.progBar);
        // JavaScript is switched on before the first load, so scripts on the page run from the
        // start.
        webView.getSettings().setJavaScriptEnabled(true);
        // Once a WebViewClient is set, links tapped inside the page load in this web view instead
        // of going to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progBar.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(FORM_URL);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this screen, and the call still falls through to super, whose
        // result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
