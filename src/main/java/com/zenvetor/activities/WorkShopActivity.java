/*
 * Shows one day's workshop sessions, one hall at a time, from a local table that is filled from a
 * web service. On first start, while the app's loaded flag is unset, or when the fab is tapped,
 * callServiceData runs getData. getData fetches the session list with Volley and queues deleteAll,
 * then one insertAll per row, on the shared single-thread dbExecutor. Behind those it queues a
 * refresh, so the list is read only after the stored rows are written. The hall buttons set
 * strHall and call updateList, which asks the DAO for strDate and that hall. Menu dialogs list
 * tracks or speakers: a track filters the list until the close button restores the hall view.
 */
package com.zenvetor.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zenvetor.AocnIanConDB;
import com.zenvetor.R;
import com.zenvetor.adapter.SciProgRecyclerAdapter;
import com.zenvetor.dao.ScientificProgrammeDAO;
import com.zenvetor.models.SciProg;
import com.zenvetor.utils.AppControllers;
import com.zenvetor.utils.Attributes;
import com.zenvetor.utils.BaseActivity;
import com.zenvetor.utils.NetworkConnection;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements SearchView.OnQueryTextListener so the toolbar search box created in
 * onCreateOptionsMenu reports to onQueryTextSubmit and onQueryTextChange, which filter the adapter
 * currently on screen.
 */
public class WorkShopActivity extends BaseActivity implements SearchView.OnQueryTextListener {

    Toolbar toolbar;

    FloatingActionButton fab;
    SegmentedGroup sgDays;
    RadioButton rbHall1,
            rbHall2,
            rbHall3,
            rbHall5,
            rbHall6,
            rbHall7,
            rbHall8;
    SciProgRecyclerAdapter sciProgAdapter;
    TextView lblEmptyView, filterTitle, tvHallDetails;
    ImageView imgClose;
    LinearLayout llFilter;
    RecyclerView recyclerView;
    /**
     * getData assigns a new instance for every row before queueing it, so each queued insert holds
     * its own object even though this field is overwritten by the next row.
     */
    private SciProg sciProg;

    private AocnIanConDB aocnIanConDB;

    /**
     * Every hall query and the refresh after a download use this one fixed date, so the screen
     * only ever shows that day.
     */
    private final String strDate = "2022-11-02";
    /**
     * Replaced, never appended to, by updateList and showDataByTrack. The adapter is built on
     * whichever list was assigned last.
     */
    List<SciProg> sciProgList = new ArrayList<>();
    /**
     * Holds track names or raw speaker strings. It is written on a worker thread before the dialog
     * is posted, and stays null until a menu dialog is first opened.
     */
    List<String> sciProgrammes = null;

    /**
     * Static so that the static deleteAll and insertAll can reach it. onCreate sets it only when
     * the database instance is not null.
     */
    private static ScientificProgrammeDAO scientificProgrammeDAO;
    /**
     * The hall last picked with the buttons. It starts as Hall A to match the initial check of
     * rbHall1, and closeFilter returns to it after a track filter.
     */
    private String strHall = "Hall A";

    /**
     * Bound to the main looper so that background work can post view updates back to the UI
     * thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /** Runs the table writes one at a time, in the order they are asked for. */
    private static final ExecutorService dbExecutor = Executors.newSingleThreadExecutor();

    /**
     * Queues the delete on dbExecutor and returns at once. The caller does not wait for it to
     * finish.
     */
    public static void deleteAll() {
        dbExecutor.execute(new Runnable() {
            @Override
            public void run() {
                scientificProgrammeDAO.deleteSciPro();
            }
        });
    }

    /**
     * Queues the insert on dbExecutor, so the rows are stored in order, after an earlier
     * deleteAll.
     */
    public static void insertAll(final SciProg sciProg) {
        dbExecutor.execute(new Runnable() {
            @Override
            public void run() {
                scientificProgrammeDAO.insertSciPro(sciProg);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_shop);

        //The controller is where all of the Volley library functionality is initialized
        AppControllers.initialize(getApplicationContext());

        //Create an instance of the database
        aocnIanConDB = AocnIanConDB.Companion.getInstance(getApplication());

        //Create an instance of the interface
        if (aocnIanConDB != null) {
            // Because the field is static, a new activity instance replaces it. If getInstance
            // returned null, the field keeps the value an earlier instance set, or stays null.
            scientificProgrammeDAO = aocnIanConDB.scientificProgrammeDao();
        }


        //Initialize views
        initViews();

        //Handle the fab button to fetch data
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fab downloads again whatever the loaded flag says, which replaces the stored
                // sessions on success.
                callServiceData();

            }
        });

        Attributes.workshop_login = false;
    }

    /**
     * Must run after setContentView and after scientificProgrammeDAO is set, since checking
     * rbHall1 and the else branch below both query the table. It sets up the toolbar and the
     * vertical list, then picks the source of the first list.
     */
    private void initViews() {
        toolbar = findViewById(R.id.workshop_toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was installed as the action bar
        // on the line above.
        getSupportActionBar().setTitle("Pre Conference Workshop");
        getSupportActionBar().setSubtitle("2nd Nov, 2022");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        fab = findViewById(R.id.fab);
        sgDays = findViewById(R.id.sgDays);
        rbHall1 = findViewById(R.id.rbHall1);
        rbHall2 = findViewById(R.id.rbHall2);
        rbHall3 = findViewById(R.id.rbHall3);
        rbHall5 = findViewById(R.id.rbHall5);
        rbHall6 = findViewById(R.id.rbHall6);
        rbHall7 = findViewById(R.id.rbHall7);
        rbHall8 = findViewById(R.id.rbHall8);
        lblEmptyView = findViewById(R.id.lblEmptyView);
        imgClose = findViewById(R.id.imgClose);
        filterTitle = findViewById(R.id.filterTitle);
        llFilter = findViewById(R.id.llFilter);
        tvHallDetails = findViewById(R.id.tvHallDetails);
        recyclerView = findViewById(R.id.rvSpeakerDetails);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        //Listener for sgDays
        sgDays.setOnCheckedChangeListener(dayListener);

        // If rbHall1 was not already checked, this fires dayListener, which sets the Hall A
        // details and strHall and calls updateList.
        sgDays.check(R.id.rbHall1);

        Log.i("ckm=>oncreate", "InsideOncre");

        // Fetches from the network only until a download has succeeded in this app process. After
        // that the screen reads the stored table directly.
        if (!getApp().isInitSciProg()) {
            callServiceData();
        } else {
            updateList(strDate, strHall);
        }
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeFilter();
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on every resume as well as in onCreate, so the flag is false whenever this
        // screen is in front.
        Attributes.workshop_login = false;
    }

    /**
     * Connectivity is checked only once, when the request starts. Each call creates a new
     * single-thread executor to run getData, whose thread ends once getData has run.
     */
    public void callServiceData() {
        // Offline, only a toast is shown. The table, the list and the loaded flag stay as they
        // are.
        if (NetworkConnection.isNetworkAvailable(WorkShopActivity.this)) {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    getData();
                }
            });
            // shutdown lets the one queued task run and then lets the thread end. No further tasks
            // can be added.
            executor.shutdown();
        } else {
            longToast("Unable to connect. Please check your internet connection!");
        }
    }


    /**
     * Shows the progress dialog and queues a GET request. Volley calls both listeners on the main
     * thread, so the view changes and sgDays.check inside them run there. Every outcome closes the
     * dialog: success, a non-success status, a JSON error or a network error.
     */
    private void getData() {
        showProgDialog(WorkShopActivity.this);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://sessions.example/AOCN-IANCON-2022/server.php/api/session_details", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("SCI_RESPONSE", response);
                try {

                    JSONObject json = new JSONObject(response);

                    // Both fields are compared as strings, "Success" and "200". If either differs,
                    // nothing is deleted or inserted, the stored sessions stay as they were and the
                    // server's message is shown.
                    if (json.getString("message").equals("Success") && json.getString("status_code").equals("200")) {
                        // Queued before any insert on the same single thread, so the old rows are
                        // removed before the new ones are written.
                        deleteAll();

                        // If session_details is missing, this throws after deleteAll was already
                        // queued. The catch then runs with no inserts queued.
                        JSONArray jsonArray = json.getJSONArray("session_details");
                        Log.i("JsonArray", "" + jsonArray);

                        // getString and getInt throw JSONException when a key is missing. That
                        // ends the loop at that row and goes to the catch, which closes the dialog
                        // with a message. Rows already passed to insertAll stay queued, and the
                        // loaded flag below is not set.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            sciProg = new SciProg();
                            sciProg.setMainSessionId(jsonObject.getInt("main_session_id"));
                            sciProg.setSessionName(jsonObject.getString("session_name"));
                            sciProg.setTitle(jsonObject.getString("title"));
                            sciProg.setType(jsonObject.getString("type"));
                            sciProg.setHall(jsonObject.getString("hall"));
                            sciProg.setModerator(jsonObject.getString("mode"));
                            sciProg.setChairman(jsonObject.getString("chairman"));
                            sciProg.setPenalist(jsonObject.getString("penalist"));
                            sciProg.setRapporteur(jsonObject.getString("rapporteur"));
                            sciProg.setStartDate(jsonObject.getString("start_Date"));
                            sciProg.setSessionStartTime(jsonObject.getString("s_start_time"));
                            sciProg.setSessionEndTime(jsonObject.getString("s_end_time"));
                            sciProg.setCreateDate(jsonObject.getString("create_date"));
                            sciProg.setModifyDate(jsonObject.getString("modify_date"));
                            sciProg.setCurrentSession(jsonObject.getString("current_Session"));
                            sciProg.setActive(jsonObject.getString("is_active"));
                            sciProg.setConferenceType(jsonObject.getString("conference_type"));
                            sciProg.setTopicId(jsonObject.getString("topic_id"));
                            sciProg.setTopic(jsonObject.getString("topic"));
                            sciProg.setSpeaker(jsonObject.getString("speaker"));
                            sciProg.setPanelList(jsonObject.getString("panellist"));
                            sciProg.setMobileNo(jsonObject.getString("mobileno"));
                            sciProg.setSessionId(jsonObject.getString("session_id"));
                            sciProg.setStartTime(jsonObject.getString("start_time"));
                            sciProg.setEndTime(jsonObject.getString("end_time"));
                            sciProg.setQuestionActive(jsonObject.getString("question_active"));
                            sciProg.setPublicIsActive(jsonObject.getString("public_is_active"));
                            sciProg.setUploadedVideo(jsonObject.getString("uploaded_video"));
                            // Every downloaded row starts with favorite set to 0.
                            sciProg.setFavorite(0);
                            sciProg.setTrack(jsonObject.getString("track"));
                            // The raw time strings are stored as given. A second copy of each goes
                            // through Attributes.Companion.parseTime into the 24 fields beside
                            // them.
                            sciProg.setSessionStartTime24(Attributes.Companion.parseTime(jsonObject.getString("s_start_time")));
                            sciProg.setStartTime24(Attributes.Companion.parseTime(jsonObject.getString("start_time")));

                            insertAll(sciProg);

                        }
                        // If Hall A is already checked, check() does not fire dayListener. The
                        // updateList below therefore does the refresh in either case, once
                        // dbExecutor has stored every row.
                        sgDays.check(R.id.rbHall1);
                        // The task runs only after every insert queued above, because dbExecutor
                        // has one thread and keeps order. It does no database work itself: it
                        // posts updateList for Hall A, the hall checked just above, back to the
                        // main thread.
                        dbExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        updateList(strDate, "Hall A");
                                    }
                                });
                            }
                        });
                        // Set while the inserts may still be queued. A later onCreate then skips
                        // the network and reads whatever dbExecutor has stored by then.
                        getApp().setInitSciProg(true);
                        closeProgDialog(WorkShopActivity.this);
                    } else {
                        closeProgDialog(WorkShopActivity.this);
                        // The server's own message is shown as the toast text.
                        shortToast(json.getString("message"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    closeProgDialog(WorkShopActivity.this);
                    shortToast("Unable to read the programme, please try again");
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                closeProgDialog(WorkShopActivity.this);
                // Reached on any Volley failure, including a timeout, not only a lost connection.
                shortToast("No Internet Connection Please try again later..");
            }
        });
        Log.i("STRINGREQUESTURL1", "" + stringRequest);
        // Each attempt may wait 50000 ms, the timeout Volley reads from getCurrentTimeout. Because
        // retry always rethrows, a failed attempt ends the request at once and onErrorResponse
        // runs, whatever getCurrentRetryCount returns.
        stringRequest.setRetryPolicy(new RetryPolicy() {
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

        Log.i("SCI_PROGRAM", "" + stringRequest);
        // Relies on AppControllers.initialize, called in onCreate, having set up the shared queue.
        AppControllers.getInstance().add(stringRequest);

    }

    /**
     * Resets the tint to white, undoing the gray of track-filter mode. It then posts a Runnable to
     * the main handler, which queries the DAO for the date and hall and puts a new adapter on the
     * list. When the result is empty, the label replaces the list and sciProgAdapter keeps its
     * previous adapter, so search then filters that one.
     */
    private void updateList(String startDate, String hall) {

        sgDays.setTintColor(getResources().getColor(R.color.white));
        Log.i("ckm=>list", "" + sciProgList);

        handler.post(new Runnable() {
            @Override
            public void run() {
                // This query runs on the main thread, inside the posted Runnable.
                sciProgList = scientificProgrammeDAO.getSciProData(startDate, hall);
                if (!sciProgList.isEmpty() && sciProgList.size() != 0) {
                    sciProgAdapter = new SciProgRecyclerAdapter(WorkShopActivity.this, (ArrayList<SciProg>) sciProgList);
                    recyclerView.setAdapter(sciProgAdapter);
                    sciProgAdapter.notifyDataSetChanged();
                    lblEmptyView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);

                } else {
                    lblEmptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);

                }
            }
        });
    }

    /**
     * Each case clears ScientificProgram.showaftersearch, shows the hall's heading, records the
     * hall in strHall and reloads the list. For example, checking rbHall5 sets strHall to "Hall E"
     * and lists that hall's sessions for strDate.
     */
    RadioGroup.OnCheckedChangeListener dayListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            switch (i) {
                case R.id.rbHall1:
                    ScientificProgram.showaftersearch = false;
                    tvHallDetails.setText("HALL A: Ballroom 3A at JW Marriott");
                    strHall = "Hall A";
                    updateList(strDate, strHall);
                    break;
                case R.id.rbHall2:
                    ScientificProgram.showaftersearch = false;
                    tvHallDetails.setText("HALL B: Ballroom 3B at JW Marriott");
                    strHall = "Hall B";
                    updateList(strDate, strHall);
                    break;
                case R.id.rbHall3:
                    ScientificProgram.showaftersearch = false;
                    tvHallDetails.setText("HALL C: Studio 3 at JW Marriott");
                    strHall = "Hall C";
                    updateList(strDate, strHall);
                    break;
                case R.id.rbHall4:
                    ScientificProgram.showaftersearch = false;
                    tvHallDetails.setText("HALL D: Studio 4 at JW Marriott");
                    strHall = "Hall D";
                    updateList(strDate, strHall);
                    break;
                case R.id.rbHall5:
                    ScientificProgram.showaftersearch = false;
                    tvHallDetails.setText("HALL E: Studio 5+6 at JW Marriott");
                    strHall = "Hall E";
                    updateList(strDate, strHall);
                    break;
                case R.id.rbHall6:
                    ScientificProgram.showaftersearch = false;
                    tvHallDetails.setText("HALL F: Studio 1 at JW Marriott");
                    strHall = "Hall F";
                    updateList(strDate, strHall);
                    break;
            }
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The speaker and track titles are rebuilt as spans so that they show in the custom text
        // style and in white on the toolbar.
        getMenuInflater().inflate(R.menu.session_filter_menu, menu);
        MenuItem menuOptSpeaker = menu.findItem(R.id.menuOptSpeaker);
        SpannableString s = new SpannableString("Speaker");
        s.setSpan(new TextAppearanceSpan(this, R.style.MyCustomTabTextAppearance), 0, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.white)), 0, s.length(), 0);
        menuOptSpeaker.setTitle(s);

        MenuItem menuOptTrack = menu.findItem(R.id.menuOptTrack);
        SpannableString s1 = new SpannableString("Track");
        s1.setSpan(new TextAppearanceSpan(this, R.style.MyCustomTabTextAppearance), 0, s1.length(), 0);
        s1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.white)), 0, s1.length(), 0);
        menuOptTrack.setTitle(s1);

        MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        myActionMenuItem.setVisible(true);
        // The cast requires the menu to declare the androidx SearchView class for action_search.
        SearchView searchView = (SearchView) myActionMenuItem.getActionView();
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Search");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes to MainActivity and finishes this screen. Every item still passes through
        // super, whose result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                gotoScreen(WorkShopActivity.this, MainActivity.class);
                finish();
                break;
            case R.id.menuOptSpeaker:
                showSpeakers();
                break;
            case R.id.menuOptTrack:
                showTracks();

                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the track names on a new worker thread, then builds and shows the picker dialog on the
     * main thread. Picking a track calls showDataByTrack and closes the dialog. The local handler
     * hides the field of the same name but is also bound to the main looper.
     */
    private void showTracks() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the query throws, sciProgrammes keeps whatever it held before, and the
                    // dialog is built on that.
                    sciProgrammes = scientificProgrammeDAO.getTracks();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        final Dialog dialog = new Dialog(WorkShopActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(true);
                        dialog.setContentView(R.layout.custom_alertdialog);

                        ListView lv1 = dialog.findViewById(R.id.lv1);
                        EditText inputSearch = dialog.findViewById(R.id.inputSearch);
                        // The adapter wraps sciProgrammes as read at this moment. The text box
                        // below filters it, not the table.
                        final ArrayAdapter track_adapter = new ArrayAdapter<String>(WorkShopActivity.this, R.layout.list, R.id.listItem, sciProgrammes);
                        lv1.setAdapter(track_adapter);
                        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                                String selectedTrack = (String) adapterView.getItemAtPosition(pos);
                                Log.i("ckm=>search_Click", selectedTrack);
                                showDataByTrack(selectedTrack);
                                dialog.dismiss();
                            }
                        });
                        dialog.show();

                        inputSearch.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence c, int i, int i1, int i2) {
                                // Both callbacks filter: beforeTextChanged with the text before
                                // the edit, and onTextChanged with the text after it, which is
                                // issued later.
                                track_adapter.getFilter().filter(c);
                            }

                            @Override
                            public void onTextChanged(CharSequence c, int i, int i1, int i2) {
                                track_adapter.getFilter().filter(c);
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                            }
                        });
                    }
                });
            }
        });
        executor.shutdown();
    }

    /**
     * Shows only the sessions of one track, and a gray tint marks filter mode. llFilter appears
     * with a close button that goes back to the hall view. If the query throws, sciProgList keeps
     * its previous list.
     */
    private void showDataByTrack(String strTrack) {
        sgDays.setTintColor(getResources().getColor(R.color.gray));
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Unlike updateList, this query runs on the worker thread, and only the view
                    // changes are posted to the main thread.
                    sciProgList = scientificProgrammeDAO.getWorkDataByTrack(strTrack);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        llFilter.setVisibility(View.VISIBLE);
                        // Only the filter bar and the list change. The hall button stays checked,
                        // which is how closeFilter knows which hall to restore.
                        filterTitle.setText("Tracked by " + strTrack);
                        if (!sciProgList.isEmpty() && sciProgList.size() != 0) {
                            sciProgAdapter = new SciProgRecyclerAdapter(WorkShopActivity.this, (ArrayList<SciProg>) sciProgList);
                            recyclerView.setAdapter(sciProgAdapter);
                            lblEmptyView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);

                        } else {
                            lblEmptyView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);

                        }
                    }
                });
            }
        });
        executor.shutdown();
    }

    /**
     * Undoes track-filter mode: white tint, hidden filter bar, and the list reloaded for the hall
     * in strHall.
     */
    private void closeFilter() {
        sgDays.setTintColor(getResources().getColor(R.color.white));
        llFilter.setVisibility(View.GONE);
        updateList(strDate, strHall);
    }

    /**
     * Speaker fields can hold several names separated by commas. Each is split into separate
     * entries, and the whole list is sorted before the dialog is shown. Picking a name opens
     * SpeakerDetailActivity with that name.
     */
    public void showSpeakers() {
        // Filled on the worker thread and read only in the Runnable posted afterwards, so the
        // dialog sees the finished list.
        List<String> speakerNames = new ArrayList<>();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    sciProgrammes = scientificProgrammeDAO.getSpeakersWorkShop();
                    for (String str : sciProgrammes) {
                        if (str.contains(",")) {
                            // split keeps surrounding spaces and nothing removes duplicates. For
                            // example, "Q, P" and "R" give "Q", " P" and "R", which sort to " P",
                            // "Q", "R" because a space orders before letters. A speaker on two
                            // sessions appears twice.
                            String[] arr = str.split(",");
                            speakerNames.addAll(Arrays.asList(arr));
                        } else {
                            speakerNames.add(str);
                        }
                    }
                    // If an exception stops the loop, the names gathered so far are still posted,
                    // unsorted.
                    Collections.sort(speakerNames);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        final Dialog dialog = new Dialog(WorkShopActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(true);
                        dialog.setContentView(R.layout.custom_alertdialog);

                        ListView lv1 = dialog.findViewById(R.id.lv1);
                        EditText inputSearch = dialog.findViewById(R.id.inputSearch);
                        final ArrayAdapter speakers_adapter = new ArrayAdapter<String>(WorkShopActivity.this, R.layout.list, R.id.listItem, speakerNames);
                        lv1.setAdapter(speakers_adapter);
                        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                                String selectedSpeaker = (String) adapterView.getItemAtPosition(pos);
                                Log.i("ckm=>search_Click", selectedSpeaker);
                                Intent intent = new Intent(WorkShopActivity.this, SpeakerDetailActivity.class);
                                // The name is passed exactly as it appears in the list, including
                                // any leading space left by the split.
                                intent.putExtra("speaker_name", selectedSpeaker);
                                startActivity(intent);
                                dialog.dismiss();

                            }
                        });
                        dialog.show();

                        inputSearch.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence c, int i, int i1, int i2) {
                                speakers_adapter.getFilter().filter(c);
                            }

                            @Override
                            public void onTextChanged(CharSequence c, int i, int i1, int i2) {
                                speakers_adapter.getFilter().filter(c);
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                            }
                        });
                    }
                });
            }
        });
        executor.shutdown();
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // No adapter exists until a list with entries has been shown
        if (sciProgAdapter != null) {
            sciProgAdapter.getFilter().filter(s);
        }
        // Returning true marks the query as handled, so the SearchView takes no default action.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        if (sciProgAdapter != null) {
            sciProgAdapter.getFilter().filter(s);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        gotoScreen(WorkShopActivity.this, MainActivity.class);
        finish();
    }
}
