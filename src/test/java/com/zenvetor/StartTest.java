/*
 * Launches the app from its launcher entry and checks that the splash screen hands over to the
 * home screen with every tile, and that home starts the GetActiveProg poll.
 */
package com.zenvetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.zenvetor.activities.MainActivity;
import com.zenvetor.activities.SplashScreen;
import com.zenvetor.services.GetActiveProg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * This class runs on the plain Robolectric runner and does not extend AppTestCase.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherSplashRunsOutOnTheHomeScreenWithItsTiles() throws Exception {
        Activity splash = AppDriver.launch();
        assertTrue(splash instanceof SplashScreen);
        // The clock is moved 4.1 seconds on, past the splash delay, so the splash has finished and
        // started home.
        AppDriver.idle(4100);
        assertTrue(splash.isFinishing());
        Activity home = AppDriver.follow(splash);
        assertTrue(home instanceof MainActivity);
        List<String> texts = AppDriver.texts(home);
        assertTrue(texts.containsAll(Arrays.asList("AOCN-IANCON 2022", "Scientific Programme",
                "Pre Conference Workshop", "Faculty", "General Information", "Venue & Accommodation",
                "Committee", "Notifications", "Registration", "My AOCN-IANCON 2022")));
        // The first service home starts is the GetActiveProg poll.
        assertEquals(GetActiveProg.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
    }
}
