package com.zenvetor;

import android.app.Activity;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The README's start command: starts the app from its launcher under Robolectric (on a tall screen,
 * so whole lists show), lets the splash
 * run out and prints the screen that shows. -Dapp.taps="Text 1;Text 2" taps those texts in turn,
 * printing each screen reached; a step "fieldId=text" types the text into that field (or sets the
 * stars of that rating bar) instead, and a step "wait=N" lets N seconds pass. The services that
 * the app asks for are started, as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        // A device has an ANDROID_ID; Robolectric's has none until one is set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        Activity screen = AppDriver.launch();
        AppDriver.idle(4100);
        Activity next = AppDriver.follow(screen);
        screen = next != null ? next : screen;
        AppDriver.startServices();
        System.out.println(AppDriver.describe(screen));
        String taps = System.getProperty("app.taps", "");
        java.util.ArrayDeque<Activity> back = new java.util.ArrayDeque<>();
        for (String text : taps.isEmpty() ? new String[0] : taps.split(";")) {
            if (text.matches("wait=\\d+")) {
                System.out.println("> " + text);
                AppDriver.idle(Long.parseLong(text.substring(5)) * 1000);
                AppDriver.settle(3000);
                System.out.println(AppDriver.describe(screen));
                continue;
            }
            if (text.matches("\\w+=.*")) {
                System.out.println("> type " + text);
                AppDriver.type(screen, text.substring(0, text.indexOf('=')), text.substring(text.indexOf('=') + 1));
                continue;
            }
            System.out.println("> tap \"" + text + "\"");
            AppDriver.tap(screen, text);
            AppDriver.settle(3000);
            next = AppDriver.follow(screen);
            if (next != null) {
                back.push(screen);
                screen = next;
                AppDriver.settle(3000);
            }
            while (screen.isFinishing() && !back.isEmpty()) {
                screen = back.pop();
            }
            AppDriver.startServices();
            System.out.println(AppDriver.describe(screen));
        }
    }
}
