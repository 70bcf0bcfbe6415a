/*
 * Shows the conference sessions for one chosen day and hall, read from a local table that is
 * refilled from a web service. initViews picks the day from today's date, then either fetches
 * (callServiceData, then getData, then the Volley reply, then deleteAll and insertAll on the
 * single-thread dbExecutor, then updateList) or, when getApp().isInitSciProg() is true, only reads
 * the table. The day spinner and the hall buttons both set the shared date and strHall fields and
 * call updateList, which replaces sciProgList and builds a new adapter that the toolbar search
 * filters. The track and speaker menu items query the same DAO on their own threads and post a
 * picker dialog to the main thread; picking a track swaps the list to that track until closeFilter
 * restores the day and hall view. The static DAO must be set by onCreate before deleteAll or
 * insertAll run.
 */
package com.zenvetor.activities;

import android.annotation.SuppressLint;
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
import android.widget.Spinner;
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
import com.zenvetor.adapter.CustomToolbarSpinnerAdapter;
import com.zenvetor.adapter.SciProgRecyclerAdapter;
import com.zenvetor.dao.ScientificProgrammeDAO;
import com.zenvetor.models.SciProg;
import com.zenvetor.utils.AppControllers;
import com.zenvetor.utils.Attributes;
import com.zenvetor.utils.BaseActivity;
import com.zenvetor.utils.NetworkConnection;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the search view's query listener, so typing in the toolbar search filters whichever
 * SciProgRecyclerAdapter was built last.
 */
public class ScientificProgram extends BaseActivity implements SearchView.OnQueryTextListener {
    private Spinner spinner_nav;
    TextView filterTitle, tvHallDetails;
    FloatingActionButton fab;
    RecyclerView recyclerView;
    TextView lblEmptyView;
    Toolbar toolbar;
    LinearLayout llFilter;
    ImageView imgClose;
    /**
     * Static, so it holds one value across all instances of this activity; every hall branch of
     * dayListener resets it to false.
     */
    public static boolean showaftersearch = false;
    /**
     * Holds the hall buttons: dayListener turns each checked button id into a hall name for
     * updateList, and rbHall1 is checked at start, after a fetch and on each day change.
     */
    @SuppressLint("NonConstantResourceId")
    SegmentedGroup sgDays;
    private SciProg sciProg;
    /**
     * In dayListener rbHall1 maps to "Hall A" and rbHall8 to "Hall H", while the label shown for
     * each button also depends on the day.
     */
    @SuppressLint("NonConstantResourceId")
    RadioButton rbHall1,rbHall2,rbHall3,rbHall5,rbHall6,rbHall7,rbHall8;
    /**
     * The rows on screen, replaced wholesale either by updateList with one day and hall or by
     * showDataByTrack with one track, and cast to ArrayList when handed to the adapter.
     */
    List<SciProg> sciProgList = new ArrayList<>();
    SciProgRecyclerAdapter sciProgAdapter;
    /**
     * Static so the static deleteAll and insertAll can reach it; onCreate assigns it only when the
     * database instance is non-null.
     */
    private static ScientificProgrammeDAO scientificProgrammeDAO;
    /**
     * Holds either the track names from showTracks or the raw speaker values from showSpeakers,
     * whichever ran last.
     */
    List<String> sciProgrammes = null;
    /**
     * Always one of the four conference days in yyyy-MM-dd form; together with strHall it is the
     * key updateList passes to the DAO.
     */
    String date;
    /**
     * Starts at "Hall A" to match rbHall1; only dayListener changes it, and closeFilter reuses it
     * to restore the list after track mode.
     */
    private String strHall = "Hall A";
    /**
     * Bound to the main looper, so runnables posted here, including every list read in updateList,
     * run on the UI thread in the order they were posted.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /** Runs the table writes one at a time, in the order they are asked for. */
    private static final ExecutorService dbExecutor = Executors.newSingleThreadExecutor();

    /**
     * Uses the static DAO set in onCreate, so it must not run before an instance has been created.
     * It runs on dbExecutor, so it is ordered against the inserts that follow it.
     */
    @SuppressLint("NonConstantResourceId")
    public static void deleteAll() {
        dbExecutor.execute(new Runnable() {
            @Override
            public void run() {
                scientificProgrammeDAO.deleteSciPro();
            }
        });
    }

    /**
     * Same threading as deleteAll: each row is stored on dbExecutor, using the static DAO from
     * onCreate.
     */
    public static void insertAll(final SciProg sciProg) {
        dbExecutor.execute(new Runnable() {
            @Override
            public void run() {
                scientificProgrammeDAO.insertSciPro(sciProg);
            }
        });
    }

    /**
     * The DAO is assigned before initViews because initViews may start a fetch or queue a list
     * read, and both use it.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scientific_program);
        AppControllers.initialize(getApplicationContext());
        AocnIanConDB db = AocnIanConDB.Companion.getInstance(getApplication());
        if (db != null) {
            scientificProgrammeDAO = db.scientificProgrammeDao();
        }

        initViews();

        // fab is looked up inside initViews, so its listener can only be attached after that call;
        // a tap runs the whole fetch again.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callServiceData();
            }
        });

        // Attributes.sci_login is set to false here and again in onResume, so it is false each
        // time this screen comes to the front.
        Attributes.sci_login = false;

    }

    /**
     * Wires the toolbar, day spinner, hall buttons and list, then chooses between a network fetch
     * and a local read. The spinner listener added by addItemsToSpinner and dayListener both end
     * in updateList with the shared date.
     */
    private void initViews() {
        spinner_nav = findViewById(R.id.spinner_nav);
        toolbar = findViewById(R.id.sp_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        addItemsToSpinner();
        imgClose = findViewById(R.id.imgClose);
        filterTitle = findViewById(R.id.filterTitle);
        llFilter = findViewById(R.id.llFilter);
        tvHallDetails = findViewById(R.id.tvHallDetails);

        // Picks the day from the device date: on "2022-11-05" the spinner moves to index 2; on any
        // date outside the four conference days, date falls back to "2022-11-03" and the spinner
        // keeps its first item, so both agree on day 1.
        date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        switch (date) {
            case "2022-11-03": spinner_nav.setSelection(0); break;
            case "2022-11-04": spinner_nav.setSelection(1); break;
            case "2022-11-05": spinner_nav.setSelection(2); break;
            case "2022-11-06": spinner_nav.setSelection(3); break;
            default: date = "2022-11-03"; break;
        }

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
        recyclerView = findViewById(R.id.recyclerView);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getBaseContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The listener is attached before the check below, so that checking rbHall1 sets the hall
        // label and queues a read of Hall A for date.
        sgDays.setOnCheckedChangeListener(dayListener);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeFilter();
            }
        });

        // check notifies dayListener only when it changes the checked button; in that case strHall
        // becomes "Hall A" and a read for date is queued.
        sgDays.check(R.id.rbHall1);

        Log.i("ckm=>oncreate", "InsideOncre");

        // getData sets this flag once a reply has been parsed in full; while it is false each
        // visit fetches, and once it is true the stored table is only read for date and strHall.
        if (!getApp().isInitSciProg()) {
            callServiceData();
        } else {
            updateList(date,strHall);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        Attributes.sci_login = false;

    }


    /**
     * Checks connectivity first; when offline nothing is fetched and the stored table stays as it
     * is. Each call creates its own single-thread executor to run getData.
     */
    public void callServiceData() {
        if (NetworkConnection.isNetworkAvailable(ScientificProgram.this)) {
            // Inside Non-UI
            Executors.newSingleThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    getData();
                }
            });

        } else {
            longToast("Unable to connect. Please check your internet connection!");

        }
    }

    /*   API   */
    private void getData() {
        // This runs on the executor thread started by callServiceData. Volley delivers both
        // listeners on the main thread, where the dialog is closed once the reply or the error
        // arrives.
        showProgDialog(ScientificProgram.this);
        // Runs once per reply. The reply must be a JSON object whose message and status_code
        // compare as strings, and on success an array session_details whose objects carry every
        // key read below.
        Response.Listener<String> successListener = new Response.Listener<String>() {
            @SuppressLint("StringFormatInvalid")
            @Override
            public void onResponse(String response) {

                Log.i("SCI_RESPONSE", response);
                try {
                    JSONObject json = new JSONObject(response);
                    // getString throws JSONException when either key is missing, and the catch
                    // turns that into a toast before deleteAll is reached, so the table is
                    // untouched.
                    String message = json.getString("message");
                    String status_code = json.getString("status_code");

                    if (message.equals("Success") && status_code.equals("200")) {
                        // The stored sessions are cleared only when message is "Success" and
                        // status_code is "200". Any other reply leaves the local table as it was
                        // and shows the server's message.
                        deleteAll();

                        // getJSONArray throws when session_details is missing; deleteAll has
                        // already been queued by then, so the table is emptied with no rows queued
                        // to replace it.
                        JSONArray jsonArray = json.getJSONArray("session_details");
                        Log.i("JsonArray", ""+jsonArray);
                        // getString and getInt throw JSONException when a key is missing, which
                        // ends this loop and closes the dialog with a message. Rows already passed
                        // to insertAll stay stored, and setInitSciProg is not reached, so if it was
                        // not already set the next visit fetches again.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // A new object per row matters: insertAll stores it later on
                            // dbExecutor, so reusing one object would let later rows overwrite
                            // earlier ones before they are written.
                            sciProg = new SciProg();
                            sciProg.setMainSessionId(jsonObject.getInt("main_session_id"));
                            sciProg.setSessionName(jsonObject.getString("session_name"));
                            sciProg.setTitle(jsonObject.getString("title"));
                            sciProg.setType(jsonObject.getString("type"));
                            sciProg.setHall(jsonObject.getString("hall"));
                            // The moderator comes from key "mode", and "penalist" and "panellist"
                            // are two separate keys kept in two separate fields.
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
                            // Every fetched row starts with favorite 0; deleteAll was queued on
                            // dbExecutor ahead of these inserts.
                            sciProg.setFavorite(0);
                            sciProg.setTrack(jsonObject.getString("track"));
                            // Both start times are stored twice: as received, and as converted by
                            // Attributes.Companion.parseTime into sessionStartTime24 and
                            // startTime24.
                            sciProg.setSessionStartTime24(Attributes.Companion.parseTime(jsonObject.getString("s_start_time")));
                            sciProg.setStartTime24(Attributes.Companion.parseTime(jsonObject.getString("start_time")));

                            insertAll(sciProg);
                        }

                        // Reached only when every row parsed, so later visits read the table
                        // instead of fetching.
                        getApp().setInitSciProg(true);
                        // Resets the hall to Hall A; if another hall was checked this runs
                        // dayListener, whose read may happen before the queued inserts finish, and
                        // the read queued below then replaces that result.
                        sgDays.check(R.id.rbHall1);
                        // insertAll stores the rows on dbExecutor, so the list is re-read once it
                        // has stored them all. This explicit call is also needed because check()
                        // on a button that is already checked does not notify dayListener.
                        dbExecutor.execute(new Runnable() {
                            public void run() {
                                // updateList posts once more to handler, so the actual read runs
                                // on the main thread after this post.
                                handler.post(new Runnable() {
                                    public void run() {
                                        updateList(date,"Hall A");
                                    }
                                });
                            }
                        });
                        // The dialog closes right after the work is queued, which can be before
                        // every row has been stored.
                        closeProgDialog(ScientificProgram.this);
                    } else {
                        closeProgDialog(ScientificProgram.this);
                        shortToast(message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    closeProgDialog(ScientificProgram.this);
                    shortToast("Unable to read the programme, please try again");
                }
            }

        };
        // Any Volley failure, including the single timed-out attempt, lands here; the stored table
        // and the init flag are left unchanged.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                closeProgDialog(ScientificProgram.this);
                shortToast("No Internet Connection Please try again later..");
            }

        };
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://sessions.example/server.php/api/session_details", successListener, errorListener);
        Log.i("STRINGREQUESTURL1", "" + stringRequest);

        // retry() rethrows, so after a timeout Volley hands the error to errorListener
        // instead of trying again. The attempt may wait up to 50000 ms, and the retry count of
        // 50000 is only the figure the policy reports.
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

        AppControllers.getInstance().add(stringRequest);

    }

    /**
     * Reads the rows for one day and hall and swaps them into the list. The white tint marks
     * day-and-hall mode, the opposite of the gray set by showDataByTrack. The read is posted to
     * handler, so it runs on the main thread after whatever is already queued there. Each call
     * with rows builds a new adapter, so a search typed against the previous adapter is not
     * carried over; on an empty result the previous adapter stays attached but hidden.
     */
    private void updateList(final String strDate, final String strHall) {
        sgDays.setTintColor(getResources().getColor(R.color.white));

        handler.post(new Runnable() {
            @Override
            public void run() {
                sciProgList = scientificProgrammeDAO.getSciProData(strDate, strHall);
                if (sciProgList.isEmpty()) {
                    lblEmptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    lblEmptyView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);

                    sciProgAdapter = new SciProgRecyclerAdapter(ScientificProgram.this, (ArrayList<SciProg>) sciProgList);
                    ScientificProgram.this.recyclerView.setAdapter(sciProgAdapter);
                    sciProgAdapter.notifyDataSetChanged();
                }
            }
        });


    }

    /**
     * Maps the checked hall button to the hall name passed to the DAO and to a label that depends
     * on date. Hall names are fixed per button while labels vary by day: rbHall2 on "2022-11-04"
     * is labelled "HALL 1" but still queries "Hall B". Since date is always one of the four days,
     * each inner switch sets the label.
     */
    RadioGroup.OnCheckedChangeListener dayListener=new RadioGroup.OnCheckedChangeListener() {
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId){
                case R.id.rbHall1:
                    showaftersearch = false;


                    switch (date) {
                        case "2022-11-03": tvHallDetails.setText("HALL A: Ballroom 1+2+3 at JW Marriott"); break;
                        case "2022-11-04": tvHallDetails.setText("HALL A: Ballroom 1+2+3 at JW Marriott"); break;
                        case "2022-11-05": tvHallDetails.setText("HALL A: Ballroom 1+2+3 at JW Marriott"); break;
                        case "2022-11-06": tvHallDetails.setText("HALL A: Ballroom 1+2 at JW Marriott"); break;
                    }
                    strHall = "Hall A";
                    updateList(date, strHall);
                    break;
                case R.id.rbHall2:
                    showaftersearch = false;


                    // On "2022-11-03" every button except rbHall1 shows "-" as its label.
                    switch (date) {
                        case "2022-11-03": tvHallDetails.setText("-"); break;
                        case "2022-11-04": tvHallDetails.setText("HALL 1: Peacock Ballroom 1 at Pullman"); break;
                        case "2022-11-05": tvHallDetails.setText("HALL 1: Peacock Ballroom 1 at Pullman"); break;
                        case "2022-11-06": tvHallDetails.setText("HALL B: Ballroom 3A at JW Marriott"); break;
                    }

                    strHall = "Hall B";
                    updateList(date, strHall);
                    break;
                case R.id.rbHall3:
                    showaftersearch = false;


                    switch (date) {
                        case "2022-11-03": tvHallDetails.setText("-"); break;
                        case "2022-11-04": tvHallDetails.setText("HALL 2: Peacock Ballroom 2 at Pullman"); break;
                        case "2022-11-05": tvHallDetails.setText("HALL 2: Peacock Ballroom 2 at Pullman"); break;
                        case "2022-11-06": tvHallDetails.setText("HALL C: Ballroom 3B at JW Marriott"); break;
                    }

                    strHall = "Hall C";
                    updateList(date, strHall);
                    break;
                case R.id.rbHall4:
                    showaftersearch = false;


                    switch (date) {
                        case "2022-11-03": tvHallDetails.setText("-"); break;
                        case "2022-11-04": tvHallDetails.setText("HALL B: Studio 1 at JW Marriott"); break;
                        case "2022-11-05": tvHallDetails.setText("HALL B: Studio 1 at JW Marriott"); break;
                        case "2022-11-06": tvHallDetails.setText("HALL D: Studio 1 at JW Marriott"); break;
                    }

                    strHall = "Hall D";
                    updateList(date, strHall);
                    break;
                case R.id.rbHall5:
                    showaftersearch = false;


                    switch (date) {
                        case "2022-11-03": tvHallDetails.setText("-"); break;
                        case "2022-11-04": tvHallDetails.setText("HALL C: Studio 3 at JW Marriott"); break;
                        case "2022-11-05": tvHallDetails.setText("HALL C: Studio 3 at JW Marriott"); break;
                        case "2022-11-06": tvHallDetails.setText("HALL E: Studio 3 at JW Marriott"); break;
                    }

                    strHall = "Hall E";
                    updateList(date, strHall);
                    break;
                case R.id.rbHall6:
                    showaftersearch = false;


                    switch (date) {
                        case "2022-11-03": tvHallDetails.setText("-"); break;
                        case "2022-11-04": tvHallDetails.setText("HALL E: Studio 5+6 at JW Marriott"); break;
                        case "2022-11-05": tvHallDetails.setText("HALL E: Studio 5+6 at JW Marriott"); break;
                        case "2022-11-06": tvHallDetails.setText("HALL F: Studio 4 at JW Marriott"); break;
                    }

                    strHall = "Hall F";
                    updateList(date, strHall);
                    break;
                case R.id.rbHall7:
                    showaftersearch = false;


                    switch (date) {
                        case "2022-11-03": tvHallDetails.setText("-"); break;
                        case "2022-11-04": tvHallDetails.setText("HALL F: Studio 7 at JW Marriott"); break;
                        case "2022-11-05": tvHallDetails.setText("HALL F: Studio 7 at JW Marriott"); break;
                        case "2022-11-06": tvHallDetails.setText("HALL G: Studio 5+6 at JW Marriott"); break;
                    }

                    strHall = "Hall G";
                    updateList(date, strHall);
                    break;
                case R.id.rbHall8:
                    showaftersearch = false;


                    switch (date) {
                        case "2022-11-03": tvHallDetails.setText("-"); break;
                        case "2022-11-04": tvHallDetails.setText("HALL D: Studio 4 at JW Marriott"); break;
                        case "2022-11-05": tvHallDetails.setText("HALL D: Studio 4 at JW Marriott"); break;
                        case "2022-11-06": tvHallDetails.setText("-"); break;
                    }

                    // rbHall8 queries "Hall H" and shows "-" on both day 1 and day 4.
                    strHall = "Hall H";
                    updateList(date, strHall);
                    break;
            }
        }
    };

    /**
     * Styles the Speaker and Track item titles with a text appearance and white colour, and wires
     * the search action to this activity's query callbacks; returning true shows the menu.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.session_filter_menu, menu);

        MenuItem item = menu.findItem(R.id.menuOptSpeaker);
        SpannableString s = new SpannableString("Speaker");
        s.setSpan(new TextAppearanceSpan(this, R.style.MyCustomTabTextAppearance), 0, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.white)), 0, s.length(), 0);
        item.setTitle(s);

        MenuItem item1 = menu.findItem(R.id.menuOptTrack);
        SpannableString s1 = new SpannableString("Track");
        s1.setSpan(new TextAppearanceSpan(this, R.style.MyCustomTabTextAppearance), 0, s1.length(), 0);
        s1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.white)), 0, s1.length(), 0);
        item1.setTitle(s1);

        final MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        myActionMenuItem.setVisible(true);
        SearchView searchView = (SearchView) myActionMenuItem.getActionView();
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Search");

        return true;
    }

    /**
     * The four labels are in day order, so positions 0 to 3 map to "2022-11-03" through
     * "2022-11-06" in onItemSelected, the same indexes initViews passes to setSelection.
     */
    public void addItemsToSpinner() {
        ArrayList<String> list = new ArrayList<String>();
        list.add("Day 1 - 3rd Nov");
        list.add("Day 2 - 4th Nov");
        list.add("Day 3 - 5th Nov");
        list.add("Day 4 - 6th Nov");

        CustomToolbarSpinnerAdapter customAdapter = new CustomToolbarSpinnerAdapter(getApplicationContext(), list);
        spinner_nav.setAdapter(customAdapter);

        spinner_nav.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int posi = parent.getSelectedItemPosition();

                // check runs dayListener before date is reassigned below, so when another hall was
                // checked it queues a read of Hall A for the old day; the updateList call below
                // queues the new day after it on the same handler and overwrites the label, so the
                // screen ends on the chosen day.
                sgDays.check(R.id.rbHall1);
                switch (posi) {
                    case 0:
                        date = "2022-11-03";
                        tvHallDetails.setText("HALL A: Ballroom 1+2+3 at JW Marriott");
                        updateList(date, "Hall A");
                        break;
                    case 1:
                        date = "2022-11-04";
                        tvHallDetails.setText("HALL A: Ballroom 1+2+3 at JW Marriott");
                        updateList(date, "Hall A");
                        break;
                    case 2:
                        date = "2022-11-05";
                        tvHallDetails.setText("HALL A: Ballroom 1+2+3 at JW Marriott");
                        updateList(date, "Hall A");
                        break;
                    case 3:
                        date = "2022-11-06";
                        tvHallDetails.setText("HALL A: Ballroom 1+2 at JW Marriott");
                        updateList(date, "Hall A");

                        break;
                }


            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });



    }
    /**
     * Home opens MainActivity and closes this screen; the two filter items open their pickers.
     * Every item, handled or not, is also passed to super.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                gotoScreen(ScientificProgram.this, MainActivity.class);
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

    @Override
    public boolean onQueryTextSubmit(String query) {
        // No adapter exists until a non-empty list has been shown
        if (sciProgAdapter != null) {
            sciProgAdapter.getFilter().filter(query);
        }
        return true;
    }

    /**
     * Filters on each keystroke against whichever adapter was built last: the day-and-hall list
     * or, in track mode, the track results.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (sciProgAdapter != null) {
            sciProgAdapter.getFilter().filter(newText);
        }
        return true;
    }

    /**
     * Loads track names from the DAO on a new single-thread executor, then posts to the main
     * thread a dialog that lists them with a search box. If getTracks throws, sciProgrammes keeps
     * its previous value, which may be the speaker values from showSpeakers.
     */
    private void showTracks() {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Handler uiHandler = new Handler(Looper.getMainLooper());
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    sciProgrammes = scientificProgrammeDAO.getTracks();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        final Dialog dialog = new Dialog(ScientificProgram.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(true);
                        dialog.setContentView(R.layout.custom_alertdialog);
                        final ListView list = dialog.findViewById(R.id.lv1);
                        final EditText search = dialog.findViewById(R.id.inputSearch);
                        // The post happens after the DAO read on the executor, so sciProgrammes
                        // already holds the fresh result when this adapter is built.
                        final ArrayAdapter<String> track_adapter = new ArrayAdapter<String>(ScientificProgram.this, R.layout.list, R.id.listItem, sciProgrammes);
                        list.setAdapter(track_adapter);
                        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long listid) {

                                // The picked track name goes to showDataByTrack, which replaces
                                // the session list until closeFilter is called.
                                String itemValue = (String) parent.getItemAtPosition(position);
                                Log.i("ckm=>search_Click", itemValue);
                                showDataByTrack(itemValue);
                                dialog.dismiss();

                            }
                        });
                        dialog.show();
                        // Both callbacks filter: beforeTextChanged passes the text as it was
                        // before the edit and onTextChanged the text after it, so the list follows
                        // what is typed.
                        search.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence cs, int arg1, int arg2,
                                                          int arg3) {
                                track_adapter.getFilter().filter(cs);
                            }

                            @Override
                            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                                track_adapter.getFilter().filter(cs);

                            }

                            @Override
                            public void afterTextChanged(Editable arg0) {
                            }
                        });

                    }
                });
            }
        });

    }

    /**
     * The gray tint marks track mode. spinner_nav is hidden only when the track has sessions; an
     * empty result still shows llFilter with the empty label. If the DAO throws, sciProgList keeps
     * its previous contents.
     */
    private void showDataByTrack(String strTrack) {
        sgDays.setTintColor(getResources().getColor(R.color.gray));

        // A new executor per call does the DAO read, and the result is posted back through a
        // main-looper handler.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Handler uiHandler = new Handler(Looper.getMainLooper());
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    sciProgList = scientificProgrammeDAO.getSciProDataByTrack(strTrack);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                uiHandler.post(new Runnable() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void run() {
                        llFilter.setVisibility(View.VISIBLE);
                        filterTitle.setText("Tracked by "+strTrack);

                        if (sciProgList.isEmpty() || sciProgList.size() == 0) {
                            lblEmptyView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            spinner_nav.setVisibility(View.GONE);

                            // Building a new adapter here means the toolbar search now filters the
                            // track results.
                            sciProgAdapter = new SciProgRecyclerAdapter(ScientificProgram.this, (ArrayList<SciProg>) sciProgList);
                            ScientificProgram.this.recyclerView.setAdapter(sciProgAdapter);
                            lblEmptyView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }

                    }
                });

            }
        });


    }

    /**
     * Leaves track mode: restores the white tint, shows the spinner and hides the filter bar, then
     * reloads date and strHall. Track mode never changes those two, so the day and hall from
     * before are shown again.
     */
    private void closeFilter() {
        sgDays.setTintColor(getResources().getColor(R.color.white));

        spinner_nav.setVisibility(View.VISIBLE);
        llFilter.setVisibility(View.GONE);
        updateList(date,strHall);
    }

    /**
     * Builds a sorted list of single speaker names, since one stored speaker value can hold
     * several names separated by commas. For values "B,A" and "C" the list becomes A, B, C. split
     * does not trim, so "B, A" yields " A", which sorts before every letter, and a name appears
     * once for each value that holds it.
     */
    public void showSpeakers() {

        // Created on the main thread and filled on the executor; the dialog is posted only after
        // filling ends, so it sees the finished list. If the DAO throws, the dialog opens with
        // whatever names were gathered before that.
        List<String> speakerNames = new ArrayList<String>();
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Handler uiHandler = new Handler(Looper.getMainLooper());
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    sciProgrammes = scientificProgrammeDAO.getSpeakers();
                    for (String s : sciProgrammes) {
                        if (s.contains(",")) {
                            String[] speakerList = s.split(",");
                            speakerNames.addAll(Arrays.asList(speakerList));
                        } else {
                            speakerNames.add(s);
                        }
                    }
                    Collections.sort(speakerNames);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        final Dialog dialog = new Dialog(ScientificProgram.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(true);
                        dialog.setContentView(R.layout.custom_alertdialog);
                        final ListView list = dialog.findViewById(R.id.lv1);
                        final EditText search = dialog.findViewById(R.id.inputSearch);
                        final ArrayAdapter<String> speakers_adapter = new ArrayAdapter<String>(ScientificProgram.this, R.layout.list, R.id.listItem, speakerNames);
                        list.setAdapter(speakers_adapter);
                        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long listid) {

                                String itemValue = (String) parent.getItemAtPosition(position);
                                Log.i("ckm=>search_Click", itemValue);
                                // The chosen name is passed to SpeakerDetailActivity under the
                                // extra key "speaker_name".
                                Intent i = new Intent(ScientificProgram.this, SpeakerDetailActivity.class);
                                i.putExtra("speaker_name", itemValue);
                                startActivity(i);
                                dialog.dismiss();

                            }
                        });
                        dialog.show();
                        search.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence cs, int arg1, int arg2,
                                                          int arg3) {
                                speakers_adapter.getFilter().filter(cs);
                            }

                            @Override
                            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                                speakers_adapter.getFilter().filter(cs);

                            }

                            @Override
                            public void afterTextChanged(Editable arg0) {
                            }
                        });

                    }
                });
            }
        });

    }

    /**
     * Runs the default back handling, then also opens MainActivity and finishes, the same as the
     * toolbar home button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        gotoScreen(ScientificProgram.this, MainActivity.class);
        finish();
    }
}
