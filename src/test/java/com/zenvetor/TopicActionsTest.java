/*
 * Tests the actions on a topic row of the session topics screen: the login prompt, favourites with
 * their reminder alarm and notification, notes, questions, ratings and the speaker CV screen. Each
 * test opens Session 1's topics through topics(), logged in with the given registration number and
 * password or not logged in when both are null. tapIcon, icon, press, dialog, awaitToast and post
 * come from the base class. Results are checked on screen, in the Room tables, on the server
 * through post(), in the alarm and notification shadows, and through toasts.
 */
package com.zenvetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetor.activities.CV;
import com.zenvetor.activities.LoginActivity;
import com.zenvetor.activities.ScientificProgramTopic;
import com.zenvetor.utils.Attributes;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TopicActionsTest extends AppTestCase {

    /**
     * Base address that endpoint names, such as get_favourites, are appended to for post().
     */
    static final String API = "https://conference-api.example/event/server.php/api/";

    private static AocnIanConDB db() {
        return AocnIanConDB.Companion.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Opens Session 1 and waits for "Stroke unit nursing"; the no-op Runnable leaves the data
     * unchanged.
     */
    private Activity topics(String regNo, String password) throws Exception {
        return sessionTopics(regNo, password, "Session 1: Acute Stroke Care", "Stroke unit nursing", () -> { });
    }

    private Activity topics(String regNo, String password, Runnable beforeTheSession) throws Exception {
        return sessionTopics(regNo, password, "Session 1: Acute Stroke Care", "Stroke unit nursing", beforeTheSession);
    }

    @Test
    public void anActionWithoutLoginAsksForItAndOpensLogin() throws Exception {
        Activity topics = topics(null, null);
        // imgfav2 is the add-favourite icon; imgfav1 replaces it once a topic is a favourite.
        tapIcon(topics, "Stroke unit nursing", R.id.imgfav2);
        AppDriver.waitFor("the prompt", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Accepting the prompt opens LoginActivity and sets Attributes.sci_login to true.
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(AppDriver.follow(topics) instanceof LoginActivity);
        assertTrue(Attributes.sci_login);
    }

    @Test
    public void aFavouriteSetsItsReminderAndRemovingItCancelsIt() throws Exception {
        // The programme lies in the past: this topic moves to noon tomorrow, so its reminder is ahead.
        String tomorrow = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 86400000L));
        // The Runnable rewrites topic 306 before the session opens, so the topics screen reads the
        // new date and time.
        Activity topics = topics("AOCN1006", "9710000006", () -> db().getOpenHelper().getWritableDatabase().execSQL(
                "UPDATE sci_programme SET start_Date = ?, t_time_24 = '12:15' WHERE topic_id = '306'", new Object[]{tomorrow}));
        tapIcon(topics, "Endovascular therapy update", R.id.imgfav2);
        AppDriver.waitFor("the favourite", () -> icon(topics, "Endovascular therapy update", R.id.imgfav1).getVisibility() == View.VISIBLE);
        // The favourite is stored once for member 106 and topic 306, and the server's favourites
        // for that member list it as well.
        assertEquals(1, db().myFavDao().getSingleFav("106", "306").size());
        assertTrue(post(API + "get_favourites", "{\"member_id\":\"106\"}").contains("Endovascular therapy update"));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) topics.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        // The alarm fires five minutes before the start: 12:15 gives 12:10 tomorrow.
        assertEquals(tomorrow + " 12:10", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(alarms.peekNextScheduledAlarm().getTriggerAtMs()));

        // The PendingIntent is kept so its cancellation can be checked after the alarm list is
        // emptied.
        PendingIntent reminder = alarms.peekNextScheduledAlarm().operation;
        tapIcon(topics, "Endovascular therapy update", R.id.imgfav1);
        AppDriver.waitFor("the removal", () -> icon(topics, "Endovascular therapy update", R.id.imgfav2).getVisibility() == View.VISIBLE);
        assertTrue(db().myFavDao().getSingleFav("106", "306").isEmpty());
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertTrue(shadowOf(reminder).isCanceled());

        // Set again, the reminder fires: its notification opens the topic's session.
        tapIcon(topics, "Endovascular therapy update", R.id.imgfav2);
        AppDriver.waitFor("the favourite", () -> alarms.getScheduledAlarms().size() == 1);
        // Sending the alarm's PendingIntent runs the reminder at once instead of waiting until the
        // trigger time.
        alarms.getNextScheduledAlarm().operation.send();
        AppDriver.idle(0);
        NotificationManager notifications = (NotificationManager) topics.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Your session starts in 5 min...", shadowOf(shown).getContentTitle());
        // The notification's saved Intent carries what ScientificProgramTopic needs to reopen the
        // session holding topic 306.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        Activity topic = AppDriver.start(ScientificProgramTopic.class, open);
        AppDriver.waitFor("the session's topics", () -> AppDriver.texts(topic).contains("Endovascular therapy update"));
    }

    @Test
    public void aNoteIsSavedThenEdited() throws Exception {
        Activity topics = topics("AOCN1003", "4207000003");
        // The second pass edits the saved note rather than adding one, so member 103 ends with a
        // single note for topic 305.
        for (String note : new String[]{"Check the door-to-needle time", "Door-to-needle under 60 min"}) {
            tapIcon(topics, "Thrombolysis in the first hour", R.id.imgNotes);
            ((EditText) dialog().findViewById(R.id.txtNotes)).setText(note);
            press(DialogInterface.BUTTON_POSITIVE);
            awaitToast("Notes added successfully");
            // The toast list is reset so the next awaitToast cannot match the previous pass's
            // toast.
            ShadowToast.reset();
            assertEquals(note, db().myNotesDao().getSingleNote("103", "305").get(0).getNotes());
        }
        assertEquals(1, db().myNotesDao().getNotes("103").size());
    }

    @Test
    public void aQuestionIsSentAndASecondOneAppended() throws Exception {
        Activity topics = topics("AOCN1004", "9810000004");
        for (String question : new String[]{"What is the window?", "Which imaging first?"}) {
            tapIcon(topics, "Thrombolysis in the first hour", R.id.imgQuestion);
            ((EditText) dialog().findViewById(R.id.txtQuestion)).setText(question);
            press(DialogInterface.BUTTON_POSITIVE);
            awaitToast("Question submitted");
            ShadowToast.reset();
        }
        // Questions for one topic are kept in one row, each new one appended after ", ".
        assertEquals("What is the window?, Which imaging first?", db().myQuestionsDao().getSingleQue("104", "305").get(0).getQuestion());
    }

    @Test
    public void aRatingIsSentAndAZeroRatingRefused() throws Exception {
        Activity topics = topics("AOCN1005", "8613000005");
        tapIcon(topics, "Stroke unit nursing", R.id.imgFeedback);
        // Submitting with no stars set is refused with "Please rate..", and nothing is sent.
        press(DialogInterface.BUTTON_POSITIVE);
        awaitToast("Please rate..");
        tapIcon(topics, "Stroke unit nursing", R.id.imgFeedback);
        // Typing 3.5 into rtTopic sets the rating, and that rating is accepted.
        AppDriver.type(topics, "rtTopic", "3.5");
        press(DialogInterface.BUTTON_POSITIVE);
        awaitToast("Submitted! Thank you for feedback");
    }

    @Test
    public void theCvScreenShowsTheSpeakersCv() throws Exception {
        Activity topics = topics(null, null);
        tapIcon(topics, "Thrombolysis in the first hour", R.id.imgIdCard);
        Activity cv = AppDriver.follow(topics);
        assertTrue(cv instanceof CV);
        // The CV screen receives the topic's speaker in the speaker_name extra.
        assertEquals("Dr. Asha Menon", cv.getIntent().getStringExtra("speaker_name"));
        ImageView image = cv.findViewById(R.id.imageView);
        // The wait ends once the downloaded CV is decoded into a bitmap 80 pixels wide.
        AppDriver.waitFor("the CV", () -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 80);

        // A topic without a speaker name shows the placeholder.
        Activity none = AppDriver.start(CV.class, new Intent().putExtra("speaker_name", (String) null));
        // With a null speaker_name the screen shows the cv_msg drawable.
        assertEquals(R.drawable.cv_msg, shadowOf(((ImageView) none.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
    }
}
