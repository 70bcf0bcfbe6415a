/*
 * Static wrapper over one private preferences file. It holds the member's string values and three
 * flags that tell whether favourites, questions and notes were loaded. initialize must run before
 * any other call, because every method reads the shared field.
 */
package com.zenvetor.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The member's saved values (member_id, reg_no, r_no, ...) and whether each member list was
 * loaded from the server. A missing value reads as "" (or false).
 */
public class SharedPreference {

    private static final String FILE = "member_preferences";
    private static final String FAV_LOADED = "fav_loaded";
    private static final String QUES_LOADED = "ques_loaded";
    private static final String NOTES_LOADED = "notes_loaded";

    /**
     * Null until initialize runs, so any get or save before then throws a NullPointerException.
     */
    private static SharedPreferences preferences;

    public static void initialize(Context context) {
        // Uses the application context, so the static field never holds on to the activity that
        // called it.
        preferences = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String get(String key) {
        return preferences.getString(key, "");
    }

    public static void save(String key, String value) {
        // apply updates the in-memory values at once and writes to disk later, so a get right
        // after a save already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public static boolean getFav() {
        return preferences.getBoolean(FAV_LOADED, false);
    }

    public static void setFav(boolean loaded) {
        preferences.edit().putBoolean(FAV_LOADED, loaded).apply();
    }

    public static boolean getQues() {
        return preferences.getBoolean(QUES_LOADED, false);
    }

    public static void setQues(boolean loaded) {
        preferences.edit().putBoolean(QUES_LOADED, loaded).apply();
    }

    public static boolean getNotes() {
        return preferences.getBoolean(NOTES_LOADED, false);
    }

    public static void setNotes(boolean loaded) {
        preferences.edit().putBoolean(NOTES_LOADED, loaded).apply();
    }

    /**
     * Forgets every saved member value, as on logout.
     */
    public static void clear() {
        // Also removes the three loaded flags. After clear, getFav, getQues and getNotes all read
        // false, and every get returns "".
        preferences.edit().clear().apply();
    }
}
