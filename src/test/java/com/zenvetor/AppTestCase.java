package com.zenvetor;

import android.app.Activity;
import android.provider.Settings;

import com.zenvetor.utils.AppControllers;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Base of the job tests: each test gets a fresh application, so the app's process-wide singletons
 * (database, request queue) are dropped before it. The stand-in server keeps running across tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public abstract class AppTestCase {

    @Before
    public void freshProcess() throws Exception {
        reset(AocnIanConDB.class, "instance");
        reset(AppControllers.class, "con");
        reset(AppControllers.class, "queue");
        // A device has an ANDROID_ID; Robolectric's has none until one is set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
    }

    private static void reset(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** From the launcher to the home screen. */
    protected static Activity home() throws Exception {
        Activity splash = AppDriver.launch();
        AppDriver.idle(4100);
        return AppDriver.follow(splash);
    }

    /** Sends a JSON request to the stand-in server, as another device of the member would. */
    protected static String post(String url, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
