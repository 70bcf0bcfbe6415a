/*
 * Shows a zoomable picture with a name, both taken from the launching intent's extras, and closes
 * when the back label is tapped.
 */
package com.zenvetor.activities;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.zenvetor.R;
import com.zenvetor.utils.BaseActivity;
import com.github.chrisbanes.photoview.PhotoView;

public class ProfileViewActivity extends BaseActivity {

    PhotoView myImage;
    Animation animZoomIn;
    TextView tvBck,tvName;
    Bundle bundle;
    String name = "";
    int imageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_view);
        bundle=getIntent().getExtras();
        name = bundle.getString("name");
        // Read as an int and passed to setImageResource as a drawable resource id; if the key is
        // absent, getInt returns 0.
        imageId = bundle.getInt("image_url");


        tvBck= findViewById(R.id.tvBck);
        tvName= findViewById(R.id.tvName);
        myImage= findViewById(R.id.imageView);


        tvName.setText(name);
        myImage.setImageResource(imageId);

        tvBck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
