/*
 * Shows the signed-in user's phone and email from the session's user model and lets them verify
 * each one. Phone verification goes to CodeVerificationActivity under request code 100; when that
 * screen returns success 1, onActivityResult reports the number to the server through verifyPhone.
 * Email verification calls verifyEmail straight from its link. Both successful server paths
 * enqueue getUserProfile with the shared callback field, which writes the refreshed user back into
 * the session. A verified contact is shown by hiding its verify link and showing its check image.
 */
package com.ixnoto.app.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnoto.app.Application.PoliticianApplication;
import com.ixnoto.app.R;
import com.ixnoto.app.model.BaseModel;
import com.ixnoto.app.model.BaseRequest;
import com.ixnoto.app.model.UserModelResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class EmailPhoneVerificationActivity extends BaseActivity {

    /**
     * The bound views below stay null until ButterKnife.bind runs in onCreate, so nothing may
     * touch them before that call.
     */
    @BindView(R.id.phone_verify)
    TextView phoneVerifyTV;
    @BindView(R.id.email_verify)
    TextView emailVeifyTV;
    @BindView(R.id.user_email_input)
    EditText emailInputET;
    @BindView(R.id.user_phone_input)
    EditText phoneInputET;
    @BindView(R.id.email_verified)
    ImageView emailVerifiedIV;
    @BindView(R.id.phone_verified)
    ImageView phoneVerifiedIV;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so views inflated by this activity pick up its
        // configured fonts.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_email_verify);
        // Binding must come after setContentView, because it looks the annotated views up in the
        // inflated layout.
        ButterKnife.bind(this);

        Window window = getWindow();
        // Clearing the translucent flag and asking to draw system bar backgrounds lets the status
        // bar take a solid color; setStatusBarColor exists only from Lollipop (API 21), hence the
        // version check.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(EmailPhoneVerificationActivity.this, R.color.icon_color));
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);

        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because the toolbar was installed as the
        // action bar on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_left_arrow_button);

        TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        title.setText("Profession");
        toolbar.setBackgroundColor(getResources().getColor(R.color.icon_color));

        // The up arrow just finishes this screen, returning to whatever launched it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Each field is filled only when the session has a value; the phone is shown as
        // +code-number, so country code 91 and phone 9876543210 display as +91-9876543210.
        if (PoliticianApplication.getApp().getSessionUtility().getUserModel().getPhone() != null)
            phoneInputET.setText("+" + PoliticianApplication.getApp().getSessionUtility().getUserModel().getCountryCode() + "-" + PoliticianApplication.getApp().getSessionUtility().getUserModel().getPhone());
        if (PoliticianApplication.getApp().getSessionUtility().getUserModel().getEmail() != null)
            emailInputET.setText(PoliticianApplication.getApp().getSessionUtility().getUserModel().getEmail());
        phoneVerifyTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), CodeVerificationActivity.class);
                // The extra joins country code and phone with no plus sign or separator, so the
                // same example sends 919876543210.
                intent.putExtra("phone", PoliticianApplication.getApp().getSessionUtility().getUserModel().getCountryCode() + PoliticianApplication.getApp().getSessionUtility().getUserModel().getPhone());
                // Request code 100 is matched in onActivityResult, which handles the verification
                // outcome.
                startActivityForResult(intent, 100);
            }
        });

        emailVeifyTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is disabled for the whole request; the error and failure branches
                // re-enable it, while on success it stays disabled.
                emailVeifyTV.setEnabled(false);
                showProgressDialog("Please Wait", "Sending verification to your Email");
                BaseRequest request = new BaseRequest();
                request.setEmail(PoliticianApplication.getApp().getSessionUtility().getUserModel().getEmail());
                PoliticianApplication
                        .getApp()
                        .getEndPoints()
                        .verifyEmail(request)
                        .enqueue(new Callback<BaseModel>() {
                            @Override
                            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                                if (response.isSuccessful()){
                                    dismissProgress();
                                    BaseModel baseModel = response.body();
                                    showToastBase(baseModel.getMessage());

                                    // Refreshes the profile through the shared callback so the
                                    // session picks up the server's current user details.
                                    PoliticianApplication.getApp().getEndPoints().getUserProfile().enqueue(callback);

                                } else {
                                    dismissProgress();
                                    emailVeifyTV.setEnabled(true);
                                    handleError(response);
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseModel> call, Throwable t) {
                                // Network failures only log and restore the UI; no message is
                                // shown to the user here.
                                t.printStackTrace();
                                dismissProgress();
                                emailVeifyTV.setEnabled(true);
                            }
                        });
            }
        });

        // For an already verified contact the verify link is hidden and the check image is shown
        // instead.
        if (PoliticianApplication.getApp().getSessionUtility().getUserModel().isPhoneVerified()) {
            phoneVerifyTV.setVisibility(View.GONE);
            phoneVerifiedIV.setVisibility(View.VISIBLE);
        }

        if (PoliticianApplication.getApp().getSessionUtility().getUserModel().isEmailVerified()) {
            emailVeifyTV.setVisibility(View.GONE);
            emailVerifiedIV.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Shared by both verification flows; it runs after a getUserProfile call and does nothing for
     * unsuccessful responses or empty bodies.
     */
    Callback<UserModelResult> callback = new Callback<UserModelResult>() {
        @Override
        public void onResponse(Call<UserModelResult> call, Response<UserModelResult> response) {
            if (response.isSuccessful()) {
                UserModelResult result = response.body();
                if (result != null) {
                    // Copies the text fields into the current session model first, then passes the
                    // server's user model to setUserDetail, so this order decides which values are
                    // set last.
                    PoliticianApplication.getApp().getSessionUtility().getUserModel().setPhone(phoneInputET.getText().toString());
                    PoliticianApplication.getApp().getSessionUtility().getUserModel().setEmail(emailInputET.getText().toString());
                    PoliticianApplication.getApp().getSessionUtility().setUserDetail(result.getUserModel());
                }
            }
        }

        @Override
        public void onFailure(Call<UserModelResult> call, Throwable t) {
            t.printStackTrace();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 100) {
            // A null result intent, as when the code screen closes without setting one, counts as
            // a failed verification.
            if (data == null) {
                showToastLong("Unable to verify phone please try again");
                return;
            }

            // A missing success extra reads as -1 and gets the failure toast; 1 means verified,
            // and any other value falls through with no action.
            int result = data.getIntExtra("success", -1);
            if (result == -1) {
                showToastLong("Unable to verify phone please try again");
            } else if (result == 1) {

                // The server request carries the country code and phone from the session, not from
                // the text field.
                BaseRequest request = new BaseRequest();
                request.setCountryCode(PoliticianApplication.getApp().getSessionUtility().getUserModel().getCountryCode());
                request.setPhone(PoliticianApplication.getApp().getSessionUtility().getUserModel().getPhone());

                PoliticianApplication
                        .getApp()
                        .getEndPoints()
                        .verifyPhone(request)
                        .enqueue(new Callback<BaseModel>() {
                            @Override
                            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                                if (response.isSuccessful()) {
                                    BaseModel baseModel = response.body();
                                    showToastBase(baseModel.getMessage());
                                    // The UI switches to verified and the phone field is locked
                                    // only when the server's status flag is true; the message
                                    // toast is shown either way.
                                    if (baseModel.isStatus()) {
                                        phoneVerifyTV.setVisibility(View.GONE);
                                        phoneVerifiedIV.setVisibility(View.VISIBLE);
                                        phoneInputET.setEnabled(false);
                                        PoliticianApplication.getApp().getEndPoints().getUserProfile().enqueue(callback);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseModel> call, Throwable t) {
                                t.printStackTrace();
                                // Only transport failures reach this alert; unsuccessful HTTP
                                // responses in onResponse show nothing.
                                showAlert("Network/Connection error", "The server is taking too long to respond OR something is wrong with your internet connection. Please try again later");
                            }
                        });

            }
        }
    }
}
