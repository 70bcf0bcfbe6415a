/*
 * Loads whatever URL the "link" intent extra holds straight into a JavaScript-enabled web view.
 * The progress bar is shown from page start to page finish. The client is attached before loadUrl,
 * so the first load already drives the bar.
 */
package com.zenvetor.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.zenvetor.R;
import com.zenvetor.utils.BaseActivity;

/**
 * Shows the PDF at the "link" extra in a web view, with a spinner while it loads.
 */
public class PDFViewer extends BaseActivity {

    WebView webViewDisplay;
    ProgressBar progBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfviewer);
        webViewDisplay = findViewById(R.id.webViewDisplay);
        progBar = findViewById(R.id.progBar);
        webViewDisplay.getSettings().setJavaScriptEnabled(true);
        webViewDisplay.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progBar.setVisibility(View.GONE);
            }
        });
        // The extra is passed to loadUrl unchanged. How the link is displayed depends entirely on
        // what the web view makes of that URL.
        webViewDisplay.loadUrl(getIntent().getStringExtra("link"));
    }
}
