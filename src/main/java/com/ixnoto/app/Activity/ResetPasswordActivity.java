/*
 * Checks that the new password is non-empty and matches its confirmation before sending it to the
 * reset endpoint, together with the phone and Firebase id extras. A bad or false-status reply goes
 * to handleError and a network failure shows an alert; in both cases the form stays open for
 * another try.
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
import com.ixnoto.app.model.UpdatePasswordResultModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/** Sets a new password for the verified "phone" extra ("FIREBASE_ID" proves it), then opens the log-in. */
public class ResetPasswordActivity extends BaseActivity {

    /**
     * Both fields are read only when the button is tapped; nothing checks them while the user
     * types.
     */
    EditText newPasswordET, confirmPasswordET;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        init();

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        // The title goes into the toolbar's own title text view rather than into the action bar
        // title.
        TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        title.setText("Reset Password");

        newPasswordET = (EditText) findViewById(R.id.new_password);
        confirmPasswordET = (EditText) findViewById(R.id.confirm_password);

        findViewById(R.id.reset_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both entries are trimmed, so spaces alone count as empty and "abc " matches
                // "abc"; the trimmed text is what gets sent.
                String password = newPasswordET.getText().toString().trim();
                if (password.length() <= 0) {
                    newPasswordET.setError("Please enter a valid password");
                    newPasswordET.requestFocus();
                    return;
                }
                if (!password.equals(confirmPasswordET.getText().toString().trim())) {
                    confirmPasswordET.setError("Passwords do not match");
                    confirmPasswordET.requestFocus();
                    return;
                }
                showProgressDialog("Please wait", "Resetting your password");
                // The phone and Firebase id are read from the intent at tap time and passed as
                // they are, null if an extra is missing.
                endPoints.resetPassword(getIntent().getStringExtra("phone"), getIntent().getStringExtra("FIREBASE_ID"), password).enqueue(new Callback<UpdatePasswordResultModel>() {
                    @Override
                    public void onResponse(Call<UpdatePasswordResultModel> call, Response<UpdatePasswordResultModel> response) {
                        dismissProgress();
                        // A success status whose status flag is false also goes to handleError.
                        if (response.isSuccessful() && response.body().isStatus()) {
                            showToastShort(response.body().getMessage());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            // CLEAR_TOP closes any screens above an existing log-in screen in the
                            // task. finish then closes this one too, so back does not return to
                            // the reset form.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        } else {
                            handleError(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdatePasswordResultModel> call, Throwable t) {
                        dismissProgress();
                        t.printStackTrace();
                        showAlert("Network/Connection error", "The server is taking too long to respond OR something is wrong with your internet connection. Please try again later");
                    }
                });
            }
        });
    }
}
