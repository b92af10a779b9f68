/*
 * Signs a user in with an email or phone number plus password, or through Facebook, stores the
 * returned access token in the application's session, and moves to the main screen. The password
 * path builds a BaseRequest with client credentials and calls the login endpoint. A returned token
 * marks the session authenticated and calls getUserData, which fetches the profile, saves it and
 * starts MainActivity. The Facebook path runs from facebookLoginHandle, through the callback
 * registered in initFacebookSDK, to getFBUserDetail, which reads the Graph profile and posts the
 * Facebook id. If that post returns a token, it also goes through getUserData; if not, the profile
 * goes to SignUpActivity. Facebook results reach that callback only because onActivityResult
 * forwards them to the callback manager.
 */
package com.ixnoto.app.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnoto.app.Application.PoliticianApplication;
import com.ixnoto.app.Constant.Constant;
import com.ixnoto.app.R;
import com.ixnoto.app.Utilities.SessionUtility;
import com.ixnoto.app.dbHelper.DatabaseHelper;
import com.ixnoto.app.model.BaseRequest;
import com.ixnoto.app.model.LoginModel;
import com.ixnoto.app.model.LoginResult;
import com.ixnoto.app.model.UserModelResult;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.hbb20.CountryCodePicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class LoginActivity extends BaseActivity {

    /**
     * These views are looked up by findViewById in onCreate, not bound by ButterKnife, so
     * LoginActivity_ViewBinding neither sets nor clears them.
     */
    EditText userIdET , passwordET;
    Button loginButton;
    Button facebookLogin;
    TextView signUpButton;
    DatabaseHelper dbHelper;
    SessionUtility sessionUtility;
    List<String> userEmail = new ArrayList<>();
    List<String> userPassword = new ArrayList<>();
    boolean flag = false;
    String deviceToken;
    /**
     * Set by ButterKnife.bind in onCreate and set back to null by unbind; they hold no view before
     * binding.
     */
    @BindView(R.id.login_with_facebook)
    Button loginWithFacebookButton;
    @BindView(R.id.forgot_password)
    TextView forgotPassword;
    @BindView(R.id.ccp)
    CountryCodePicker codePicker;
    @BindView(R.id.try_login)
    TextView tryLogin;
    @BindView(R.id.email_ll)
    LinearLayout emailLL;
    @BindView(R.id.phone_number)
    EditText phoneNumberET;
    @BindView(R.id.phone_ll)
    LinearLayout phoneLL;

    /**
     * Copied out of the Graph response in getFBUserDetail. Each stays null when the response lacks
     * its key, and all are passed on to SignUpActivity as extras when no account is linked.
     */
    String fbuserEmail;
    String fbUserName;
    String fbUserId;
    String imageURL;

    @BindView(R.id.login_ll)
    LinearLayout loginll;

    GraphRequest graphRequest;

    /**
     * Created in initFacebookSDK before the login callback is registered on it. onActivityResult
     * feeds it the Facebook login result, so it must exist before any result arrives; onCreate
     * guarantees this by calling initFacebookSDK early.
     */
    CallbackManager callbackManager;

    /**
     * count counts taps on tryLogin and its parity picks the mode. flagEmail starts false, so the
     * login button validates a phone number until the first tap.
     */
    int count = 0;
    boolean flagEmail = false;


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_in);

        // Sets up the Facebook SDK and callback manager before any button can start a Facebook
        // login.
        initFacebookSDK();
        // Binding must come before the listeners below, because loginll, loginWithFacebookButton
        // and tryLogin are ButterKnife fields and would be null otherwise.
        ButterKnife.bind(this);

        signUpButton = (TextView)findViewById(R.id.sign_up);
        userIdET = (EditText)findViewById(R.id.input_email);
        passwordET = (EditText)findViewById(R.id.input_password);
        loginButton = (Button)findViewById(R.id.login_button);
        dbHelper = new DatabaseHelper(this);


        // Tapping the form's background dismisses the soft keyboard.
        loginll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
            }
        });

        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SignUpActivity.class);
                startActivity(intent);
            }
        });

        init();

        sessionUtility = new SessionUtility(this);


        loginWithFacebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                facebookLoginHandle();
            }
        });

        // Toggles between phone number and email login on each tap
        tryLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The increment happens before the test. The first tap makes count 1 (odd) and
                // switches to email mode with the phone row hidden. The second tap makes count 2
                // (even) and returns to phone mode.
                if(++count % 2 == 0){
                    tryLogin.setText("Login using email");
                    flagEmail = false;
                    phoneLL.setVisibility(View.VISIBLE);
                    emailLL.setVisibility(View.GONE);
                }else{
                    flagEmail = true;
                    tryLogin.setText("Login using phone number");
                    phoneLL.setVisibility(View.GONE);
                    emailLL.setVisibility(View.VISIBLE);
                }
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every password login sends the client id, secret and grant type together with
                // the username and password.
                BaseRequest request = new BaseRequest();
                request.setClient_id(Constant.CLIENT_ID);
                request.setClient_secret(Constant.CLIENT_SECRET);
                request.setGrant_type(Constant.GRANT_TYPE);
                // All inputs are trimmed, so surrounding spaces never reach validation or the
                // server.
                String email = userIdET.getText().toString().trim();
                String phone_number = phoneNumberET.getText().toString().trim();
                String password = passwordET.getText().toString().trim();

                // Only one of the two branches below runs, since the second tests the negation of
                // the same flag. Each branch returns early on bad input, so no request is sent.
                if(flagEmail){
                    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        userIdET.setError("Please enter a valid email address ");
                        userIdET.requestFocus();
                        return;
                    }else{
                        request.setUsername(email);
                    }
                }

                if(!flagEmail){
                    if(!Patterns.PHONE.matcher(phone_number).matches()){
                        phoneNumberET.setError("Please enter a valid phone number");
                        phoneNumberET.requestFocus();
                        return;
                    }else{
                        // The phone username joins the picker's dialing code and the number with a
                        // dash: code 44 and number 7700900123 give "44-7700900123".
                        request.setUsername(codePicker.getSelectedCountryCode() + "-" + phone_number);
                    }
                }

                // Because the password was trimmed, an input of only spaces has length 0 and is
                // rejected here.
                if(password.length()<=0){
                    passwordET.setError("Please enter a valid password");
                    passwordET.requestFocus();
                    return;
                }else{
                    request.setPassword(password);
                }

                // The dialog stays up while the request runs; each response and failure path below
                // dismisses it.
                showProgressDialog("Please wait","Verifying your credentials");


                // Retrofit's enqueue runs the call in the background and, on Android, delivers
                // onResponse and onFailure on the main thread, so the UI calls inside are allowed.
                PoliticianApplication.getApp().getEndPoints().login(request).enqueue(new Callback<LoginResult>() {
                    @Override
                    public void onResponse(Call<LoginResult> call, Response<LoginResult> response) {
                        dismissProgress();
                        if(response.isSuccessful()){
                            LoginResult loginResult  = response.body();
                            // A 2xx response can still report failure through isStatus; that case
                            // goes to handleError with the raw response.
                            if(loginResult.isStatus()){
                                if(loginResult.getLogin() != null){
                                    LoginModel loginModel = loginResult.getLogin();
                                    // The authentication flag and token are saved to the session
                                    // before getUserData starts the profile request.
                                    if(loginModel.getAccess_token() != null){
                                        PoliticianApplication.getApp().getSessionUtility().setAuthenticationStatus(true);
                                        PoliticianApplication.getApp().getSessionUtility().setAuthTokenKey(loginModel.getAccess_token());
                                        getUserData();

                                    }else{
                                        Toast.makeText(LoginActivity.this,"Invalid User Credentials",Toast.LENGTH_SHORT).show();
                                        dismissProgress();
                                    }

                                }else{
                                    showToastLong("Sorry, Seems like unable to connect to internet");
                                }
                            }else{

                                handleError(response);
                            }

                        }else{
                            // Any non-2xx HTTP status is reported as bad credentials, whatever its
                            // actual cause.
                            Toast.makeText(LoginActivity.this,"Invalid User Credentials",Toast.LENGTH_SHORT).show();
                            dismissProgress();
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResult> call, Throwable t) {
                        // A network failure or timeout shows both a long toast and an alert
                        // dialog.
                        dismissProgress();
                        t.printStackTrace();
                        showToastLong("Sorry, Seems like unable to connect to internet");
                        showAlert("Network/Connection error", "The server is taking too long to respond OR something is wrong with your internet connection. Please try again later");

                    }
                });

            }
        });
    }

    /**
     * Fetches the signed-in user's profile once a token is stored, saves it in the session and
     * opens MainActivity with FLAG_ACTIVITY_CLEAR_TOP. It then finishes this activity so that Back
     * does not return to the login screen. Both the password path and the Facebook path end here.
     * A 2xx response with a null body leaves the user on this screen with no message.
     */
    public void getUserData(){
        PoliticianApplication.getApp().getEndPoints().getUserProfile().enqueue(new Callback<UserModelResult>() {
            @Override
            public void onResponse(Call<UserModelResult> call, Response<UserModelResult> response) {
                dismissProgress();
                if(response.isSuccessful()){
                    UserModelResult userModelResult = response.body();
                    if(userModelResult != null){

                        PoliticianApplication.getApp().getSessionUtility().setUserDetail(userModelResult.getUserModel());

                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();

                    }

                }else{
                    Toast.makeText(LoginActivity.this,"Invalid Login Credentials",Toast.LENGTH_SHORT).show();
                    dismissProgress();
                }
            }

            @Override
            public void onFailure(Call<UserModelResult> call, Throwable t) {
                Toast.makeText(LoginActivity.this,"Invalid Login Credentials",Toast.LENGTH_SHORT).show();
                t.printStackTrace();
                dismissProgress();
            }
        });

    }

    /**
     * Bound through LoginActivity_ViewBinding, whose debouncing listener calls this method.
     */
    @OnClick(R.id.forgot_password)
    void forgotPasswordClick(){
        startActivity(new Intent(getApplicationContext(),ForgotPasswordActivity.class));
    }

    /**
     * Initialises the Facebook SDK and registers one callback for LoginManager results. Success
     * starts the Graph profile lookup with the granted token. Cancel and error are only logged, so
     * the user stays on this screen.
     */
    private void initFacebookSDK(){
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<com.facebook.login.LoginResult>() {
            @Override
            public void onSuccess(com.facebook.login.LoginResult loginResult) {
                if(loginResult != null){
                    // This dialog covers the Graph request and the server call that follows it;
                    // the server callbacks in getFBUserDetail dismiss it.
                    showProgressDialog("Please wait","Logging...");
                    getFBUserDetail(loginResult.getAccessToken());
                }else{
                    Log.e("facebook","login result object is null");
                }
            }

            @Override
            public void onCancel() {
                Log.e("facebook","on cancel called");
            }

            @Override
            public void onError(FacebookException error) {
                error.printStackTrace();
                Log.e("facebook","on cancel called");
            }
        });
    }

    /**
     * Requests the Facebook profile for the token, keeps name, email, id and a picture URL in
     * fields, then posts the Facebook id to the social login endpoint. The reply chooses the next
     * step: a token means the account is already linked and getUserData runs; otherwise
     * SignUpActivity opens with the profile as extras. If the Graph response object is null,
     * nothing is sent.
     */
    private void getFBUserDetail(AccessToken accessToken){
        graphRequest =  GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                if (object != null) {
                    try {
                        BaseRequest baseRequest = new BaseRequest();
                        if (object.has("name")) {
                            fbUserName = object.getString("name");
                        }
                        if (object.has("email")) {
                            fbuserEmail = object.getString("email");
                        }

                        if (object.has("id")) {
                            fbUserId = object.getString("id");
                        }


                        if (object.has("picture")) {
                            Log.e("in","picture");

                            // Only the presence of the picture key is checked. The URL is built
                            // from the token's user id instead of from the returned picture data.
                            imageURL = "https://graph.facebook.com/" + accessToken.getUserId() + "/picture?type=large";

                        }


                        // The social request carries the social type, the Facebook id and the
                        // client credentials, but no username or password.
                        baseRequest.setSocial("USER_SOCIAL_TYPE_FACEBOOK");
                        baseRequest.setSocialId(fbUserId);
                        baseRequest.setClient_id(Constant.CLIENT_ID);
                        baseRequest.setClient_secret(Constant.CLIENT_SECRET);

                        endPoints.signUpWithFacebook("application/json","application/json",baseRequest).enqueue(new Callback<LoginResult>() {
                            @Override
                            public void onResponse(Call<LoginResult> call, Response<LoginResult> response) {
                                dismissProgress();
                                if (response.isSuccessful()) {
                                    LoginResult loginResult = response.body();
                                    if(loginResult != null){
                                        // A null token in a successful reply means this Facebook
                                        // id has no account, so the user continues to sign-up.
                                        if(loginResult.getLogin().getAccess_token() != null){
                                            PoliticianApplication.getApp().getSessionUtility().setAuthTokenKey(loginResult.getLogin().getAccess_token());
                                            PoliticianApplication.getApp().getSessionUtility().setAuthenticationStatus(true);
                                            showProgressDialog("Please wait","Getting User Details");
                                            getUserData();
                                        }else{
                                            // No account linked yet: continue to sign up with the Facebook profile
                                            Intent i = new Intent(getApplicationContext(),SignUpActivity.class);
                                            i.putExtra("USERNAME",fbUserName);
                                            i.putExtra("USEREMAIL",fbuserEmail);
                                            i.putExtra("FBUSERID",fbUserId);
                                            if(imageURL != null){
                                                i.putExtra("FBUSERDP",imageURL);
                                            }
                                            startActivity(i);
                                            finish();
                                        }
                                    }
                                }

                            }

                            @Override
                            public void onFailure(Call<LoginResult> call, Throwable t) {
                                dismissProgress();
                                t.printStackTrace();
                                showAlert("Network/Connection error", "The server is taking too long to respond OR something is wrong with your internet connection. Please try again later");
                            }
                        });

                    }catch(Exception e){
                        // A JSONException from getString lands here, and no server request is made
                        // for that response.
                        e.printStackTrace();
                    }
                }
            }
        });

        Bundle parameters = new Bundle();
        // These are the profile fields asked of the Graph API. The code reads only name, email, id
        // and whether a picture is present.
        parameters.putString("fields", "name,id,email,gender,cover,picture.type(large)");
        graphRequest.setParameters(parameters);
        // Runs in the background, and the response goes to onCompleted above.
        graphRequest.executeAsync();

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with request code 2000 return here and never reach the Facebook callback
        // manager. All other codes are forwarded so the login callback can fire.
        if(requestCode == 2000){

            return;
        }
        callbackManager.onActivityResult(requestCode,resultCode,data);
    }

    /**
     * Starts the Facebook login flow, asking for email and public_profile read permissions. The
     * outcome comes back through onActivityResult and the callback registered in initFacebookSDK.
     */
    private void facebookLoginHandle() {
        LoginManager.getInstance().logInWithReadPermissions(LoginActivity.this, Arrays.asList("email", "public_profile"));

    }



}
