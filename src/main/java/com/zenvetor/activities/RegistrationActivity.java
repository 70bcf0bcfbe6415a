/*
 * Shows registration notes as justified, HTML-formatted text, with a button that opens
 * FormWebView. Both the Up arrow and the Back key open MainActivity through gotoScreen and then
 * finish this screen.
 */
package com.zenvetor.activities;

import android.graphics.text.LineBreaker;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zenvetor.R;
import com.zenvetor.utils.BaseActivity;

public class RegistrationActivity extends BaseActivity {

    Button btnRegister;
    TextView tvDesc;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registeration);
        initViews();
    }

    private void initViews() {
        toolbar = findViewById(R.id.registration_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Registration");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvDesc = findViewById(R.id.tvDesc);
        btnRegister = findViewById(R.id.btnRegister);

        // setJustificationMode exists from Android O; older devices keep the default alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tvDesc.setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
        }
        tvDesc.setText(Html.fromHtml("<b>Note:</b><br>1.One person can register only upto two workshops depending on choice and overlap of session timing.<br>2.Only those who have registered as delegate for the conference are allowed to attend workshops.<br>3.Maximum number of participants in workshops is limited to 50.<br><br><br><b>Entitlements of Registration:</b><br>\u2022 Scientific sessions<br>\u2022 Exhibition area<br>\u2022 Lunch<br>\u2022 Conference Dinner and tea/coffee And<br>\u2022 Conference kit<br><br><b>Bank Details:</b><br>Account Name: AOCN IANCON-2022<br>Account Number: 40567241909<br>IFSC CODE: SBIN0001536<br>Bank: State Bank of India<br>Branch: Ansari Nagar, New Delhi<br><br><b>Cancellations Policy \u2013</b><br>\u2022 Request for cancellation for refunds must be emailed to the conference secretariat.<br>\u2022 75% of refund of the registration fee will be provided for cancellation made up to 30th June 2022.<br>\u2022 50% of refund of the registration fee will be provided for cancellation made up to 15th August 2022.<br>\u2022 25% of refund of the registration fee will be provided for cancellation made up to 30th Sept. 2022.<br>\u2022 No refund will be made for the requests made after 1st Oct. 2022.<br>\u2022 Residential registrations are not transferable.<br>\u2022 Refunds will be made post conference.<br>"));
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is not finished here, so returning from the form comes back to it.
                gotoScreen(RegistrationActivity.this, FormWebView.class);
                // Applies the slide animations to the transition into the form.
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up goes to MainActivity explicitly instead of only closing, which matches the Back key
        // path below.
        if (item.getItemId() == android.R.id.home) {
            gotoScreen(this, MainActivity.class);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The default back action runs first; MainActivity is then opened and finish is called, so
        // Back also lands on MainActivity.
        super.onBackPressed();
        gotoScreen(this, MainActivity.class);
        finish();
    }
}
