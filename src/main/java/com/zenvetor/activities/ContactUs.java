/*
 * A contact form. It opens the database singleton and its login DAO and sets up the views. When a
 * member id is stored in shared preferences, it fills in name, phone and email from the first
 * matching login row, fetched on a background thread. Submit runs the field checks, which stop at
 * the first failure, then sendMail builds an HTML summary of the four fields and offers it through
 * a mail chooser. The underlined address label opens a map search for a fixed address. The list
 * field is shared: the worker thread writes it and the main thread reads it.
 */
package com.zenvetor.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.zenvetor.AocnIanConDB;
import com.zenvetor.R;
import com.zenvetor.dao.LoginDAO;
import com.zenvetor.models.Login;
import com.zenvetor.utils.BaseActivity;
import com.zenvetor.utils.EmailValidator;
import com.zenvetor.utils.SharedPreference;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ContactUs extends BaseActivity {

    Toolbar toolbar;
    TextView tvMap;
    String address;
    private EditText txtName, txtContactNo, txtEmailId, txtQuery;
    private Button btnSubmit;
    private static final int SEND_MAIL_REQ_CODE = 100;
    private AocnIanConDB aocnIanConDB;
    private LoginDAO loginDAO;
    private List<Login> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        aocnIanConDB = AocnIanConDB.Companion.getInstance(this);
        loginDAO = aocnIanConDB.loginDao();

        initViews();

        // Pre-filling happens only when a member id is stored. Without one there is nothing to
        // look up, and the fields stay empty for the user to type in.
        if(!TextUtils.isEmpty(SharedPreference.get("member_id"))) {
            getLoginData();
        }
    }

    /**
     * Get login data from background thread
     */
    private void getLoginData() {
        // The database lookup runs off the main thread on a single-thread executor, whose thread
        // ends after it. The result is posted back through a main-looper Handler, because views
        // may only be touched on the UI thread.
        ExecutorService service = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        service.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The query result goes into the list field. The post below happens after this
                    // assignment, so the main-thread Runnable reads the finished result.
                    list = loginDAO.getLoginData(SharedPreference.get("member_id"));
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Only the first row is used, and an empty result leaves the fields
                            // untouched. The name is the title, first name and last name joined by
                            // single spaces: for example "Dr", "A" and "B" give "Dr A B".
                            if(!list.isEmpty()) {
                                txtName.setText(list.get(0).getTitle() + " " + list.get(0).getFname() + " " + list.get(0).getLname());
                                txtContactNo.setText(list.get(0).getMobile());
                                txtEmailId.setText(list.get(0).getEmail());
                            }
                        }
                    });

                } catch (Exception e) {
                    // Any failure in the lookup is only logged, so the form simply stays unfilled.
                    e.printStackTrace();
                }
            }
        });
        // shutdown lets the task already submitted run to the end and then releases the thread. It
        // neither waits for the task nor cancels it.
        service.shutdown();
    }

    /**
     * Initialize controls
     */
    private void initViews() {
        toolbar = findViewById(R.id.contactus_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Contact Us");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvMap = findViewById(R.id.Map);
        txtName = findViewById(R.id.txtName);
        txtContactNo = findViewById(R.id.txtContactNo);
        txtEmailId = findViewById(R.id.txtEmailId);
        txtQuery = findViewById(R.id.txtQuery);
        btnSubmit = findViewById(R.id.btnSubmit);

        address = "Room #1, Ground Floor, Sample Centre, Example City – 000000, Example Country";

        // OR-ing in UNDERLINE_TEXT_FLAG adds an underline while keeping the other paint flags, so
        // the label reads as a link.
        tvMap.setPaintFlags(tvMap.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // geo:0,0?q= asks a map app to search for the query text rather than show fixed
                // coordinates. Uri.encode escapes spaces, commas and the # so the whole address
                // stays one query value.
                Uri location = Uri.parse("geo:0,0?q=" + Uri.encode(address));
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, location);
                // setPackage limits the intent to a single map application package, so no other
                // map app is offered.
                mapIntent.setPackage("com.google.android.apps.maps");
                startActivity(mapIntent);
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isValidationSuccess()) {
                    sendMail();
                }
            }
        });
    }

    /**
     * Send mail
     */
    public void sendMail() {

        // The field values go into the markup exactly as typed. The br tags make the line breaks,
        // because the HTML parser collapses the \n characters into spaces.
        String message = "<html><body><b>Name: </b>" + txtName.getText().toString() + "<br><br>\n\n<b>Contact No.: </b>" + txtContactNo.getText().toString() + "<br><br>\n\n<b>Email-Id: </b>" + txtEmailId.getText().toString() + "<br><br>\n\n<b>Query/Comment: </b>" + txtQuery.getText().toString() + "<br>\n</body></html>";

        String email = "info@conference.example";
        String[] to = {email};
        String[] cc = {"dev@studio.example"};

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setData(Uri.parse("mailto:"));
        // The message/rfc822 MIME type limits matching apps to those that handle email messages.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        intent.putExtra(Intent.EXTRA_CC, cc);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Query raised from AOCN-IANCON 2022 App");
        // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24; older
        // devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.putExtra(Intent.EXTRA_TEXT,Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));
        } else {
            intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(message));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.google.android.gm");

        try {
            // If no app can take the intent, starting it throws ActivityNotFoundException, and the
            // user gets a toast instead of a crash.
            startActivityForResult(Intent.createChooser(intent, "Send mail..."), SEND_MAIL_REQ_CODE);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Perform contact form validation
     * @return Boolean response of the validation.
     */
    public boolean isValidationSuccess() {
        // The checks run in a fixed order and stop at the first failure, so only one toast
        // appears. For example, a blank name together with a bad email reports only the name. The
        // format check comes after the emptiness check, so a blank email gets the "enter" message
        // rather than the "correct" one.
        if(isEmpty(txtName.getText().toString())) {
            shortToast("Please enter your name.");
        } else if(isEmpty(txtContactNo.getText().toString())) {
            shortToast("Please enter your mobile number.");
        } else if(isEmpty(txtEmailId.getText().toString())) {
            shortToast("Please enter your email id.");
        } else if(!EmailValidator.validate(txtEmailId.getText().toString())) {
            shortToast("Please enter correct email id.");
        } else if(isEmpty(txtQuery.getText().toString())) {
            shortToast("Please enter your query/comment.");
        } else {
            return true;
        }

        // Reached after any failing branch has shown its toast.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow reports android.R.id.home and closes the form. Other items go to the
        // superclass.
        if(item.getItemId() == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
