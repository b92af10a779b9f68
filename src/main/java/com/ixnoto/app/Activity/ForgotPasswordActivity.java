/*
 * Lets a user who forgot their password prove ownership of a phone number before resetting it. The
 * entered number is checked against Android's phone pattern, prefixed with the picked country code
 * and sent to CodeVerificationActivity under request code 100. When that screen returns success 1,
 * ResetPasswordActivity is opened with the phone number and the FIREBASE_ID extra it returned.
 */
package com.ixnoto.app.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnoto.app.R;
import com.hbb20.CountryCodePicker;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ForgotPasswordActivity extends BaseActivity {

    @BindView(R.id.continue_tv)
    TextView sendOTPTV;
    @BindView(R.id.phone_number)
    EditText phoneNumberET;
    @BindView(R.id.resend_tv)
    TextView resendTV;
    @BindView(R.id.ccp)
    CountryCodePicker ccp;

    /**
     * Digits of the picker's country code; seeded with the default in onCreate and replaced on
     * each selection, before the click listener that reads it is set.
     */
    String countryCode;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgot_password_activity);
        ButterKnife.bind(this);

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(ForgotPasswordActivity.this, R.color.colorPrimary));
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_left_arrow_button);

        TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        title.setText("Forgot Password");
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        countryCode = ccp.getDefaultCountryCode();
        ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                countryCode = ccp.getSelectedCountryCode();
            }
        });

        sendOTPTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneNumberET.getText().toString().trim();
                // Patterns.PHONE is a loose match on digits and common separators; input failing
                // it gets an error on the field and sends nothing.
                if(Patterns.PHONE.matcher(phone).matches()){
                    Intent intent = new Intent(getApplicationContext(), CodeVerificationActivity.class);
                    // Country code and number are joined directly, so 44 and 7700900123 become
                    // 447700900123.
                    intent.putExtra("phone", countryCode + phone);
                    startActivityForResult(intent, 100);
                }
                else {
                    phoneNumberET.setError("Please enter a valid phone number");
                    phoneNumberET.requestFocus();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 100) {
            // A null result intent or a missing success extra both end in the failure toast;
            // values other than -1 and 1 do nothing.
            if(data == null) {
                showToastLong("Unable to verify phone please try again");
                return;
            }
            int result = data.getIntExtra("success", -1);
            if(result == -1) {
                showToastLong("Unable to verify phone please try again");
            } else if(result == 1) {
                showToastShort("Verified");
                // getStringExtra yields null when the code screen set no FIREBASE_ID, and that
                // null is passed on unchanged.
                String FIREBASE_UNIQUE_ID = data.getStringExtra("FIREBASE_ID");
                Intent resetPass = new Intent(getApplicationContext(), ResetPasswordActivity.class);
                // The reset screen gets the number without the country code, so the example above
                // passes 7700900123.
                resetPass.putExtra("phone", phoneNumberET.getText().toString().trim());
                // CLEAR_TOP drops activities above an existing ResetPasswordActivity in the task
                // and reuses it rather than stacking a second one.
                resetPass.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                resetPass.putExtra("FIREBASE_ID", FIREBASE_UNIQUE_ID);
                startActivity(resetPass);
            }
        }
    }
}
