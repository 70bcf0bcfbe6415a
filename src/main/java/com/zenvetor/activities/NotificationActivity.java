/*
 * Shows the stored notifications in a list, refreshing them from the server first when
 * Attributes.isNotificationActive is set and a network is available. After a successful fetch the
 * stored rows are deleted, each received item is inserted as an unread row, and the flag is
 * cleared. The delete, the inserts and the delayed read in showNotifications are all posted to the
 * main looper, so they run in the order they were posted. Because the read waits one second, the
 * rows queued by a fetch are stored before the list is read back and shown. With the flag cleared,
 * later visits show the stored rows without fetching.
 */
package com.zenvetor.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zenvetor.AocnIanConDB;
import com.zenvetor.R;
import com.zenvetor.adapter.NotificationAdapter;
import com.zenvetor.dao.NotificationsDAO;
import com.zenvetor.models.NotificationsList;
import com.zenvetor.utils.AppControllers;
import com.zenvetor.utils.Attributes;
import com.zenvetor.utils.BaseActivity;
import com.zenvetor.utils.NetworkConnection;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationActivity extends BaseActivity {

    /**
     * Main-looper handler used only for the one-second delayed read in showNotifications.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    Toolbar toolbar;
    private NotificationAdapter notificationAdapter;
    private RecyclerView recyclerView;
    /**
     * Scratch object that is replaced for each parsed item; insertAll keeps its own reference, so
     * replacing this field does not change inserts already queued.
     */
    private NotificationsList notificationsList;

    /**
     * Taken from the database singleton and used for every delete, insert and read; it stays null
     * if no instance is returned.
     */
    private NotificationsDAO notificationsDAO;
    private AocnIanConDB aocnIanConDB;
    /**
     * Rows from the latest read, handed straight to a new adapter.
     */
    List<NotificationsList> list;

    /**
     * Message view shown in place of the list when the store has no rows.
     */
    TextView tvNotifMsg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        AppControllers.initialize(this);
        aocnIanConDB = AocnIanConDB.Companion.getInstance(this);
        if (aocnIanConDB != null) {
            notificationsDAO = aocnIanConDB.notificationsDao();
        }

        // Must run before any showNotifications call, because the delayed read uses recyclerView
        // and tvNotifMsg.
        initViews();
        if (Attributes.isNotificationActive) {
            if (NetworkConnection.isNetworkAvailable(NotificationActivity.this)) {
                // The fetch is started off the main thread. Volley still delivers its callbacks on
                // the main thread. The executor's thread ends once the fetch is queued.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        loadNotifiData();
                    }
                });
                executor.shutdown();
            } else {
                // Only a toast is shown here; the stored rows are not read and the flag stays set,
                // so the next visit tries the fetch again.
                longToast("Unable to connect. Please check your internet connection!");
            }
        } else {
            showNotifications();
        }
    }

    /**
     * Replaces the stored notifications with the server's list. Only a reply whose "message" is
     * "success" and whose "status_code" is the string "200" touches the store. Any other reply, or
     * a failed request, leaves the flag set and shows the stored rows.
     */
    private void loadNotifiData() {
        // The progress dialog is closed on the success, failure and parse-error paths below.
        showProgDialog(this);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                "https://conference.example/AOCN-IANCON-2022/server.php/api/getChangeByNotification", null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A missing key throws JSONException, which goes to the catch below
                            // and shows whatever is already stored.
                            String message = response.getString("message");
                            String statusCode = response.getString("status_code");
                            if (message.equals("success") && statusCode.equals("200")) {
                                JSONArray jsonArray = response.getJSONArray("data");
                                // Posted before the inserts, so the old rows are removed before
                                // any new row is written.
                                deleteAll();
                                // Each element becomes one stored row; an empty "data" array
                                // leaves the store empty, and the message view is shown.
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject object = jsonArray.getJSONObject(i);

                                    notificationsList = new NotificationsList();
                                    notificationsList.setServerId(object.getString("id"));
                                    notificationsList.setTitle(object.getString("title"));
                                    notificationsList.setContent(object.getString("content"));
                                    notificationsList.setLinkTo(object.getString("link_to"));
                                    notificationsList.setAttachment(object.getString("attachment"));
                                    notificationsList.setTime(object.getString("time"));
                                    notificationsList.setDate(object.getString("date"));
                                    // Every fetched row starts unread, because the earlier rows
                                    // and their read state were deleted above.
                                    notificationsList.setRead("0");
                                    insertAll(notificationsList);
                                }
                                // Cleared only after every element has parsed and been queued for
                                // insert.
                                Attributes.isNotificationActive = false;
                                showNotifications();
                                closeProgDialog(NotificationActivity.this);

                            } else {
                                showNotifications();
                            }


                        } catch (JSONException e) {
                            // If element 3 of 5 lacks "title", the delete and the first two
                            // inserts are already queued and still run, and the flag stays set, so
                            // the store holds 2 rows until the next successful fetch.
                            e.printStackTrace();
                            closeProgDialog(NotificationActivity.this);
                            showNotifications();
                        }
                        closeProgDialog(NotificationActivity.this);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                closeProgDialog(NotificationActivity.this);
                Log.e("ok", ":ok" + error.toString());
                showNotifications();
            }
        });

        // Each attempt times out after 10000 ms, with Volley's default retry count and backoff
        // multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Queued on the shared request queue; the executor's task ends here, and the listeners
        // above run later.
        AppControllers.getInstance().add(jsonObjectRequest);
    }

    /**
     * Posts the delete to the main looper so it runs ahead of the inserts that loadNotifiData
     * posts after it.
     */
    private void deleteAll() {
        Handler handler = new Handler(getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                notificationsDAO.deleteNotifications();
            }
        });
    }

    /**
     * The parameter is final so the posted runnable inserts this exact item, even though the
     * caller's field is replaced on the next loop pass.
     */
    private void insertAll(final NotificationsList notificationsList) {
        Handler handler = new Handler(getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                notificationsDAO.insertNotifications(notificationsList);
            }
        });
    }


    // initialize views
    private void initViews() {
        toolbar = findViewById(R.id.notif_toolbar);
        // The Up arrow enabled here is handled in onOptionsItemSelected.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Notifications");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = findViewById(R.id.recyclerViewNotification);
        LinearLayoutManager llm = new LinearLayoutManager(getBaseContext());
        recyclerView.setLayoutManager(llm);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        tvNotifMsg  = findViewById(R.id.notificationMsg);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The adapter stays null until a read returns rows; this only redraws the current list and
        // does not read the store again.
        if (notificationAdapter != null) {
            notificationAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow only closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Waits 1000 ms so that writes already posted to the main looper run first. For example, after
     * a 5-item fetch the delete and 5 inserts run before this read, which returns 5 rows. Each
     * call builds a new adapter.
     */
    private void showNotifications() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                list = notificationsDAO.getNotifications();
                Log.i("ckm=>list", list + "");
                if (!list.isEmpty() && list.size() != 0) {
                    notificationAdapter = new NotificationAdapter(NotificationActivity.this, list);
                    recyclerView.setAdapter(notificationAdapter);

                    tvNotifMsg.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    tvNotifMsg.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        }, 1000);
    }
}
