/*
 * Builds a static venue screen for three hotels. For each hotel it puts an HTML-styled name and
 * address into a TextView and wires a directions view that opens ViewMapActivity with a fixed map
 * address. Tapping a hotel photo opens ProfileViewActivity with a display name and a drawable. The
 * screen also has a long justified description of the first hotel and a four-image slider. All
 * binding happens once in initViews, called from onCreate after the layout is inflated; the
 * toolbar's up arrow finishes the screen.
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
import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.ArrayList;

/**
 * Every view field is assigned inside initViews, so none can be used before onCreate has run.
 */
public class VenueActivity extends BaseActivity {
    Toolbar toolbar;
    ImageView imgMarriot, imgPullman,imgAndaz;
    TextView txtMarriotDet ,txtPullmanDet,txtAndaazDet,textDesc;
    TextView txtMarriotweblink,txtPullmanweblink,txtAndaazweblink;
    TextView venuMarriotDirections,venuePullmanDirections,venuAndaazDirections;
    /**
     * text and text1 hold the first hotel's address and web-label markup, and text2 holds the long
     * description; the other two hotels build their markup in locals instead.
     */
    String text,text1,text2;
    /**
     * Map address for the first hotel's directions view, sent unchanged as the "url" extra, so the
     * web screen loads exactly this string.
     */
    String marriotLink = "https://www.google.com/maps/place/JW+Marriott+Hotel+New+Delhi+Aerocity/@28.553185,77.1191613,17z/data=!3m1!4b1!4m8!3m7!1s0x390d1c69140ab7a9:0x22f2522c2e0e742f!5m2!4m1!1i2!8m2!3d28.553185!4d77.12135";
    /**
     * Same role as the field above, for the second hotel's directions view.
     */
    String PullmanLink = "https://www.google.com/maps/place/Pullman+New+Delhi+Aerocity/@28.5538674,77.1214493,17z/data=!3m1!4b1!4m8!3m7!1s0x390d1c684d8bd009:0x4a9db17053b82780!5m2!4m1!1i2!8m2!3d28.5538674!4d77.123638";
    /**
     * Same role again, for the third hotel's directions view.
     */
    String andazLink = "https://www.google.com/maps/place/Andaz+Delhi+-+Andaz/@28.5543682,77.1190935,17z/data=!3m1!4b1!4m8!3m7!1s0x390d1c68e56ccff3:0x377c64cf8683b859!5m2!4m1!1i2!8m2!3d28.5543682!4d77.1212822";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initViews, because every findViewById there would
        // otherwise return null and the calls that follow would throw.
        setContentView(R.layout.activity_venue);
        initViews();

    }

    private void initViews() {
         // marriot hotel
        toolbar = findViewById(R.id.conferenceVenue_toolbar);
        // Registering the toolbar is what makes getSupportActionBar non-null for the next three
        // calls. Enabling the up arrow is what produces the android.R.id.home item handled in
        // onOptionsItemSelected.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Venue & Accommodation");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txtMarriotDet = findViewById(R.id.txtMarriotDet);
        txtMarriotweblink = findViewById(R.id.txtMarriotwebLink);
        venuMarriotDirections = findViewById(R.id.tvMarriotDirections);

        // The font tag colours the name white. Html.fromHtml collapses the embedded newline and
        // the run of spaces into single spaces, so only the br tags actually break lines.
        text = " <font color=\"#ffffff\"><b> JW Marriott Hotel New Delhi Aerocity</b></font><br>                    Asset Area 4 – Hospitality District Delhi, Aerocity,\n" +
                "New Delhi, Delhi 110037 <br>";
        text1 = " <font color=\"#ffffff\"><b>www.marriott.com</b></font><br>";
        // fromHtml turns the markup into styled text; passing the raw string would show the tags
        // literally.
        txtMarriotDet.setText(Html.fromHtml(text));
        txtMarriotweblink.setText(Html.fromHtml(text1));

        // Tapping the web label loads the hotel site in the in-app web screen under the key "url",
        // the same key ViewMapActivity reads back.
        txtMarriotweblink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VenueActivity.this, ViewMapActivity.class);
                intent.putExtra("url","https://www.marriott.com/en-us/hotels/delap-jw-marriott-hotel-new-delhi-aerocity/overview/");
                startActivity(intent);
            }
        });

        // Directions reuse that same web screen and only swap in the map address field.
        venuMarriotDirections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VenueActivity.this, ViewMapActivity.class);
                intent.putExtra("url",marriotLink);
                startActivity(intent);
            }
        });
     // Pullman
        txtPullmanDet = findViewById(R.id.txtPullmanDet);
        txtPullmanweblink = findViewById(R.id.txtPullamweblink);
        venuePullmanDirections = findViewById(R.id.tvPullmanDirections);

        // Same markup pattern as the first hotel, kept in a local because it is used only here.
        String text3 = " <font color=\"#ffffff\"><b> Pullman New Delhi Aerocity</b></font><br>                    Asset No 02 GMR Hospitality District,\n" +
                "Igi Airport, New Delhi, Delhi 110037 <br>    </string>";

        txtPullmanDet.setText(Html.fromHtml(text3));

        // Opens the second hotel's map address in the in-app web screen.
        venuePullmanDirections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VenueActivity.this, ViewMapActivity.class);
                intent.putExtra("url",PullmanLink);
                startActivity(intent);
            }
        });

//        andaaz
        txtAndaazDet = findViewById(R.id.txtAndaazDet);
        venuAndaazDirections = findViewById(R.id.tvAndaazDirections);

        // Same pattern as the other hotels: the name is white and bold, and the address follows
        // after a br.
        String text4 = " <font color=\"#ffffff\"><b> Andaz Delhi – a concept by Hyatt</b></font><br>                    Gate No. 1, Asset No.1, Hospitality District Delhi,\n" +
                "Aerocity, New Delhi, Delhi 110037 <br>    </string>";

        txtAndaazDet.setText(Html.fromHtml(text4));

        // Opens the third hotel's map address in the in-app web screen.
        venuAndaazDirections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VenueActivity.this, ViewMapActivity.class);
                intent.putExtra("url",andazLink);
                startActivity(intent);
            }
        });

        // Text view marriot description
        textDesc = findViewById(R.id.textDesc);
        // A double br leaves a blank line between paragraphs, while the b and u tags style only
        // the heading.
        text2 = "<b><u>ABOUT JW MARRIOTT NEW DELHI AEROCITY</b></u><br><br>On November 21, 2013, JW Marriott Hotels & Resorts expanded its luxury portfolio in India with the debut of JW Marriott New Delhi. The hotel is a luxury destination in Aerocity which has 511 luxuriously appointed rooms and suites, situated at a prime location adjacent to Central Delhi and Gurgaon, conveniently located at a 7 minutes’ drive from Airport. The hotel offers an alluring array of restaurants and lounges including K3 – New Delhi’s Food Theatre which is the all-day diner offering three different cuisines with three live kitchens run by Expatriate Chefs; Delhi Baking Company is the patisserie; JW Lounge is the lobby lounge and ADRIFT Kaya New Delhi is the upcoming Japanese Izakaya restaurant, with Two Michelin stars awarded Chef David Myers.<br><br> JW Marriott New Delhi features one of the city’s largest meeting and conference facilities with over 30,000 sq. ft. of flexible convention spaces including a 12,000 sq. ft. pillar-less ballroom. The distinct features of the hotel also include 24 hours operational Quan Spa, Prafaire Salon, an outdoor heated Swimming Pool and a modern Fitness Centre.<br><br>In the year 2019, the hotel crossed the benchmark revenue number of INR 300 Crores. JW Marriott New Delhi has won over 50 awards in past three years and has been recognized not only as the best luxury hotel but also as the best hotel for its sustainability initiatives like setting up an in-house water bottling plant to eliminate the usage of over 50 lac plastic water bottles over the last three years. To find out more, please visit www.jwdelhi.com";

            // setJustificationMode exists only from API 26 (Android O). The guard keeps older
            // devices from calling it, and those devices show the text with default alignment.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                textDesc.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            }
        textDesc.setText(Html.fromHtml(text2));

        ImageSlider imageSlider = findViewById(R.id.slider);

        // Slides appear in the order added, four in total, each built from a drawable resource id
        // with its second argument left null.
        final ArrayList<SlideModel> slideModels = new ArrayList<>();

        slideModels.add(new SlideModel(R.drawable.picture1,null));
        slideModels.add(new SlideModel(R.drawable.picture2,null));
        slideModels.add(new SlideModel(R.drawable.picture3,null));
        slideModels.add(new SlideModel(R.drawable.picture4,null));

        // CENTER_CROP fills the slider area and crops whatever overflows, keeping each image's
        // aspect ratio.
        imageSlider.setImageList(slideModels, ScaleTypes.CENTER_CROP);

        imgMarriot = findViewById(R.id.imgMarriot);
        // The "image_url" extra is given a drawable resource id, so it is stored as an int extra
        // rather than a string.
        imgMarriot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent marriot = new Intent(VenueActivity.this, ProfileViewActivity.class
                        );
                marriot.putExtra("name","J W Marriott");
                marriot.putExtra("image_url",R.drawable.jwmarriot);
                startActivity(marriot);
            }
        });
//  pullman

        imgPullman = findViewById(R.id.imgPullman);
        // Same profile launch for the second hotel, with its own name and drawable.
        imgPullman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pullman = new Intent(VenueActivity.this, ProfileViewActivity.class
                );
                pullman.putExtra("name","Hotel Pullman");
                pullman.putExtra("image_url",R.drawable.pullman);
                startActivity(pullman);
            }
        });
//        andaaz

        imgAndaz = findViewById(R.id.imgAndaaz);
        // Same profile launch for the third hotel.
        imgAndaz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent andaaz = new Intent(VenueActivity.this, ProfileViewActivity.class
                );
                andaaz.putExtra("name","Hotel Andaz");
                andaaz.putExtra("image_url",R.drawable.andaz);
                startActivity(andaaz);
            }
        });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id the framework gives the up arrow enabled in initViews, and
        // finishing returns to the previous screen. Every item, including home, still reaches
        // super, whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();

        }
        return super.onOptionsItemSelected(item);
    }
}
