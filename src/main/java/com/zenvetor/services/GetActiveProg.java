/*
 * Background service that, once started, polls a server on a timer for the currently active
 * sessions and topics and writes them into the local scientific programme table. onStartCommand
 * prepares the shared request queue and the DAO, then schedules a Runnable that reads the stored
 * programme, calls updateActiveProgramme when it has rows, and re-posts itself. The response
 * listener updates rows through the DAO. onDestroy clears the handler so polling stops.
 */
package com.zenvetor.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zenvetor.AocnIanConDB;
import com.zenvetor.dao.ScientificProgrammeDAO;
import com.zenvetor.models.SciProg;
import com.zenvetor.utils.AppControllers;
import com.zenvetor.utils.Attributes;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetActiveProg extends Service {

    /**
     * Static, so it is shared across instances; it is set only when the database instance is
     * non-null.
     */
    private static ScientificProgrammeDAO scientificProgrammeDAO;
    private List<SciProg> sciProg;

    Handler handler = new Handler();
    Runnable runnable;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Must run before updateActiveProgramme, because the request queue is built from the
        // context stored here.
        AppControllers.initialize(this);

        AocnIanConDB db = AocnIanConDB.Companion.getInstance(this);
        if (db != null) {
            scientificProgrammeDAO = db.scientificProgrammeDao();
        }

        // Refresh the active session and topic once a minute
        handler.postDelayed(runnable = new Runnable() {
            @Override
            public void run() {
                // Reads the stored programme on each tick; with no rows the server is not asked,
                // but the loop still re-posts itself below.
                sciProg = scientificProgrammeDAO.getScientificProgramme();
                if (!sciProg.isEmpty()) {
                    updateActiveProgramme();
                }
                handler.postDelayed(runnable, Attributes.apiDelayed);
            }
        }, Attributes.apiDelayed);

        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so the service works only as a started service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops every pending refresh, so a stopped service polls no more.
        handler.removeCallbacksAndMessages(null);
    }


    public void updateActiveProgramme() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                "https://api.example/AOCN-IANCON-2022/server.php/api/getActiveSessionAndTopic",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i("SCI_RESPONSE", response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            // Both fields are compared as strings; a missing key throws
                            // JSONException, which the catch below logs without touching the
                            // database.
                            if(obj.getString("message").equals("success") && obj.getString("status_code").equals("200")){

                                JSONArray jsonArray = obj.getJSONArray("data");

                                if(!(jsonArray.length() == 0)) {
                                    // Deactivation runs before the loop, so flags set by the loop
                                    // for the returned ids are not overwritten; an empty data
                                    // array skips both steps and leaves stored flags as they were.
                                    scientificProgrammeDAO.deactivateCurrentSession("0");
                                    scientificProgrammeDAO.deactivateCurrentTopic("0");
                                    Log.i("JsonArray", "" + jsonArray);

                                    for(int c = 0; c< jsonArray.length();c++) {
                                        JSONObject jsonObj = jsonArray.getJSONObject(c);
                                        // Each element carries the flag value and id for one
                                        // session and one topic, written straight into the
                                        // matching rows.
                                        scientificProgrammeDAO.activateCurrentSession(jsonObj.getString("current_session"), jsonObj.getString("session_id"));
                                        scientificProgrammeDAO.activateCurrentTopic(jsonObj.getString("public_is_active"), jsonObj.getString("topic_id"));

                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                    }
                });

        Log.i("STRINGREQUESTURL1", "" + stringRequest);

        // Gives a 50000 ms timeout; retry rethrows the error, so Volley reports the failure to the
        // error listener instead of trying again.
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
            public void retry(VolleyError error)

                    throws VolleyError {
                throw error;
            }
        });
        Log.i("SCI_PROGRAM", ""+stringRequest);
        AppControllers.getInstance().add(stringRequest);
    }
}
