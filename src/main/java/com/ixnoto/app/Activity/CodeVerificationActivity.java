/*
 * Sends a verification code to the phone number in the Intent, then waits for the user to type it.
 * The verify button checks the trimmed input with PhoneCodeSender and finishes with the outcome in
 * the result extras. Unlike setUpToolbar, the toolbar here gets a title but no back arrow.
 */
package com.ixnoto.app.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnoto.app.R;

import phoneauth.PhoneCodeSender;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/** Sends a code to the "phone" extra and hands back "success" 1 with "FIREBASE_ID" when the typed code is right, else -1. */
public class CodeVerificationActivity extends BaseActivity {

    String phone;
    EditText codeET;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_verification);

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        title.setText("Verify Phone");

        phone = getIntent().getStringExtra("phone");
        codeET = (EditText) findViewById(R.id.code_input);
        // The code is sent only when savedInstanceState is null, so a rotation or other
        // re-creation does not send a second code.
        if (savedInstanceState == null) {
            PhoneCodeSender.send(phone);
        }

        findViewById(R.id.verify_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String firebaseId = PhoneCodeSender.check(phone, codeET.getText().toString().trim());
                Intent data = new Intent();
                // The flag is 1 when check returned an id and -1 when it returned null; in the
                // second case FIREBASE_ID is null too.
                data.putExtra("success", firebaseId != null ? 1 : -1);
                data.putExtra("FIREBASE_ID", firebaseId);
                // The result code is RESULT_OK in both cases, so the caller must read success to
                // tell the outcomes apart.
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
