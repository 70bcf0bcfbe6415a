/*
 * Holds one process-wide Volley request queue, built lazily from the first context passed to
 * initialize; getInstance needs initialize to have run first, since the queue is created from that
 * context.
 */
package com.zenvetor.utils;

import android.app.Application;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class AppControllers extends Application{

    static Context con;
    static RequestQueue queue;

    public static void initialize(Context context){
        if (con == null) {
            con = context;
        }
    }

    public static RequestQueue getInstance() {
        if (queue == null) {
            queue = Volley.newRequestQueue(con);
        }
        return queue;
    }
}
