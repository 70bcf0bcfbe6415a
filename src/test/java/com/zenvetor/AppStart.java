package com.zenvetor;

import android.app.Activity;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: starts the app from its launcher under Robolectric, lets the splash
 * run out and prints the screen that shows. -Dapp.taps="Text 1;Text 2" taps those texts in turn,
 * printing each screen reached.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // A device has an ANDROID_ID; Robolectric's has none until one is set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        Activity screen = AppDriver.launch();
        AppDriver.idle(4100);
        Activity next = AppDriver.follow(screen);
        screen = next != null ? next : screen;
        System.out.println(AppDriver.describe(screen));
        String taps = System.getProperty("app.taps", "");
        for (String text : taps.isEmpty() ? new String[0] : taps.split(";")) {
            System.out.println("> tap \"" + text + "\"");
            AppDriver.tap(screen, text);
            AppDriver.idle(2000);
            next = AppDriver.follow(screen);
            screen = next != null ? next : screen;
            System.out.println(AppDriver.describe(screen));
        }
    }
}
