/*
 * Signs a member in from a registration number and password, then copies the member's profile,
 * favourites, questions and notes from the server into the local database. onCreate sets up the
 * DAOs and views. The login button or the keyboard's done action runs isValidationSuccess, and if
 * it passes, loginData posts the credentials with a device identifier. On the success message it
 * rewrites the login row, saves ids in preferences, queues favouritesData, questionsData and
 * notesData, and opens the next screen. Each fetch clears its own table and inserts one row per
 * array entry. Every table write is posted to the main looper, so a clear runs before any insert
 * posted after it from that thread.
 */
package com.zenvetor.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zenvetor.AocnIanConDB;
import com.zenvetor.R;
import com.zenvetor.dao.LoginDAO;
import com.zenvetor.dao.MyFavouritesDAO;
import com.zenvetor.dao.MyNotesDAO;
import com.zenvetor.dao.MyQuestionsDAO;
import com.zenvetor.models.Login;
import com.zenvetor.models.MyFavourites;
import com.zenvetor.models.MyNotes;
import com.zenvetor.models.Questions;
import com.zenvetor.utils.AppControllers;
import com.zenvetor.utils.Attributes;
import com.zenvetor.utils.BaseActivity;
import com.zenvetor.utils.NetworkConnection;
import com.zenvetor.utils.SharedPreference;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the form views, four DAOs kept in static fields, and the last row object built for each
 * table.
 */
public class LoginActivity extends BaseActivity {

    /**
     * mobEt is the second field; its text is sent as password, and validation prompts for an email
     * or mobile when it is empty.
     */
    TextInputEditText registrationEt, mobEt;
    Button btnLogin;
    TextView tvBack;
    /**
     * Replaced in onCreate by the launching intent's extras, which is null when the intent carries
     * none.
     */
    private Bundle extras = new Bundle();
    CheckBox chkKeepMeLogIn;

    /**
     * Static, so DAOs set by one instance stay visible to later instances; they are assigned only
     * when the database instance is not null, and every write helper uses them directly.
     */
    private static LoginDAO loginDAO;
    private static MyFavouritesDAO myFavouritesDAO;
    private static MyQuestionsDAO myQuestionsDAO;
    private static MyNotesDAO myNotesDAO;
    /**
     * Each of these is rebuilt before every insert and handed to a helper whose final parameter
     * the queued runnable captures, so reassigning the field for the next entry does not change a
     * row already queued.
     */
    private Login login;
    private MyFavourites favourites;
    private Questions questions;
    private MyNotes myNotes;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Both singletons are set up before any request is queued on AppControllers or any value
        // written through SharedPreference.
        AppControllers.initialize(getApplicationContext());
        SharedPreference.initialize(getApplicationContext());
        // If getInstance returns null, the static DAO fields keep whatever an earlier instance
        // set, or stay null.
        AocnIanConDB aocnIanConDB = AocnIanConDB.Companion.getInstance(getApplication());
        if (aocnIanConDB != null) {
            loginDAO = aocnIanConDB.loginDao();
            myFavouritesDAO = aocnIanConDB.myFavDao();
            myQuestionsDAO = aocnIanConDB.myQuestionsDao();
            myNotesDAO = aocnIanConDB.myNotesDao();
        }
        extras = getIntent().getExtras();
        initViews();


        // API 29 (Q) and later read Settings.Secure.ANDROID_ID, and earlier versions go through
        // getMyImeiNO; loginData uses the same split to choose device_token.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            @SuppressLint("HardwareIds") String android_Id = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            Log.e("IMEI", android_Id);

        } else {
            Log.e("IMEI", getMyImeiNO(LoginActivity.this));
        }

    }

    /**
     * Binds the form and its three actions; the done key on the second field and the login button
     * share one validate-then-login path.
     */
    private void initViews() {

        registrationEt = findViewById(R.id.edit_text_registration);
        mobEt = findViewById(R.id.edit_text_password);
        btnLogin = findViewById(R.id.btnLogin);
        tvBack = findViewById(R.id.tvBack);
        chkKeepMeLogIn = findViewById(R.id.chkKeepMeLogIn);

        mobEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the action even when validation fails; any other action
                // id returns false and gets default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                    hideKeyboard(mobEt);
                    if (isValidationSuccess()) {
                        loginData();
                    }
                    return true;
                }
                return false;
            }
        });

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(btnLogin);
                if (isValidationSuccess()) {
                    loginData();
                }
            }
        });


        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this screen only; no saved login state is changed.
                finish();
            }
        });

    }

    /**
     * Sends reg_no, password and device_token as a JSON body and branches on the exact message
     * text of the reply. Only the success message writes data or navigates; the two known failure
     * messages close the progress dialog and show a toast.
     */
    @SuppressLint("HardwareIds")
    private void loginData() {


        String deviceId;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            deviceId = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID); // for 29 version or above version

        } else {
            deviceId = getMyImeiNO(LoginActivity.this); // for versions below 29

        }
        Log.i("IMEI", "" + deviceId);

        // This dialog is closed on the success path before the three fetches show it again, and in
        // both failure branches and the error listener.
        showProgDialog(LoginActivity.this);
        Map<String, String> jsonMap = new HashMap<>();

        // Both field values are trimmed before sending, so surrounding spaces never reach the
        // server.
        jsonMap.put("reg_no", registrationEt.getText().toString().trim());
        jsonMap.put("password", mobEt.getText().toString().trim());
        jsonMap.put("device_token", deviceId);
        Log.i("ckm=>loginjson", "" + jsonMap.get("reg_no"));

        // The map becomes the request body, so all three values are sent as JSON strings.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                "https://api.example/AOCN-IANCON-2022/server.php/api/login",
                new JSONObject(jsonMap),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("ServerResponse", "" + response);

                        try {
                            // The branch is picked by comparing the whole message string; a
                            // message that matches none of the three runs no branch.
                            if (response.getString("message").equals("Successfully Logged in!")) {


                                // Posted to the main looper ahead of insertLogin below, so the old
                                // login rows are removed before the new one is written.
                                deleteAll(1);

                                // getString and getInt throw JSONException when a key is missing;
                                // the catch prints the trace, and the rest of the branch,
                                // navigation included, is skipped.
                                JSONObject jsonObject = response.getJSONObject("data");
                                String regNo = jsonObject.getString("AOCN_IANCON_reg_no");
                                // member_id is stored on every login, as the member actions need it;
                                // reg_no only when keep-me-logged-in is checked, and without it the
                                // application forgets member_id at its next start.
                                SharedPreference.save("member_id", jsonObject.getString("id"));
                                if (chkKeepMeLogIn.isChecked()) {
                                    SharedPreference.save("reg_no", regNo);
                                    getApp().setRegNo(regNo);

                                }
                                Log.i("ckm=>loginregno", regNo);
                                Log.i("JsonObject", "" + jsonObject);

                                // Each setter copies one key of the data object; id is read as an
                                // int here and again for the three fetches.
                                login = new Login();
                                login.setMemberId(jsonObject.getInt("id"));
                                login.setTitle(jsonObject.getString("title"));
                                login.setFname(jsonObject.getString("fname"));
                                login.setLname(jsonObject.getString("lname"));
                                login.setEmail(jsonObject.getString("email"));
                                login.setMobile(jsonObject.getString("mobile"));
                                login.setRegNo(regNo);
                                login.setCity(jsonObject.getString("city"));
                                login.setRegType(jsonObject.getString("reg_type"));
                                login.setLoginCount(jsonObject.getString("login_count"));
                                login.setCreatedAt(jsonObject.getString("created_at"));
                                login.setUpdatedAt(jsonObject.getString("updated_at"));
                                insertLogin(login);

                                shortToast("Login Success");
                                closeProgDialog(LoginActivity.this);

                                // The three fetches are queued back to back and run independently;
                                // their replies can arrive in any order, and none waits for
                                // another.
                                favouritesData(String.valueOf(jsonObject.getInt("id")));

                                questionsData(String.valueOf(jsonObject.getInt("id")));

                                notesData(String.valueOf(jsonObject.getInt("id")));


                                SharedPreference.save("r_no", regNo);
                                // Sets the application's reg no on every login, so the
                                // keep-me-logged-in box only decides whether the reg_no preference
                                // is saved.
                                getApp().setRegNo(regNo);

                                // A pending workshop login takes priority over a
                                // scientific-program login, and only the flag that was used is
                                // cleared. Example: with both flags true, WorkShopActivity opens
                                // and sci_login stays true for the next login.
                                if (Attributes.workshop_login) {
                                    startActivity(new Intent(LoginActivity.this, WorkShopActivity.class));
                                    finish();
                                    Attributes.workshop_login = false;
                                } else if (Attributes.sci_login) {
                                    startActivity(new Intent(LoginActivity.this, ScientificProgram.class));
                                    finish();
                                    Attributes.sci_login = false;
                                } else {
                                    startActivity(new Intent(LoginActivity.this, Dashboard.class));
                                    finish();
                                }
                            } else if (response.getString("message").equals("Maximum capacity of device login is exceeded!")) {
                                // This message is shown as the server sent it, while the
                                // unable-to-login message is replaced by a fixed toast.
                                closeProgDialog(LoginActivity.this);
                                shortToast(response.getString("message"));

                            } else if (response.getString("message").equals("Unable to login!")) {
                                closeProgDialog(LoginActivity.this);
                                shortToast("Invalid Credentials");

                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley error, including a timeout or an HTTP error status, reaches here and
                // is reported as a connection problem.
                error.printStackTrace();
                closeProgDialog(LoginActivity.this);
                Toast.makeText(getApplicationContext(), "No Internet Connection Please try again later..", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return super.getParams();
            }
        };

        // Each attempt may wait up to 50000 ms. retry rethrows the error at once, so a failed
        // attempt is never repeated, whatever count is returned, and the failure goes to the error
        // listener.
        jsonObjectRequest.setRetryPolicy(new com.android.volley.RetryPolicy() {
            public int getCurrentTimeout() {
                return 50000;
            }

            public int getCurrentRetryCount() {
                return 50000;
            }

            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }
        });

        // Queued on the request queue from AppControllers; loginData returns at once, and all
        // further work happens in the listeners.
        AppControllers.getInstance().add(jsonObjectRequest);
    }

    /**
     * Fetches the member's favourites by member_id and replaces the local favourites table with
     * them. A reply counts as success only when status_code reads "200" and message reads
     * "success"; otherwise nothing is cleared or written.
     */
    private void favouritesData(String memId) {

        showProgDialog(LoginActivity.this);
        Map<String, String> jsonMap = new HashMap<>();

        jsonMap.put("member_id", memId);
        Log.i("ckm=>favouritesJson", "" + jsonMap);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                "https://api.example/AOCN-IANCON-2022/server.php/api/get_favourites",
                new JSONObject(jsonMap),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("ServerResponse", "" + response);

                        try {
                            if (response.getString("status_code").equals("200") && response.getString("message").equals("success")) {

                                // The clear runs even when the array is empty, so an empty reply
                                // leaves the table empty.
                                deleteAll(2);

                                // The favourites flag is set before any row is inserted, and it is
                                // set for an empty list as well.
                                SharedPreference.setFav(true);
                                JSONArray jsonArray = response.getJSONArray("data");
                                Log.i("fav=>JsonArray", "" + jsonArray);

                                // The length check only skips an empty loop. A key missing from
                                // one entry throws JSONException and stops the loop, and the
                                // entries before it stay queued for insert.
                                if (jsonArray.length() != 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                                        favourites = new MyFavourites();
                                        favourites.setMemberId(jsonObject.getInt("member_id"));
                                        favourites.setTopicId(jsonObject.getString("topic_id"));
                                        favourites.setFav(jsonObject.getString("is_fav"));
                                        favourites.setTopic(jsonObject.getString("topic"));
                                        favourites.setSpeaker(jsonObject.getString("speaker"));
                                        favourites.setSessionId(jsonObject.getInt("main_session_id"));
                                        favourites.setStartTime(jsonObject.getString("start_time"));
                                        favourites.setEndTime(jsonObject.getString("end_time"));
                                        // regNo is read from the "r_no" preference, which every
                                        // login writes before this reply arrives.
                                        favourites.setRegNo(SharedPreference.get("r_no"));
                                        favourites.setSessionName(jsonObject.getString("session_name"));
                                        favourites.setTitle(jsonObject.getString("title"));
                                        favourites.setType(jsonObject.getString("type"));
                                        favourites.setHall(jsonObject.getString("hall"));
                                        favourites.setChairman(jsonObject.getString("chairman"));
                                        // All three fetches read the date from the key start_Date,
                                        // with a capital D.
                                        favourites.setStartDate(jsonObject.getString("start_Date"));
                                        insertFav(favourites);
                                    }
                                }
                                // The dialog closes once every row has been queued, which can be
                                // before the rows are written.
                                closeProgDialog(LoginActivity.this);

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                closeProgDialog(LoginActivity.this);
                shortToast("No Internet Connection Please try again later..");

            }
        });

        jsonObjectRequest.setRetryPolicy(new com.android.volley.RetryPolicy() {
            public int getCurrentTimeout() {
                return 50000;
            }

            public int getCurrentRetryCount() {
                return 50000;
            }

            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }
        });

        AppControllers.getInstance().add(jsonObjectRequest);
    }


    /**
     * Follows the favouritesData flow for the questions table: clear with code 3, set the
     * questions flag, and insert one Questions row per entry, each carrying the question text.
     */
    private void questionsData(String memId) {

        showProgDialog(LoginActivity.this);
        Map<String, String> jsonMap = new HashMap<>();

        jsonMap.put("member_id", memId);
        Log.i("ckm=>favouritesJson", "" + jsonMap);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                "https://api.example/AOCN-IANCON-2022/server.php/api/get_questions",
                new JSONObject(jsonMap),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("ServerResponse", "" + response);

                        try {
                            if (response.getString("status_code").equals("200") && response.getString("message").equals("success")) {

                                // The clear and the flag run only on a success reply, so a failed
                                // fetch leaves previously stored questions untouched.
                                deleteAll(3);
                                SharedPreference.setQues(true);
                                JSONArray jsonArray = response.getJSONArray("data");
                                Log.i("JsonArray", "" + jsonArray);

                                if (jsonArray.length() != 0) {

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                                        questions = new Questions();
                                        questions.setMemberId(jsonObject.getInt("member_id"));
                                        questions.setTopicId(jsonObject.getString("topic_id"));
                                        questions.setQuestion(jsonObject.getString("question"));
                                        questions.setTopic(jsonObject.getString("topic"));
                                        questions.setSpeaker(jsonObject.getString("speaker"));
                                        questions.setSessionId(jsonObject.getInt("main_session_id"));
                                        questions.setStartTime(jsonObject.getString("start_time"));
                                        questions.setStartDate(jsonObject.getString("start_Date"));
                                        questions.setRegNo(SharedPreference.get("r_no"));
                                        questions.setSessionName(jsonObject.getString("session_name"));
                                        questions.setTitle(jsonObject.getString("title"));
                                        questions.setType(jsonObject.getString("type"));
                                        questions.setHall(jsonObject.getString("hall"));
                                        questions.setChairman(jsonObject.getString("chairman"));
                                        questions.setEndTime(jsonObject.getString("end_time"));
                                        insertQuestions(questions);

                                    }
                                }
                                closeProgDialog(LoginActivity.this);

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                closeProgDialog(LoginActivity.this);
                shortToast("No Internet Connection Please try again later..");

            }
        });

        jsonObjectRequest.setRetryPolicy(new com.android.volley.RetryPolicy() {
            public int getCurrentTimeout() {
                return 50000;
            }

            public int getCurrentRetryCount() {
                return 50000;
            }

            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }
        });

        AppControllers.getInstance().add(jsonObjectRequest);
    }


    /**
     * Follows the same flow for notes, using code 4 and the notes flag; each entry carries its
     * notes text.
     */
    private void notesData(String memId) {

        showProgDialog(LoginActivity.this);
        Map<String, String> jsonMap = new HashMap<>();

        jsonMap.put("member_id", memId);
        Log.i("ckm=>notesJson", "" + jsonMap);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                "https://api.example/AOCN-IANCON-2022/server.php/api/get_notes",
                new JSONObject(jsonMap),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("ServerResponse", "" + response);

                        try {
                            if (response.getString("status_code").equals("200") && response.getString("message").equals("success")) {

                                deleteAll(4);
                                SharedPreference.setNotes(true);
                                JSONArray jsonArray = response.getJSONArray("data");
                                Log.i("JsonArray", "" + jsonArray);

                                if (jsonArray.length() != 0) {

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                                        myNotes = new MyNotes();
                                        myNotes.setMemberId(jsonObject.getInt("member_id"));
                                        myNotes.setTopicId(jsonObject.getString("topic_id"));
                                        myNotes.setNotes(jsonObject.getString("notes"));
                                        myNotes.setTopic(jsonObject.getString("topic"));
                                        myNotes.setSpeaker(jsonObject.getString("speaker"));
                                        // Notes read the session from session_id, while favourites
                                        // and questions read main_session_id.
                                        myNotes.setSessionId(jsonObject.getInt("session_id"));
                                        myNotes.setStartTime(jsonObject.getString("start_time"));
                                        myNotes.setEndTime(jsonObject.getString("end_time"));
                                        myNotes.setRegNo(SharedPreference.get("r_no"));
                                        myNotes.setSessionName(jsonObject.getString("session_name"));
                                        myNotes.setTitle(jsonObject.getString("title"));
                                        myNotes.setType(jsonObject.getString("type"));
                                        myNotes.setHall(jsonObject.getString("hall"));
                                        myNotes.setChairman(jsonObject.getString("chairman"));
                                        myNotes.setStartDate(jsonObject.getString("start_Date"));
                                        insertNotes(myNotes);

                                    }
                                }
                                closeProgDialog(LoginActivity.this);

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                closeProgDialog(LoginActivity.this);
                shortToast("No Internet Connection Please try again later..");

            }
        });

        jsonObjectRequest.setRetryPolicy(new com.android.volley.RetryPolicy() {
            public int getCurrentTimeout() {
                return 50000;
            }

            public int getCurrentRetryCount() {
                return 50000;
            }

            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }
        });

        AppControllers.getInstance().add(jsonObjectRequest);
    }

    /**
     * Posts the insert to the main looper instead of running it inline, so it runs after any
     * deleteAll posted earlier from the same thread.
     */
    private void insertLogin(final Login login) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                loginDAO.insertData(login);
            }
        });
    }

    /**
     * The runnable captures the final parameter, so reusing the favourites field for the next
     * entry does not change this queued row.
     */
    private void insertFav(final MyFavourites myFavourites) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                myFavouritesDAO.insertFav(myFavourites);
            }
        });
    }

    private void insertQuestions(final Questions questions) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                myQuestionsDAO.insertQuestions(questions);
            }
        });
    }

    private void insertNotes(final MyNotes myNotes) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                myNotesDAO.insertNotes(myNotes);
            }
        });
    }

    // 1 = login, 2 = favourites, 3 = questions, 4 = notes
    private void deleteAll(final int table) {
        // The delete shares the main-looper queue with the insert helpers, so clears and inserts
        // run in the order they were posted; any table value other than 1 to 4 posts a runnable
        // that does nothing.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (table == 1) {
                    loginDAO.deleteLoginData();
                } else if (table == 2) {
                    myFavouritesDAO.deleteFav();
                } else if (table == 3) {
                    myQuestionsDAO.deleteQuestions();
                } else if (table == 4) {
                    myNotesDAO.deleteNotes();
                }
            }
        });
    }

    /**
     * Returns true only when both fields have text and a network is available; each failed check
     * shows its own toast and returns false. The registration field is checked first. Example:
     * with both fields empty, only "Enter Registration no." is shown.
     */
    public boolean isValidationSuccess() {
        if (isEmpty(registrationEt.getText().toString())) {
            shortToast("Enter Registration no.");
        } else if (isEmpty(mobEt.getText().toString())) {
            shortToast("Enter Email or Mobile");
        } else {
            // The network is checked last, so missing field values are reported before a lost
            // connection.
            if (NetworkConnection.isNetworkAvailable(LoginActivity.this)) {
                return true;
            } else {
                longToast("Check internet connection");
            }
        }
        return false;
    }
}
