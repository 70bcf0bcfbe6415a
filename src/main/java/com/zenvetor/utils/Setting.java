/*
 * Wraps the app's default SharedPreferences, storing a user id, a uuid, a Firebase token and two
 * boolean flags under fixed keys. Each setter commits synchronously, so the value is on disk when
 * it returns.
 */
package com.zenvetor.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Setting {

    private final SharedPreferences sharedPreferences;

    /**
     * These strings are the stored keys; renaming one loses values saved under the old key.
     */
    static final String USER_ID = "user_id";
    static final String UUID = "uuid";
    static final String FIREBASE_TOKEN = "firebase_token";
    static final String DEVICE_DETAILS = "device_details";
    static final String ANALYTICS_DATA = "analytics_data";

    public Setting(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public Long getUserId() {
        // Returns -1 when no id has been saved.
        return sharedPreferences.getLong(USER_ID, -1);
    }
    /**
     * The Long is unboxed for putLong, so passing null throws NullPointerException.
     */
    public void setUserId(Long i) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(USER_ID, i);
        editor.commit();
    }

    public String getUUID() {
        // Null until setUUID is called.
        return sharedPreferences.getString(UUID, null);
    }
    public void setUUID(String i) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(UUID, i);
        editor.commit();
    }

    public String getFirebaseToken() {
        // Null until a token is stored.
        return sharedPreferences.getString(FIREBASE_TOKEN, null);
    }
    public void setFirebaseToken(String i) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(FIREBASE_TOKEN, i);
        editor.commit();
    }

    public boolean getDeviceDetails() {
        // Both boolean flags read false until set to true.
        return sharedPreferences.getBoolean(DEVICE_DETAILS, false);
    }
    public void setDeviceDetails(boolean i) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(DEVICE_DETAILS, i);
        editor.commit();
    }

    public boolean getAnalyticsData() {
        return sharedPreferences.getBoolean(ANALYTICS_DATA, false);
    }
    public void setAnalyticsData(boolean i) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(ANALYTICS_DATA, i);
        editor.commit();
    }

}
