package com.zenvetor;

import android.app.Activity;
import android.content.DialogInterface;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.zenvetor.utils.AppControllers;
import com.zenvetor.utils.Attributes;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of the job tests: each test gets a fresh application, so the app's process-wide singletons
 * (database, request queue) are dropped before it. The stand-in server keeps running across tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public abstract class AppTestCase {

    /** The requests that the app queued during the test. */
    protected static final List<Request<?>> sent = new CopyOnWriteArrayList<>();

    @Before
    public void freshProcess() throws Exception {
        reset(AocnIanConDB.class, "instance");
        reset(AppControllers.class, "con");
        reset(AppControllers.class, "queue");
        Attributes.isNotificationActive = true;
        Attributes.sci_login = false;
        Attributes.workshop_login = false;
        // A device has an ANDROID_ID; Robolectric's has none until one is set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        sent.clear();
        AppControllers.initialize(RuntimeEnvironment.getApplication());
        AppControllers.getInstance().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) sent.add(request);
        });
    }

    /** A request whose attempt timed out is given up after a few tries, so its error reaches the screen. */
    @After
    public void eachRequestGivesUp() {
        for (Request<?> request : sent) {
            boolean gaveUp = false;
            for (int attempt = 0; attempt < 5 && !gaveUp; attempt++) {
                try {
                    request.getRetryPolicy().retry(new TimeoutError());
                } catch (VolleyError e) {
                    gaveUp = true;
                }
            }
            if (!gaveUp) throw new AssertionError("retried without end: " + request.getUrl());
        }
    }

    /** The JSON body that the app sent to the server call. */
    protected static String body(String call) {
        for (Request<?> request : sent) {
            if (request.getUrl().endsWith("/" + call)) {
                try {
                    return new String(request.getBody(), StandardCharsets.UTF_8);
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        }
        throw new AssertionError("no request " + call);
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

    /** Logs the member in (keep me logged in, when a member is given) and opens a session's topics from the programme. */
    protected static Activity sessionTopics(String regNo, String password, String session, String topic, Runnable beforeTheSession) throws Exception {
        Activity home = home();
        if (regNo != null) {
            AppDriver.tap(home, "My AOCN-IANCON 2022");
            Activity login = AppDriver.follow(home);
            AppDriver.type(login, "edit_text_registration", regNo);
            AppDriver.type(login, "edit_text_password", password);
            AppDriver.tap(login, "Keep me logged in");
            AppDriver.tap(login, "Login");
            AppDriver.awaitNext(login);
        }
        AppDriver.tap(home, "Scientific Programme");
        Activity programme = AppDriver.follow(home);
        AppDriver.waitFor("the programme", () -> AppDriver.texts(programme).contains(session));
        beforeTheSession.run();
        AppDriver.tap(programme, session);
        Activity topics = AppDriver.follow(programme);
        AppDriver.waitFor("the topics", () -> AppDriver.texts(topics).contains(topic));
        return topics;
    }

    /** Taps the icon of the topic row that shows the given topic. */
    protected static void tapIcon(Activity topics, String topic, int icon) {
        RecyclerView list = topics.findViewById(R.id.rvTopic);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (topic.contentEquals(((TextView) row.findViewById(R.id.lblTopic)).getText())) {
                row.findViewById(icon).performClick();
                AppDriver.idle(0);
                return;
            }
        }
        throw new AssertionError("no topic " + topic);
    }

    protected static View icon(Activity topics, String topic, int icon) {
        RecyclerView list = topics.findViewById(R.id.rvTopic);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (topic.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.lblTopic)).getText())) {
                return list.getChildAt(i).findViewById(icon);
            }
        }
        throw new AssertionError("no topic " + topic);
    }

    protected static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    protected static void press(int button) {
        dialog().getButton(button).performClick();
        AppDriver.idle(0);
    }

    protected static void awaitToast(String text) {
        AppDriver.waitFor(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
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
