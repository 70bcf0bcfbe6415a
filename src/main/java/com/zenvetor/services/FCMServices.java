/*
 * Handles Firebase Cloud Messaging for the app. Each incoming message's data map is saved as a
 * NotificationsList row through NotificationsDAO. It is then shown as an image notification when
 * "url" names a non-PDF attachment, otherwise as a text notification; both route the tap by
 * "send_for". onNewToken uploads a changed token with a device identifier, and the token is stored
 * in settings only after a "200" status, so a later onNewToken with the same token sends it again.
 * The static count is shared by both display paths.
 */
package com.zenvetor.services;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zenvetor.AocnIanConApplication;
import com.zenvetor.AocnIanConDB;
import com.zenvetor.R;
import com.zenvetor.activities.FacultyActivity;
import com.zenvetor.activities.NotificationActivity;
import com.zenvetor.activities.RegistrationActivity;
import com.zenvetor.activities.ScientificProgram;
import com.zenvetor.activities.WorkShopActivity;
import com.zenvetor.dao.NotificationsDAO;
import com.zenvetor.models.NotificationsList;
import com.zenvetor.utils.AppControllers;
import com.zenvetor.utils.NetworkConnection;
import com.zenvetor.utils.SharedPreference;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Random;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class FCMServices extends FirebaseMessagingService {
    private static final String TAG = "FCMFirebaseMessagingService";
    private static final int SEND_GCM_REG_ID = 111;
    /**
     * Static, so it survives across service instances for the life of the process. Both display
     * paths increment it, but only the image path shows it.
     */
    private static int count = 0;
    /**
     * Set by onNewToken just before upload. The response handler stores the token only when this
     * is non-empty.
     */
    private String regToken;
    private AocnIanConDB aocnIanConDB;
    /**
     * Refreshed on each message. It stays null if getInstance returns null, and the inserts below
     * then fail inside their try blocks, leaving display unaffected.
     */
    private NotificationsDAO notificationsDAO;

    public FCMServices() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Preferences and database are set up per message, since an incoming message can start the
        // service with nothing else running.
        SharedPreference.initialize(this);
        aocnIanConDB = AocnIanConDB.Companion.getInstance(this);

        if (aocnIanConDB != null)
            notificationsDAO = aocnIanConDB.notificationsDao();

        System.out.println("From: " + remoteMessage.getData().get("send_for"));
        Log.i("ckm=>FCM_Notifcation", remoteMessage.getFrom());
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Title: " + remoteMessage.getNotification().getTitle());
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        System.out.println("url: " + remoteMessage.getData().get("url"));
        // Image notification only for a non-empty attachment that is not a PDF
        if (remoteMessage.getData().get("url") != null && !remoteMessage.getData().get("url").equals("null") && !remoteMessage.getData().get("url").equals("") && !remoteMessage.getData().get("url").endsWith("pdf")) {
            // The string "null" and "" count as no attachment. "agenda.pdf" falls through to the
            // text path, while "banner.jpg" takes the image path.
            sendNotificationWithImg(getApplicationContext(), remoteMessage);
        } else {
            sendNotification(remoteMessage);
        }

        releaseResources();
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        SharedPreference.initialize(this);
        // AppControllers is initialized here because sendRegistrationTokenToServer queues on
        // AppControllers.getInstance().
        AppControllers.initialize(this);
        // Nothing is sent unless the device-details setting is on. Stored "abc" with new "abd"
        // uploads; stored "abc" with new "abc" does not.
        if (getApp().getSettings().getDeviceDetails())
            if (isEmpty(getApp().getSettings().getFirebaseToken()) || !getApp().getSettings().getFirebaseToken().equals(token)) {
                regToken = token;
                Log.d(TAG, "Token refreshed");

                // Send the token to the app server so it can target this device.
                sendRegistrationTokenToServer(token);
            }
    }

    private void sendRegistrationTokenToServer(String token) {
        // When offline, or when the token is null, the method returns without queuing anything,
        // and the token is not saved.
        if (!NetworkConnection.isNetworkAvailable(this)) {
            return;
        }
        if (token != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("device_token", token);
                // From Android Q the secure Android ID goes under "imei_no". Earlier versions use
                // getMyImeiNO, and a null result makes JSONObject.put drop the key.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    jsonObject.put("imei_no", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                }else {
                    jsonObject.put("imei_no", getMyImeiNO(this));
                }
                Log.i("JSONDATA", "Token payload prepared");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    "https://server.example/conference/server.php/api/store_token", jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("JSOnResponse", "" + response);
                    try {
                        // getString turns a numeric 200 into "200", so either form matches. A
                        // missing key throws JSONException and the token is not saved.
                        if (response.getString("status_code").equals("200")) {
                            // The token parameter is what gets saved; regToken only gates the
                            // save.
                            if (!isEmpty(regToken))
                                getApp().getSettings().setFirebaseToken(token);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.i("ErrorLog", "" + error);
                    // On any network or server error the token stays unsaved, so the next
                    // onNewToken call sends it again.
                    Toast.makeText(FCMServices.this, "Network error occurred try again", Toast.LENGTH_SHORT).show();
                }
            });
            // Each attempt waits up to 50000 ms. retry rethrows the error, so Volley stops after
            // the first failure and calls the error listener; the reported retry count is only
            // informational.
            jsonObjectRequest.setRetryPolicy(new RetryPolicy() {
                @Override
                public int getCurrentTimeout() {
                    return 50000;
                }

                @Override
                public int getCurrentRetryCount() {
                    return 50000;
                }

                @Override
                public void retry(VolleyError error) throws VolleyError {
                    throw error;
                }
            });
            // Volley delivers the listeners on the main thread, where the toast and settings write
            // run.
            AppControllers.getInstance().add(jsonObjectRequest);
        }
    }

    /**
     * Blocks on network I/O, which works because onMessageReceived runs on a background thread.
     * Returns null on a bad URL, a connection or read error, or content BitmapFactory cannot
     * decode.
     */
    private Bitmap getImageFromUrl(String url) {
        try {
            URL url_value = new URL(url);
            // The cast to HttpsURLConnection relies on openConnection returning that type for
            // https addresses.
            if (url.startsWith("https")) {
                HttpsURLConnection httpsURLConnection = (HttpsURLConnection) url_value.openConnection();
                httpsURLConnection.connect();
                // try-with-resources closes the stream before the finally block disconnects.
                try (InputStream in = httpsURLConnection.getInputStream()) {
                    return BitmapFactory.decodeStream(in);
                } finally {
                    httpsURLConnection.disconnect();
                }
            } else {
                HttpURLConnection httpURLConnection = (HttpURLConnection) url_value.openConnection();
                httpURLConnection.connect();
                try (InputStream in = httpURLConnection.getInputStream()) {
                    return BitmapFactory.decodeStream(in);
                } finally {
                    httpURLConnection.disconnect();
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }

    public AocnIanConApplication getApp() {
        return (AocnIanConApplication) getApplication();
    }

    protected boolean isEmpty(String string) {
        return TextUtils.isEmpty(string);
    }

    private void sendMessageBroadcast() {
    }

    protected void longToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    private void releaseResources() {

    }

    private void sendNotification(RemoteMessage remoteMessage) {
        String title = remoteMessage.getData().get("title");
        String msg_body = remoteMessage.getData().get("body");
        String send_for = remoteMessage.getData().get("send_for");
        String attachment = remoteMessage.getData().get("url");
        String date = remoteMessage.getData().get("date");
        String time = remoteMessage.getData().get("time");

        // Every message is stored with read set to "1" before display. A failed insert is only
        // logged, and the notification is still shown.
        NotificationsList notificationsList = new NotificationsList();
        notificationsList.setTitle(title);
        notificationsList.setContent(msg_body);
        notificationsList.setLinkTo(send_for);
        notificationsList.setAttachment(attachment);
        notificationsList.setDate(date);
        notificationsList.setTime(time);
        notificationsList.setRead("1");

        try {
            notificationsDAO.insertNotifications(notificationsList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Random request codes and ids give each message its own PendingIntent and its own shade
        // entry, instead of replacing the previous one.
        Random rand = new Random();
        Intent intent;
        // "SP", "W", "R" and "F" open their module screens; any other value opens
        // NotificationActivity.
        if (send_for.equals("SP")) {
            intent = new Intent(getApplicationContext(), ScientificProgram.class);
        } else if (send_for.equals("W")) {
            intent = new Intent(getApplicationContext(), WorkShopActivity.class);
        } else if (send_for.equals("R")) {
            intent = new Intent(getApplicationContext(), RegistrationActivity.class);
        } else if (send_for.equals("F")) {
            intent = new Intent(getApplicationContext(), FacultyActivity.class);
        }else {
            intent = new Intent(getApplicationContext(), NotificationActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, rand.nextInt(),
                intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "MODULE_NAV_CH_ID";
        // BigTextStyle shows the full body when the notification is expanded, beyond the one-line
        // content text.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setContentTitle(title)
                .setContentText(msg_body)
                .setColor(getResources().getColor(R.color.header1))
                .setSmallIcon(R.drawable.logo_bg)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.logo_splash))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(msg_body))
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL);
        int notificationId = rand.nextInt();
        builder.setContentIntent(pendingIntent);
        builder.setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS);
        builder.setAutoCancel(true);

        // From O on, the notification posts into this channel, whose settings override the builder
        // defaults above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
            mChannel.setDescription("Module navigation");
            mChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(mChannel);
        }
        notificationManager.notify(notificationId, builder.build());
        Log.d(TAG, "Custom notification sent");
        // Incremented here although this path never shows the number, so the image path's badge
        // counts both kinds.
        count++;
        sendMessageBroadcast();
    }

    public void sendNotificationWithImg(Context context, RemoteMessage remoteMessage) {
        String title = remoteMessage.getData().get("title");
        String msg_body = remoteMessage.getData().get("body");
        // The body is trimmed before being stored and shown; the text path keeps it as received.
        msg_body = msg_body.trim();
        String attachment = remoteMessage.getData().get("url");
        String send_for = remoteMessage.getData().get("send_for");
        String date = remoteMessage.getData().get("date");
        String time = remoteMessage.getData().get("time");

        NotificationsList notificationsList = new NotificationsList();
        notificationsList.setTitle(title);
        notificationsList.setContent(msg_body);
        notificationsList.setLinkTo(send_for);
        notificationsList.setAttachment(attachment);
        notificationsList.setDate(date);
        notificationsList.setTime(time);
        notificationsList.setRead("1");

        try {
            notificationsDAO.insertNotifications(notificationsList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The attachment name is appended to the server's uploads folder, URL-decoded, trimmed and
        // given %20 for spaces. E.g. "my%20photo.jpg" decodes to "my photo.jpg" and ends as
        // "my%20photo.jpg"; a '+' also decodes to a space and so also becomes %20.
        if (!(TextUtils.isEmpty(attachment))) {
            try {
                String url = "https://server.example/conference/public/uploads/notification_attachments/" + attachment;
                attachment = URLDecoder.decode(url, "UTF-8");
                Log.d("Decoded_Url", attachment);
                attachment = attachment.trim();
                attachment = attachment.replaceAll(" ", "%20");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        Log.d("Decoded_Url:", attachment);

        // The image is fetched synchronously before posting. When it comes back null, the
        // notification is still posted, without a picture.
        Bitmap bitmap = getImageFromUrl(attachment);

        Random rand = new Random();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // A separate channel from the text path, so users can set image notifications apart in
        // system settings.
        String channelId = "IMG_NOTIFICATION_CH_ID";

        Intent intent;
        if (send_for.equals("SP")) {
            intent = new Intent(getApplicationContext(), ScientificProgram.class);
        } else if (send_for.equals("W")) {
            intent = new Intent(getApplicationContext(), WorkShopActivity.class);
        } else if (send_for.equals("R")) {
            intent = new Intent(getApplicationContext(), RegistrationActivity.class);
        } else if (send_for.equals("F")) {
            intent = new Intent(getApplicationContext(), FacultyActivity.class);
        }else {
            intent = new Intent(getApplicationContext(), NotificationActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), rand.nextInt(),
                intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);

        // setNumber shows count before this call's increment, e.g. the third notification in a
        // process shows 2.
        Notification notification = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(msg_body)
                .setColor(getResources().getColor(R.color.header1))
                .setSmallIcon(R.drawable.logo_bg)
                .setNumber(count)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.logo_splash))
                .setContentIntent(pendingIntent)
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(msg_body))
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .build();
        notification.defaults |= Notification.DEFAULT_SOUND;
        // Auto-cancel removes it when tapped, and default sound is added on top of the builder's
        // settings for devices before O.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
            mChannel.setDescription("Image Notification");
            mChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(mChannel);
        }
        // A random id keeps earlier image notifications in the shade.
        notificationManager.notify(rand.nextInt(), notification);
        count++;
    }

    /**
     * From Q on this returns the secure Android ID. Earlier versions return the IMEI (getImei from
     * O, getDeviceId before) only when READ_PHONE_STATE has been granted at runtime, and null
     * otherwise.
     */
    protected String getMyImeiNO(Context context) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            return Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }else {
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager mTelephonyManager =
                        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    return mTelephonyManager.getImei();
                } else {
                    return mTelephonyManager.getDeviceId();
                }
            }
            return null;
        }
    }

}
