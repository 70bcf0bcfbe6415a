/*
 * Shows an animated help image and a button that opens a help video. On each tap the button checks
 * connectivity. If a network is available, it starts TopicVideo with a remote video path and a
 * topic label as extras; if not, it shows a short error toast.
 */
package com.zenvetor.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.zenvetor.R;
import com.zenvetor.utils.BaseActivity;
import com.zenvetor.utils.NetworkConnection;
import com.bumptech.glide.Glide;

public class AppHelpVideo extends BaseActivity {

    Button btndetailapp;
    ImageView imgGif;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_help_video);

        btndetailapp = findViewById(R.id.btndetailapp);
        imgGif = findViewById(R.id.imgGif);

        // Glide loads the drawable resource into the ImageView. with(this) ties the request to
        // this activity's lifecycle, so loading stops when the activity is destroyed.
        Glide
                .with(this)
                .load(R.drawable.aocn_app_info)
                .into(imgGif);

        btndetailapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Connectivity is checked at tap time, not at screen creation, so the decision
                // reflects the current network state.
                if (NetworkConnection.isNetworkAvailable(AppHelpVideo.this)) {
                    Intent intent = new Intent(AppHelpVideo.this,TopicVideo.class);
                    // The extras are sent under the keys "path" and "_topic", so the receiving
                    // activity has to read them with exactly these keys.
                    intent.putExtra("path","https://www.academy.example/uploads/AOCN%20IANCON%20APP%20HELP.mp4");
                    intent.putExtra("_topic","AppInfo");
                    startActivity(intent);
                } else {
                    Toast.makeText(getApplicationContext(),getString(R.string.network_unavailable_error_msg),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
