/*
 * Plays a timed intro and then hands over to MainActivity. Two TypeWriter views type the title and
 * subtitle, the logo zooms in, and every country view starts the same blink animation. Through one
 * handler, the logo block slides into view 2000 ms after creation, and MainActivity is started at
 * 4100 ms. onDestroy removes those pending steps, so a splash screen that is already gone never
 * starts MainActivity.
 */
package com.zenvetor.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenvetor.R;
import com.zenvetor.utils.BaseActivity;
import com.zenvetor.utils.TypeWriter;

public class SplashScreen extends BaseActivity {

    ImageView imgLogo;
    LinearLayout llLogo;
    /**
     * Each of these views gets the same blink animation in onCreate.
     */
    LinearLayout llIndia, llJapan, llSrilanka, llThailand, llRussia, llMongolia, llChina, llIran, llArab, llAfghan, llPak, llNepal, llBhutan, llBangladesh, llCombodia, llMalaysia, llIndonesia, llMaynmar, llKorea, llTaiwan, llAustralia;
    Animation fadeIn, zoomInLogo, blink, bottomTop;
    TypeWriter typeWriter, subTypeWriter;
    /** Runs the timed steps below; leaving the screen early removes them. */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);
        fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(5000);

        typeWriter = findViewById(R.id.splashType);
        // Both TypeWriter views use the same per-character delay of 100, so they type at the same
        // pace.
        typeWriter.setCharacterDelay(100);
        typeWriter.setAnimatedText("AOCN - IANCON 2022");

        subTypeWriter = findViewById(R.id.subText);
        subTypeWriter.setCharacterDelay(100);
        subTypeWriter.setAnimatedText("New Delhi, 2nd - 6th November");

        llLogo = findViewById(R.id.llLogo);
        // llLogo and bottomTop are set before startAnimLogo runs, because its first delayed step
        // uses both.
        bottomTop = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_top);
        startAnimLogo();
        imgLogo = findViewById(R.id.imgLogo);
        zoomInLogo = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
        imgLogo.startAnimation(zoomInLogo);


        llChina = findViewById(R.id.llChina);
        llIndia = findViewById(R.id.llIndia);
        llJapan = findViewById(R.id.llJapan);
        llSrilanka = findViewById(R.id.llSrilanka);
        llThailand = findViewById(R.id.llThailand);
        llRussia = findViewById(R.id.llRussia);
        llMongolia = findViewById(R.id.llMongolia);
        llIran = findViewById(R.id.llIran);
        llArab = findViewById(R.id.llArab);
        llAfghan = findViewById(R.id.llAfghan);
        llPak = findViewById(R.id.llPak);
        llIndia = findViewById(R.id.llIndia);
        llNepal = findViewById(R.id.llNepal);
        llBhutan = findViewById(R.id.llBhutan);
        llBangladesh = findViewById(R.id.llBangladesh);
        llCombodia = findViewById(R.id.llCambodia);
        llMalaysia = findViewById(R.id.llmalaysia);
        llIndonesia = findViewById(R.id.llIndonesia);
        llMaynmar = findViewById(R.id.llMaynmar);
        llKorea = findViewById(R.id.llkorea);
        llTaiwan = findViewById(R.id.llTaiwan);
        llAustralia = findViewById(R.id.llAustralia);
        llSrilanka = findViewById(R.id.llSrilanka);

        // One animation object is started on every country view, so they all blink together.
        blink = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        llChina.startAnimation(blink);
        llIndia.startAnimation(blink);
        llJapan.startAnimation(blink);
        llSrilanka.startAnimation(blink);
        llThailand.startAnimation(blink);
        llRussia.startAnimation(blink);
        llMongolia.startAnimation(blink);
        llIran.startAnimation(blink);
        llArab.startAnimation(blink);
        llAfghan.startAnimation(blink);
        llPak.startAnimation(blink);
        llIndia.startAnimation(blink);
        llNepal.startAnimation(blink);
        llBhutan.startAnimation(blink);
        llBangladesh.startAnimation(blink);
        llCombodia.startAnimation(blink);
        llMalaysia.startAnimation(blink);
        llIndonesia.startAnimation(blink);
        llMaynmar.startAnimation(blink);
        llKorea.startAnimation(blink);
        llTaiwan.startAnimation(blink);
        llAustralia.startAnimation(blink);
        llSrilanka.startAnimation(blink);

    }

    private void startAnimLogo() {

        // Posted before the handover below and measured from the same moment, so the logo block
        // appears at 2000 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                llLogo.setVisibility(View.VISIBLE);
                llLogo.startAnimation(bottomTop);
            }
        }, 2000);


        // Fires 4100 ms after posting, which is 2100 ms after the logo block appears. finish keeps
        // the splash out of the back stack, so Back from MainActivity does not return here.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashScreen.this, MainActivity.class));
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                finish();
            }
        }, 4100);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending runnable of this handler, including the MainActivity
        // handover if it has not fired yet.
        handler.removeCallbacksAndMessages(null);
    }


}
