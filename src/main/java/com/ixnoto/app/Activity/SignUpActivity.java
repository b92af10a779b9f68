/*
 * Collects the sign-up form, which can be filled in from intent extras or from a Facebook login,
 * checks it field by field and sends it to the register endpoint. Registration runs as a chain:
 * register stores the returned access token and the authenticated flag in the session, then
 * getUserData loads the profile, saves it in the session and the local database, and opens
 * MainActivity. The profession spinner is filled asynchronously from the server with a placeholder
 * at position 0, so professionArray runs one ahead of professionList. fbUserId and imageURL are
 * set only by prefill and go out with the request.
 */
package com.ixnoto.app.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnoto.app.Application.PoliticianApplication;
import com.ixnoto.app.R;
import com.ixnoto.app.dbHelper.DatabaseHelper;
import com.ixnoto.app.model.BaseRequest;
import com.ixnoto.app.model.DropdownListModel;
import com.ixnoto.app.model.DropdownListModelResult;
import com.ixnoto.app.model.LoginResult;
import com.ixnoto.app.model.UserModel;
import com.ixnoto.app.model.UserModelResult;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.hbb20.CountryCodePicker;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import de.hdodenhof.circleimageview.CircleImageView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/** Registers a new account (prefilled from the Facebook extras USERNAME, USEREMAIL, FBUSERID, FBUSERDP), keeps it in the session and opens the home screen. */
public class SignUpActivity extends BaseActivity {

    @BindView(R.id.signup_with_facebook)
    Button signupWithFacebookButton;
    @BindView(R.id.ccp)
    CountryCodePicker ccp;
    @BindView(R.id.profession_spinner)
    AppCompatSpinner professionSpinner;
    @BindView(R.id.gender_group)
    RadioGroup genderGroup;
    @BindView(R.id.pincode)
    EditText pinCodeET;
    @BindView(R.id.profile_pic)
    CircleImageView profilePicIV;
    @BindView(R.id.sign_up_scroll)
    ScrollView scrollView;
    @BindView(R.id.terms_checked)
    CheckBox termsCheckedBox;
    @BindView(R.id.terms_of_use)
    TextView termsOfUse;
    @BindView(R.id.log_in)
    TextView loginOption;
    @BindView(R.id.sign_up_ll)
    LinearLayout signUpll;

    /**
     * These four fields are found with findViewById rather than bound. They must be assigned
     * before prefill runs, because prefill writes into nameET and emailET.
     */
    EditText nameET, emailET, phoneET, passwordET;
    /**
     * The Facebook login result only reaches the callback registered in facebookSignUp because
     * onActivityResult forwards it to this manager.
     */
    CallbackManager callbackManager = CallbackManager.Factory.create();
    /**
     * Spinner labels. Index 0 holds the "Select Profession" placeholder, so label i+1 belongs to
     * professionList entry i.
     */
    List<String> professionArray = new ArrayList<>();
    /**
     * Replaced by the server's list when it arrives. Until then it stays empty, and only the
     * placeholder can be chosen.
     */
    List<DropdownListModel> professionList = new ArrayList<>();
    /**
     * The Facebook id and picture URL from the latest prefill. They are sent as socialId and
     * profileImageUrl and stay null for a plain sign-up.
     */
    String fbUserId;
    String imageURL;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(this);
        init();

        nameET = (EditText) findViewById(R.id.input_name);
        emailET = (EditText) findViewById(R.id.input_email);
        phoneET = (EditText) findViewById(R.id.phone_number);
        passwordET = (EditText) findViewById(R.id.input_password);

        Intent intent = getIntent();
        // A missing extra comes back as null. For name and email, prefill then leaves the field as
        // it is; for the id and picture, it stores null.
        prefill(intent.getStringExtra("USERNAME"), intent.getStringExtra("USEREMAIL"), intent.getStringExtra("FBUSERID"), intent.getStringExtra("FBUSERDP"));

        // Tapping the layout background closes the soft keyboard.
        signUpll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
            }
        });

        loginOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch to login finishes this screen, so Back does not return to the form.
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                finish();
            }
        });

        professionArray.add("Select Profession");
        final ArrayAdapter<String> professionAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, professionArray);
        professionSpinner.setAdapter(professionAdapter);
        // The adapter starts with only the placeholder, so the spinner works at once. Labels are
        // appended when the reply arrives and notifyDataSetChanged redraws the spinner. On failure
        // or an empty body, only the placeholder stays.
        endPoints.getProfessionList().enqueue(new Callback<DropdownListModelResult>() {
            @Override
            public void onResponse(Call<DropdownListModelResult> call, Response<DropdownListModelResult> response) {
                if (response.isSuccessful() && response.body() != null) {
                    professionList = response.body().getDropdownListModelList();
                    for (DropdownListModel profession : professionList) {
                        professionArray.add(profession.getLabel());
                    }
                    professionAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<DropdownListModelResult> call, Throwable t) {
                t.printStackTrace();
            }
        });

        signupWithFacebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                facebookSignUp();
            }
        });

        findViewById(R.id.sign_up_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signUp();
            }
        });
    }

    /**
     * A null name or email keeps whatever the user typed, but fbUserId and imageURL are
     * overwritten on every call. Picasso shows the placeholder while the picture loads and again
     * if loading fails.
     */
    void prefill(String name, String email, String fbUserId, String imageURL) {
        if (name != null) nameET.setText(name);
        if (email != null) emailET.setText(email);
        this.fbUserId = fbUserId;
        this.imageURL = imageURL;
        if (imageURL != null) Picasso.with(this).load(imageURL).placeholder(R.drawable.user_pic_placeholder).error(R.drawable.user_pic_placeholder).into(profilePicIV);
    }

    private void facebookSignUp() {
        FacebookSdk.sdkInitialize(getApplicationContext());
        // The callback is tied to callbackManager, which receives the login result only through
        // the forwarding in onActivityResult.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<com.facebook.login.LoginResult>() {
            @Override
            public void onSuccess(final com.facebook.login.LoginResult loginResult) {
                // After login, a Graph "me" request uses the granted token to fetch name, id,
                // email and picture. A null object from a failed request leaves the form
                // untouched.
                GraphRequest graphRequest = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        if (object != null) {
                            // optString with a null fallback returns null for a missing key, so
                            // absent fields do not overwrite the form. The picture field only
                            // decides whether a URL is set; the URL itself is built from the
                            // token's user id.
                            prefill(object.optString("name", null), object.optString("email", null), object.optString("id", null), object.has("picture")
                                    ? "https://graph.facebook.com/" + loginResult.getAccessToken().getUserId() + "/picture?type=large" : null);
                        }
                    }
                });
                Bundle parameters = new Bundle();
                parameters.putString("fields", "name,id,email,picture.type(large)");
                graphRequest.setParameters(parameters);
                graphRequest.executeAsync();
            }

            @Override
            public void onCancel() {
                Log.e("facebook", "on cancel called");
            }

            @Override
            public void onError(FacebookException error) {
                error.printStackTrace();
            }
        });
        // Requests the email and public_profile permissions. The outcome returns through
        // onActivityResult.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, the Facebook callback would never run.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Checks run in the order name, email, phone, password, pincode, terms. The first failure
     * marks its field, focuses it and returns. The request is built only when every check passes.
     */
    void signUp() {
        String name = nameET.getText().toString().trim();
        String email = emailET.getText().toString().trim();
        String phone = phoneET.getText().toString().trim();
        final String password = passwordET.getText().toString().trim();
        String pincode = pinCodeET.getText().toString().trim();
        // Holds the id of the checked radio button, or -1 when none is checked.
        int gender = genderGroup.getCheckedRadioButtonId();

        if (name.isEmpty()) {
            nameET.setError("Please enter your name");
            nameET.requestFocus();
            return;
        }
        // Email is optional. An empty value passes; a non-empty one must match the platform's
        // email pattern.
        if (!email.isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailET.setError("Please enter a valid email address ");
            emailET.requestFocus();
            return;
        }
        // Phone is required, since an empty string fails the PHONE pattern.
        if (!Patterns.PHONE.matcher(phone).matches()) {
            phoneET.setError("Please enter a valid phone number");
            phoneET.requestFocus();
            return;
        }
        // Any non-empty password passes after trimming. No length or content rule applies.
        if (password.length() <= 0) {
            passwordET.setError("Please enter a valid password");
            passwordET.requestFocus();
            return;
        }
        // Pincode is optional. An empty value passes, one to five characters fail and six or more
        // pass, so "12345" is rejected and "123456" goes through.
        if (pincode.length() > 0 && pincode.length() < 6) {
            pinCodeET.setError("Pincode must be 6 digit long");
            pinCodeET.requestFocus();
            return;
        }
        if (!termsCheckedBox.isChecked()) {
            showToastShort("Please accept the terms of use");
            return;
        }

        BaseRequest request = new BaseRequest();
        request.setName(name);
        // When email is empty it is left unset rather than sent as an empty string.
        if (!email.isEmpty()) request.setEmail(email);
        request.setCountryCode(ccp.getSelectedCountryCode());
        request.setPhone(phone);
        request.setPassword(password);
        request.setPincode(pincode);
        // The male, female and transgender buttons map to "m", "f" and "t". With nothing checked
        // (-1), gender is null.
        request.setGender(gender == R.id.male_button ? "m" : gender == R.id.female_button ? "f" : gender == R.id.transgender_button ? "t" : null);
        // Position 0 is the placeholder, so no profession is sent. Position p sends the id of
        // professionList entry p-1; for example, position 2 sends the second server entry.
        if (professionSpinner.getSelectedItemPosition() > 0) {
            request.setProfessionTypeValue(String.valueOf(professionList.get(professionSpinner.getSelectedItemPosition() - 1).getId()));
        }
        request.setSocialId(fbUserId);
        request.setProfileImageUrl(imageURL);

        // The dialog stays up across both register and getUserData. It is dismissed on any failure
        // or once the profile arrives.
        showProgressDialog("Please wait", "Creating your account");
        endPoints.register(request).enqueue(new Callback<LoginResult>() {
            @Override
            public void onResponse(Call<LoginResult> call, Response<LoginResult> response) {
                // Success needs a 2xx reply and a non-null login object. The session is marked
                // authenticated and given the token before the profile fetch, and the typed
                // password is passed along for the local profile row.
                if (response.isSuccessful() && response.body().getLogin() != null) {
                    PoliticianApplication.getApp().getSessionUtility().setAuthenticationStatus(true);
                    PoliticianApplication.getApp().getSessionUtility().setAuthTokenKey(response.body().getLogin().getAccess_token());
                    getUserData(password);
                } else {
                    dismissProgress();
                    handleError(response);
                }
            }

            @Override
            public void onFailure(Call<LoginResult> call, Throwable t) {
                onNetworkError(t);
            }
        });
    }

    /**
     * Runs only after register succeeds. It saves the user to the session and the local database,
     * then opens MainActivity with CLEAR_TOP and finishes, so Back does not return to sign-up.
     */
    void getUserData(final String password) {
        endPoints.getUserProfile().enqueue(new Callback<UserModelResult>() {
            @Override
            public void onResponse(Call<UserModelResult> call, Response<UserModelResult> response) {
                dismissProgress();
                if (response.isSuccessful() && response.body() != null) {
                    UserModel user = response.body().getUserModel();
                    PoliticianApplication.getApp().getSessionUtility().setUserDetail(user);
                    new DatabaseHelper(SignUpActivity.this).insertProfileData(user.getEmail(), user.getName(), user.getPhone(), password);
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    handleError(response);
                }
            }

            @Override
            public void onFailure(Call<UserModelResult> call, Throwable t) {
                onNetworkError(t);
            }
        });
    }

    /**
     * Both network failures come here. It closes the dialog, logs the trace and shows an alert
     * rather than a toast.
     */
    void onNetworkError(Throwable t) {
        dismissProgress();
        t.printStackTrace();
        showAlert("Network/Connection error", "The server is taking too long to respond OR something is wrong with your internet connection. Please try again later");
    }
}
