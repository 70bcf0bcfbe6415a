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

/**
 * Launch screen: typed titles, a zooming logo and blinking country rows, then MainActivity after
 * 4.1 s.
 */
public class SplashScreen extends BaseActivity {

    ImageView imgLogo;
    LinearLayout llLogo;
    LinearLayout llIndia, llJapan, llSrilanka, llThailand, llRussia, llMongolia, llChina, llIran, llArab, llAfghan, llPak, llNepal, llBhutan, llBangladesh, llCombodia, llMalaysia, llIndonesia, llMaynmar, llKorea, llTaiwan, llAustralia;
    Animation fadeIn, zoomInLogo, blinkText1, bottomTop;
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

        typeWriter = (TypeWriter) findViewById(R.id.splashType);
        // At 100 ms per character, the 18-character title takes about 1.8 s and finishes before
        // the 4.1 s hand-off.
        typeWriter.setCharacterDelay(100);
        typeWriter.setAnimatedText("AOCN - IANCON 2022");

        subTypeWriter = (TypeWriter) findViewById(R.id.subText);
        // The 29-character subtitle takes about 2.9 s at the same rate, also inside the 4.1 s
        // window.
        subTypeWriter.setCharacterDelay(100);
        subTypeWriter.setAnimatedText("New Delhi, 2nd - 6th November");

        llLogo = (LinearLayout) findViewById(R.id.llLogo);
        bottomTop = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_top);
        // llLogo and bottomTop must be assigned before the 2 s callback runs. imgLogo is not used
        // by it, so it can be looked up afterwards.
        startAnimLogo1();
        imgLogo = (ImageView) findViewById(R.id.imgLogo);
        zoomInLogo = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
        imgLogo.startAnimation(zoomInLogo);


        llChina = (LinearLayout) findViewById(R.id.llChina);
        llIndia = (LinearLayout) findViewById(R.id.llIndia);
        llJapan = (LinearLayout) findViewById(R.id.llJapan);
        llSrilanka = (LinearLayout) findViewById(R.id.llSrilanka);
        llThailand = (LinearLayout) findViewById(R.id.llThailand);
        llRussia = (LinearLayout) findViewById(R.id.llRussia);
        llMongolia = (LinearLayout) findViewById(R.id.llMongolia);
        llIran = (LinearLayout) findViewById(R.id.llIran);
        llArab = (LinearLayout) findViewById(R.id.llArab);
        llAfghan = (LinearLayout) findViewById(R.id.llAfghan);
        llPak = (LinearLayout) findViewById(R.id.llPak);
        llIndia = (LinearLayout) findViewById(R.id.llIndia);
        llNepal = (LinearLayout) findViewById(R.id.llNepal);
        llBhutan = (LinearLayout) findViewById(R.id.llBhutan);
        llBangladesh = (LinearLayout) findViewById(R.id.llBangladesh);
        llCombodia = (LinearLayout) findViewById(R.id.llCambodia);
        llMalaysia = (LinearLayout) findViewById(R.id.llmalaysia);
        llIndonesia = (LinearLayout) findViewById(R.id.llIndonesia);
        llMaynmar = (LinearLayout) findViewById(R.id.llMaynmar);
        llKorea = (LinearLayout) findViewById(R.id.llkorea);
        llTaiwan = (LinearLayout) findViewById(R.id.llTaiwan);
        llAustralia = (LinearLayout) findViewById(R.id.llAustralia);
        llSrilanka = (LinearLayout) findViewById(R.id.llSrilanka);

        // One Animation instance is shared by every country row, so they all blink in step.
        blinkText1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        llChina.startAnimation(blinkText1);
        llIndia.startAnimation(blinkText1);
        llJapan.startAnimation(blinkText1);
        llSrilanka.startAnimation(blinkText1);
        llThailand.startAnimation(blinkText1);
        llRussia.startAnimation(blinkText1);
        llMongolia.startAnimation(blinkText1);
        llIran.startAnimation(blinkText1);
        llArab.startAnimation(blinkText1);
        llAfghan.startAnimation(blinkText1);
        llPak.startAnimation(blinkText1);
        llIndia.startAnimation(blinkText1);
        llNepal.startAnimation(blinkText1);
        llBhutan.startAnimation(blinkText1);
        llBangladesh.startAnimation(blinkText1);
        llCombodia.startAnimation(blinkText1);
        llMalaysia.startAnimation(blinkText1);
        llIndonesia.startAnimation(blinkText1);
        llMaynmar.startAnimation(blinkText1);
        llKorea.startAnimation(blinkText1);
        llTaiwan.startAnimation(blinkText1);
        llAustralia.startAnimation(blinkText1);
        llSrilanka.startAnimation(blinkText1);

    }

    /**
     * Both delays count from onCreate. The logo container appears and slides in at 2000 ms, and
     * the hand-off follows at 4100 ms, leaving 2.1 s for that slide.
     */
    private void startAnimLogo1() {

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                llLogo.setVisibility(View.VISIBLE);
                llLogo.startAnimation(bottomTop);
            }
        }, 2000);


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashScreen.this, MainActivity.class));
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                // Finishing removes the splash from the back stack, so back from MainActivity does
                // not return here.
                finish();
            }
        }, 4100);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }


}
