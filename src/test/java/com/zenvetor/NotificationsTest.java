/*
 * Drives the conference app under Robolectric to check notifications end to end: the list screen,
 * pushes handled by FCMServices, read marks, attachment viewers and token upload. stored() reads
 * the notifications table, and push() feeds one data message to a fresh service. push() returns
 * the single notification that message posted. row() finds a visible list row by its title, and
 * notifications() opens the list from the home screen. Several tests combine these, so a push's
 * effect shows up both in the database and in a freshly started NotificationActivity.
 */
package com.zenvetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.zenvetor.activities.FacultyActivity;
import com.zenvetor.activities.NotificationActivity;
import com.zenvetor.activities.PDFViewer;
import com.zenvetor.activities.RegistrationActivity;
import com.zenvetor.activities.ScientificProgram;
import com.zenvetor.activities.WorkShopActivity;
import com.zenvetor.models.NotificationsList;
import com.zenvetor.services.FCMServices;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class NotificationsTest extends AppTestCase {

    private static List<NotificationsList> stored() {
        // The raw List cast turns the DAO's result into the declared List<NotificationsList>
        // without a type check.
        return (List) AocnIanConDB.Companion.getInstance(RuntimeEnvironment.getApplication()).notificationsDao().getNotifications();
    }

    private static Notification push(String sendFor, String url) {
        // create() runs the service's onCreate before get() hands back the instance, so
        // onMessageReceived sees an initialised service.
        FCMServices service = Robolectric.buildService(FCMServices.class).create().get();
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // A copy is taken because notifications posted earlier in the same test, for example by
        // the previous case in a loop, must not count as this message's.
        List<Notification> before = new java.util.ArrayList<>(shadowOf(manager).getAllNotifications());
        // The data keys are what the service reads: title and body become the notification text,
        // send_for picks the screen it opens (SP, W, R, F or N in the tests below), and url names
        // an attachment, where "" and "null" mean none.
        service.onMessageReceived(new RemoteMessage.Builder("conference@fcm.example")
                .addData("title", "Update " + sendFor).addData("body", "Details for " + sendFor)
                .addData("send_for", sendFor).addData("url", url).addData("date", "2022-11-03").addData("time", "10:00 AM")
                .build());
        List<Notification> shown = new java.util.ArrayList<>(shadowOf(manager).getAllNotifications());
        // What is left after removeAll is only what this message posted, and exactly one
        // notification is required.
        shown.removeAll(before);
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    private static View row(Activity list, String title) {
        RecyclerView rows = list.findViewById(R.id.recyclerViewNotification);
        // Only children currently attached to the RecyclerView are searched, so a row scrolled out
        // of view is reported as missing.
        for (int i = 0; i < rows.getChildCount(); i++) {
            // contentEquals is used because getText returns a CharSequence that need not be a
            // String.
            if (title.contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.lblItem)).getText())) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no notification " + title);
    }

    /** Home -> Notifications, waiting for the server's list. */
    private Activity notifications() throws Exception {
        // Leaves the home screen through its Notifications tile and follows to the activity it
        // started.
        Activity home = home();
        AppDriver.tap(home, "Notifications");
        Activity list = AppDriver.follow(home);
        // "Venue map" is one of the server's notifications, so the list is known to be filled once
        // it appears.
        AppDriver.waitFor("the notifications", () -> AppDriver.texts(list).contains("Venue map"));
        return list;
    }

    @Test
    public void theListShowsTheServersNotificationsThenTheStoredOnes() throws Exception {
        Activity list = notifications();
        // A row shows the title, the body and a "date, time" line, as in "2022-11-03, 08:30 AM".
        assertTrue(AppDriver.texts(list).containsAll(List.of("Programme updated", "Final programme",
                "Hall B sessions on Day 1 start at 9:00 AM.", "2022-11-03, 08:30 AM")));
        // Three entries are stored before any push; the push below raises the count to four.
        assertEquals(3, stored().size());
        // img_avl is the attachment icon, shown on rows that carry a file.
        assertEquals(View.VISIBLE, row(list, "Final programme").findViewById(R.id.img_avl).getVisibility());

        push("N", "");
        // A fresh NotificationActivity is started with an empty Intent so that the pushed entry
        // comes from the stored list.
        Activity again = AppDriver.start(NotificationActivity.class, new Intent());
        AppDriver.waitFor("the stored list", () -> AppDriver.texts(again).contains("Update N"));
        assertEquals(4, stored().size());
    }

    private static int style(Activity list) {
        // The title label's style tells unread rows (BOLD) from read ones (NORMAL).
        return ((TextView) row(list, "Update N").findViewById(R.id.lblItem)).getTypeface().getStyle();
    }

    @Test
    public void aTapMarksANotificationRead() throws Exception {
        notifications();
        push("N", "");
        Activity list = AppDriver.start(NotificationActivity.class, new Intent());
        AppDriver.waitFor("the pushed one", () -> AppDriver.texts(list).contains("Update N"));
        // A newly pushed notification starts unread, shown in bold.
        assertEquals(Typeface.BOLD, style(list));
        row(list, "Update N").findViewById(R.id.llNotif).performClick();
        // In these tests read is "1" for unread and "0" for read, so after the click every stored
        // entry must be "0"; the title is the failure message.
        for (NotificationsList item : stored()) {
            assertEquals(item.getTitle(), "0", item.getRead());
        }
        // The row stays in normal weight, also when it is bound again (as when the screen resumes).
        assertEquals(Typeface.NORMAL, style(list));
        ((RecyclerView) list.findViewById(R.id.recyclerViewNotification)).getAdapter().notifyDataSetChanged();
        // notifyDataSetChanged rebinds every row, and the idle call gives the list time to redraw
        // before the weight is checked again.
        AppDriver.idle(100);
        assertEquals(Typeface.NORMAL, style(list));
    }

    @Test
    public void attachmentsOpenInTheirViewers() throws Exception {
        Activity list = notifications();
        // A PDF attachment starts PDFViewer with the file's full address in the "link" extra.
        row(list, "Final programme").findViewById(R.id.img_avl).performClick();
        Intent pdf = shadowOf(list).getNextStartedActivity();
        assertEquals(PDFViewer.class.getName(), pdf.getComponent().getClassName());
        assertEquals("https://attachments.example/uploads/notification_attachments/final_programme.pdf", pdf.getStringExtra("link"));
        Activity viewer = AppDriver.start(PDFViewer.class, pdf);
        // Started with that same Intent, the viewer loads the link into its WebView.
        assertEquals(pdf.getStringExtra("link"), shadowOf((android.webkit.WebView) viewer.findViewById(R.id.webViewDisplay)).getLastLoadedUrl());

        // An image attachment opens through a plain ACTION_VIEW Intent whose data is the image's
        // address, not through PDFViewer.
        row(list, "Venue map").findViewById(R.id.img_avl).performClick();
        Intent image = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, image.getAction());
        assertEquals("https://attachments.example/uploads/notification_attachments/venue_map.png", image.getDataString());
    }

    @Test
    public void aPushIsStoredAndOpensTheScreenItNames() throws Exception {
        home();
        // Each send_for code is paired with the activity its notification must open.
        Object[][] cases = {{"SP", ScientificProgram.class}, {"W", WorkShopActivity.class},
                {"R", RegistrationActivity.class}, {"F", FacultyActivity.class}, {"N", NotificationActivity.class}};
        for (Object[] c : cases) {
            // The string "null" as url stands for no attachment, so no picture is downloaded.
            Notification shown = push((String) c[0], "null");
            assertEquals("Update " + c[0], shadowOf(shown).getContentTitle());
            // The notification's PendingIntent keeps the Intent it launches, and its component
            // names the target activity.
            assertEquals(((Class<?>) c[1]).getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        }
        // Each of the five pushes is stored once, and the first stored entry is still unread
        // ("1").
        assertEquals(5, stored().size());
        assertEquals("1", stored().get(0).getRead());
    }

    @Test
    public void anImagePushDownloadsItsPicture() throws Exception {
        home();
        // A url that names an image file makes the service fetch the picture and attach it as
        // EXTRA_PICTURE.
        Notification shown = push("N", "venue_map.png");
        assertNotNull(shown.extras.get(Notification.EXTRA_PICTURE));
        // The stored attachment keeps the name exactly as sent, not a full address.
        assertEquals("venue_map.png", stored().get(0).getAttachment());
    }

    @Test
    public void aNewTokenIsSentOnlyAfterTheDeviceDetails() throws Exception {
        AocnIanConApplication app = (AocnIanConApplication) RuntimeEnvironment.getApplication();
        FCMServices service = Robolectric.buildService(FCMServices.class).create().get();
        // A token that arrives before the device details exist is not saved, even after a second
        // of idling.
        service.onNewToken("token-before");
        AppDriver.idle(1000);
        assertNull(app.getSettings().getFirebaseToken());

        home();
        // Opening the home screen leads to the device details being saved; only after that does a
        // new token reach the settings.
        AppDriver.waitFor("the device details", () -> app.getSettings().getDeviceDetails());
        service.onNewToken("token-after");
        AppDriver.waitFor("the stored token", () -> "token-after".equals(app.getSettings().getFirebaseToken()));
    }
}
