package com.zenvetor.utils;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.zenvetor.AocnIanConApplication;
import com.zenvetor.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Base of every screen: navigation, one progress dialog per screen, toasts and device helpers.
 * The dialog and toast helpers may be called from any thread; they run on the UI thread.
 */
public class BaseActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screens read saved values and queue requests without initialising these themselves.
        SharedPreference.initialize(this);
        AppControllers.initialize(getApplicationContext());
    }

    public void gotoScreen(Context context, Class<?> screen) {
        context.startActivity(new Intent(context, screen));
    }

    /**
     * Shows the screen's progress dialog; a second call while it shows adds nothing.
     */
    public void showProgDialog(Context context) {
        runOnUiThread(() -> {
            if (isFinishing()) {
                return;
            }
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context, R.style.prog_diag_style);
                progressDialog.setMessage("Please wait...");
                progressDialog.setCancelable(false);
            }
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        });
    }

    /**
     * Closes the progress dialog if one shows; otherwise does nothing.
     */
    public void closeProgDialog(Context context) {
        runOnUiThread(() -> {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        });
    }

    public void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * ANDROID_ID from Android 10 on; below that the IMEI (or device id before O) when
     * READ_PHONE_STATE is granted, else null.
     */
    public String getMyImeiNO(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return telephonyManager.getImei();
            }
            return telephonyManager.getDeviceId();
        }
        return null;
    }

    public void shortToast(String message) {
        runOnUiThread(() -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
    }

    public void longToast(String message) {
        runOnUiThread(() -> Toast.makeText(this, message, Toast.LENGTH_LONG).show());
    }

    public boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    public AocnIanConApplication getApp() {
        return (AocnIanConApplication) getApplication();
    }

    /**
     * Now, as yyyy-MM-dd HH:mm:ss.
     */
    public String currentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }
}
