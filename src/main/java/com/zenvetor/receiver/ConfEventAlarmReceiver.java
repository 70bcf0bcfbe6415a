/*
 * Schedules and shows conference session reminders. setAlarm packs a topic's fields into a
 * broadcast to this same receiver and sets an exact wake-up alarm five minutes before the start.
 * When the alarm fires, onReceive maps the hall code to a display name and posts a notification.
 * Tapping it opens either LoginActivity or ScientificProgramTopic with the session extras copied
 * over. The topic id serves as the alarm's request code and the notification id, so cancelAlarm
 * needs that same id.
 */
package com.zenvetor.receiver;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.zenvetor.R;
import com.zenvetor.activities.LoginActivity;
import com.zenvetor.activities.ScientificProgramTopic;
import com.zenvetor.models.SciProg;
import com.zenvetor.utils.Attributes;
import com.zenvetor.utils.SharedPreference;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class ConfEventAlarmReceiver extends BroadcastReceiver {
    /**
     * Static, so it lasts for the life of the process and is visible to other classes. It starts
     * true and is set to false only when a reminder fires with no "reg_no" stored; nothing here
     * sets it back.
     */
    public static boolean noti_login = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Objects.equals accepts a missing extra without throwing. Codes "Hall A" to "Hall H" get
        // display names; any other value leaves hall null, and concatenation then prints "null".
        String hall = null;
        if(Objects.equals(intent.getStringExtra("hall"), "Hall A")){
            hall = "Main Hall";
        }else if(Objects.equals(intent.getStringExtra("hall"), "Hall B")){
            hall = "Parallel 1";
        }else if(Objects.equals(intent.getStringExtra("hall"), "Hall C")){
            hall = "Parallel 2";
        }else if(Objects.equals(intent.getStringExtra("hall"), "Hall D")){
            hall = "Parallel 3";
        }else if(Objects.equals(intent.getStringExtra("hall"), "Hall E")){
            hall = "Parallel 4";
        }else if(Objects.equals(intent.getStringExtra("hall"), "Hall F")){
            hall = "Parallel 5";
        }else if(Objects.equals(intent.getStringExtra("hall"), "Hall G")){
            hall = "Parallel 6";
        }else if(Objects.equals(intent.getStringExtra("hall"), "Hall H")){
            hall = "Parallel 7";
        }
        // The channel id must match the one created below on O and later. Title and text fall back
        // to "". The subtext joins date and hall, e.g. date "X" with "Hall A" gives "X( Main Hall
        // )".
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "CONF_EVENT_CH_ID")
                .setSmallIcon(R.mipmap.logo_splash)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo_splash))
                .setContentTitle((intent.getStringExtra("subject") != null) ? intent.getStringExtra("subject") : "")
                .setContentText((intent.getStringExtra("description") != null) ? intent.getStringExtra("description") : "")
                .setSubText(intent.getStringExtra("session_date") + "( " + hall + " )")
                .setVibrate(new long[] {1000, 1000, 1000})
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setDefaults(Notification.DEFAULT_VIBRATE);
        Intent notificationIntent = null;
        // Initialized with this context before the "reg_no" lookup, because a receiver may be the
        // first component to run in the process.
        SharedPreference.initialize(context);
        // An empty or missing registration number sends the tap to login. Otherwise the target
        // screen gets the session details, a blank "topicId" and "came_from" set to "notif".
        if(TextUtils.isEmpty(SharedPreference.get("reg_no"))){
            notificationIntent = new Intent(context, LoginActivity.class);
            noti_login = false;
        }else {
            notificationIntent = new Intent(context, ScientificProgramTopic.class);
            notificationIntent.putExtra("topicId", "");
            // A missing "session_id" extra becomes 0.
            notificationIntent.putExtra("sessionId", intent.getIntExtra("session_id", 0));
            notificationIntent.putExtra("sessionName", intent.getStringExtra("session_name"));
            notificationIntent.putExtra("sessionDuration", intent.getStringExtra("session_duration"));
            notificationIntent.putExtra("hall", intent.getStringExtra("hall"));
            notificationIntent.putExtra("sessionTitle", intent.getStringExtra("session_title"));
            notificationIntent.putExtra("sessionDate", intent.getStringExtra("session_date"));
            notificationIntent.putExtra("came_from", "notif");
        }
        // If an instance of the target is already in the task, CLEAR_TOP with SINGLE_TOP brings it
        // back and removes the activities above it, instead of stacking a new copy.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Using the topic id as request code gives each topic its own PendingIntent. ONE_SHOT lets
        // it be sent once, and FLAG_MUTABLE states mutability as API 31 and later requires.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, intent.getIntExtra("id", 0), notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);
        builder.setContentIntent(pendingIntent);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = builder.build();
        notification.when = System.currentTimeMillis();
        // Auto-cancel removes the notification when tapped. The sound and vibrate defaults are
        // OR-ed in on top of the builder's settings; these apply before O, where no channel
        // governs them.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;

        // From O on, the channel's settings decide sound and vibration. Creating an existing
        // channel again only updates its name and description, so its first importance stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = context.getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("CONF_EVENT_CH_ID", name, importance);
            channel.setDescription("Conf event alarm");
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[] {1000, 1000, 1000});
            manager.createNotificationChannel(channel);
        }
        // Posting under the topic id means a later reminder for the same topic replaces the
        // earlier one in the shade.
        manager.notify(intent.getIntExtra("id", 0), notification);
    }

    /**
     * Schedules a reminder five minutes before a topic starts. getStartDate() is expected as
     * yyyy-MM-dd and getStartTime24() as 24-hour HH:mm. For example, "2022-11-18" and "12:30"
     * give "2022-11-18 12:30:00.000", and the alarm is set for 12:25.
     */
    public void setAlarm(Context context, SciProg topic) {
        // cal holds the current time that the session start is compared against.
        Calendar cal = Calendar.getInstance();
        Calendar calender_alarm = Calendar.getInstance();
        Calendar calender_only_for_alarm = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

        String session_time = topic.getStartTime24();
        String date = topic.getStartDate();

        // A topic with a blank start time gets no alarm at all.
        if (!TextUtils.isEmpty(session_time)) {
            String new_time = date+" "+session_time+":00.000";
            Log.i("ckm=>CoNALA", new_time);
            try {
                // On a ParseException the stack trace is printed and calender_only_for_alarm keeps
                // the time it was created with.
                Date new_date = simpleDateFormat.parse(new_time);
                Log.i("ckm=>CoNALA", new_date + ", " + cal);
                calender_only_for_alarm.setTime(new_date);

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Only sessions starting after now are scheduled. A session that starts within five
            // minutes gets a trigger time already past, which AlarmManager delivers at once.
            if (calender_only_for_alarm.after(cal)) {

                Log.i("ckm=>CoNALA", calender_only_for_alarm + ", " + cal);
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                // The topic id must be numeric text. It becomes both the alarm request code and
                // the notification id, and a non-numeric value throws NumberFormatException here.
                int requestId = Integer.parseInt(topic.getTopicId());

                Intent notificationIntent = new Intent(context, ConfEventAlarmReceiver.class);
                notificationIntent.putExtra("id", requestId);
                notificationIntent.putExtra("session_id", topic.getMainSessionId());
                notificationIntent.putExtra("subject", "Your session starts in 5 min...");
                notificationIntent.putExtra("description", topic.getTopic());
                notificationIntent.putExtra("session_name", topic.getSessionName());
                notificationIntent.putExtra("session_duration", topic.getSessionStartTime()+" - "+topic.getSessionEndTime());
                notificationIntent.putExtra("hall", topic.getHall());
                notificationIntent.putExtra("session_title", topic.getTitle());
                notificationIntent.putExtra("session_date", Attributes.Companion.parseDate(topic.getStartDate()));
                // The request code and target class must match what cancelAlarm rebuilds, or the
                // later cancel finds nothing.
                PendingIntent broadcast = PendingIntent.getBroadcast(context, requestId, notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);

                // Fire five minutes before the session starts
                try {
                    calender_alarm.setTime(simpleDateFormat.parse(new_time));
                    // A negative add rolls across hour and day boundaries, e.g. 00:02 on the 18th
                    // becomes 23:57 on the 17th.
                    calender_alarm.add(Calendar.MINUTE, -5);
                    // RTC_WAKEUP counts in wall-clock time and wakes the device, and setExact asks
                    // for delivery at that exact moment.
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP,
                            calender_alarm.getTimeInMillis(), broadcast);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * id must be the topic id given to setAlarm. A bare intent to this receiver with setAlarm's
     * one-shot flag matches the scheduled one because extras are ignored in matching.
     */
    public void cancelAlarm(Context context, int id) {
        Log.i("ckm=>Cancle", id+"");
        Intent intent = new Intent(context, ConfEventAlarmReceiver.class);
        // FLAG_CANCEL_CURRENT cancels any existing matching PendingIntent before creating this
        // one. AlarmManager.cancel then removes alarms whose intent matches it.
        PendingIntent sender = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(sender);
        // The bare intent made here is cancelled too, so a later setAlarm makes one with extras.
        sender.cancel();
    }
}
