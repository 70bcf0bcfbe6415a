/*
 * Displays one image whose URI comes in the "path" intent extra, using the image loader that the
 * application object supplies. A SimpleImageLoadingListener shows the progress bar when loading
 * starts and hides it on failure and on completion, so neither outcome leaves it spinning. The
 * display options set a placeholder for an empty URI and an error image for a failed load, and
 * keep the decoded image in the memory cache.
 */
package com.zenvetor.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zenvetor.R;
import com.zenvetor.utils.BaseActivity;

/**
 * Shows the image at the "path" extra, loaded by the application's image loader, with a spinner
 * until it arrives.
 */
public class NewsImageViewerActivity extends BaseActivity {

    ImageView imageViewMain;
    ProgressBar progBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_image_viewer);
        imageViewMain = findViewById(R.id.imageViewMain);
        progBar = findViewById(R.id.progBar);
        // With a null or empty "path" extra, the loader shows ic_empty and fetches nothing. A
        // failed fetch shows ic_error instead.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.mipmap.ic_empty)
                .showImageOnFail(R.mipmap.ic_error)
                .cacheInMemory(true)
                .build();
        // The listener's callbacks run on the main thread, so they can change the progress bar's
        // visibility directly.
        getApp().getImageLoader().displayImage(getIntent().getStringExtra("path"), imageViewMain, options,
                new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        progBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        progBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        progBar.setVisibility(View.GONE);
                    }
                });
    }
}
