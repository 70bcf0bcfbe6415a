/*
 * Shows a fixed welcome letter rendered from HTML, plus four photos. Every photo tap goes to the
 * activity's single onClick, which picks a display name and a drawable for the tapped view and
 * starts ProfileViewActivity with them. Views are bound once in initViews after the layout is set,
 * and the toolbar's up arrow finishes the screen.
 */
package com.zenvetor.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Layout;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zenvetor.R;
import com.zenvetor.utils.BaseActivity;

/**
 * The class implements OnClickListener itself, so one method handles all four photo views instead
 * of four anonymous listeners.
 */
public class WelcomeActivity extends BaseActivity implements View.OnClickListener {

    Toolbar toolbar;
    TextView tvWelcomeMsg;
    ImageView imgAchal, imgNirmalSurya, imgRoopa, imgSumit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, or every findViewById there returns null.
        setContentView(R.layout.activity_welcome);
        initViews();
    }

    private void initViews() {
        toolbar = findViewById(R.id.welcome_toolbar);
        // Registering the toolbar makes getSupportActionBar non-null for the following calls and
        // enables the up arrow handled below.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Welcome Message");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvWelcomeMsg = findViewById(R.id.tvWelcomeMsg);

         // The justification call exists only from API 26. Older devices skip it and keep the
         // default alignment.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tvWelcomeMsg.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }


        // The letter uses only br tags for layout, with each pair giving a paragraph break, and
        // fromHtml renders everything else as plain text.
        tvWelcomeMsg.
                setText(Html.fromHtml("Dear Colleagues,<br><br>On behalf of the Organizing committee, we welcome you to the 18th Asian Oceanian Congress of Neurology (AOCN) and 29th Annual conference of the Indian Academy of Neurology (IANCON). This mega event will be held from 2nd – 6th November 2022 at The J W Marriott hotel Aerocity, New Delhi. The theme of the AOCN-IANCON conference will be “Pursuing Perfection Through Innovations in Neurology.“ <br><br>Last two years have been extremely stressful for the entire world, particularly for the healthcare community. Academics were practically restricted to webinars and online conferences. Finally, we might be able to organize an in-person event. It will be a great opportunity for us to meet each other, as this forum will serve as a platform for sharing academic developments and strengthening social bonding.<br><br>The organizing committee looks forward to participation from clinicians, researchers, postdoctoral fellows, medical residents and other healthcare professionals from India and Asian Oceanian region to explore latest advancements and research in Neurology. We assure you of inspiring and stimulating discussions, invaluable networking opportunities and an unforgettable hospitality experience. This year is special as two major conferences are being conducted together, ensuring greater engagement and enhanced learning opportunities.<br><br>Delhi is a bustling metropolis, which successfully accommodates in its fold the ancient and the modern. It offers a combination of India’s unique heritage and culture, historic landmarks, charming neighborhoods, and a vibrant society. We are excited to welcome you to Delhi and look forward to your active participation in this academic extravaganza.<br><br>Let us make this conference a memorable one through our active participation and collaboration.<br><br> With kind regards,<br>Organizing Committee"));


        imgNirmalSurya = findViewById(R.id.imgNirmalSurya);
        imgAchal = findViewById(R.id.imgAchal);
        imgSumit = findViewById(R.id.imgSumitSingh);
        imgRoopa = findViewById(R.id.imgRoopaRajan);

        // All four views share this activity as their listener, and onClick tells them apart by
        // view id. Adding a photo therefore needs both a registration here and a matching case in
        // the switch.
        imgNirmalSurya.setOnClickListener(WelcomeActivity.this);
        imgAchal.setOnClickListener(WelcomeActivity.this);
        imgSumit.setOnClickListener(WelcomeActivity.this);
        imgRoopa.setOnClickListener(WelcomeActivity.this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow's framework id leads to finish. Every item still reaches super, whose
        // result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();

        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onClick(View view) {

        // An id not listed matches no case and nothing happens, since the switch has no default
        // branch.
        switch (view.getId()) {
            case R.id.imgNirmalSurya:
                // Each case builds the same kind of intent: a display name string plus a drawable
                // resource id put as an int under "image_url".
                Intent nirmal = new Intent(WelcomeActivity.this, ProfileViewActivity.class);
                nirmal.putExtra("name", "Dr. Alex Morgan");
                nirmal.putExtra("image_url", R.drawable.nirmal_surya);
                startActivity(nirmal);
                break;
            case R.id.imgAchal:
                // Same launch for the second photo, with its own name and drawable.
                Intent achal = new Intent(WelcomeActivity.this, ProfileViewActivity.class);
                achal.putExtra("name", "Dr. Jordan Hale");
                achal.putExtra("image_url", R.drawable.anchal_kumar_srivastava);
                startActivity(achal);
                break;
            case R.id.imgSumitSingh:
                // Same launch for the third photo.
                Intent sumit = new Intent(WelcomeActivity.this, ProfileViewActivity.class);
                sumit.putExtra("name", "Dr. Casey Lane");
                sumit.putExtra("image_url", R.drawable.sumit_singh);
                startActivity(sumit);
                break;
            case R.id.imgRoopaRajan:
                // Same launch for the fourth photo.
                Intent rajan = new Intent(WelcomeActivity.this, ProfileViewActivity.class);
                rajan.putExtra("name", "Dr. Riley Brooks");
                rajan.putExtra("image_url", R.drawable.roopa_ranjan);
                startActivity(rajan);
                break;
        }
    }
}
