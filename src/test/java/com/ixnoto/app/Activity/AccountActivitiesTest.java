/*
 * Robolectric tests that drive the account screens end to end: sign-up, login by phone or through
 * the facebook.* properties, password reset by phone code, and phone and email verification. Each
 * test fills fields with type, clicks a button, and then checks the next started intent, the
 * latest toast, field errors, the session utility and the server's users table. Server replies
 * arrive asynchronously, so each outcome that depends on one is polled with await. newInstall
 * wipes the session but keeps server accounts, so a test can create an account with signIn and
 * then log in afresh against it.
 */
package com.ixnoto.app.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnoto.app.AppTest;
import com.ixnoto.app.R;
import com.ixnoto.app.dbHelper.DatabaseHelper;
import com.ixnoto.app.model.UserModel;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class AccountActivitiesTest extends AppTest {

    @After
    public void forgetFacebookAccount() {
        // Clears all four facebook.* system properties after each test, because system properties
        // persist in the JVM and the facebook test sets them.
        for (String field : new String[]{"id", "name", "email", "picture"}) System.clearProperty("facebook." + field);
    }

    @Test
    public void signUpWithNamePhoneAndPasswordOpensHomeSignedIn() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist before
        // any typing.
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(signUp, R.id.input_name, "Nisha");
        type(signUp, R.id.phone_number, "9811100001");
        type(signUp, R.id.input_password, "letmein");
        type(signUp, R.id.pincode, "110001");
        ((RadioGroup) signUp.findViewById(R.id.gender_group)).check(R.id.female_button);
        ((CheckBox) signUp.findViewById(R.id.terms_checked)).setChecked(true);
        signUp.findViewById(R.id.sign_up_button).performClick();

        // next() waits for the started intent, so this also shows that the sign-up reply came
        // back.
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(app().getSessionUtility().getAuthenticationStatus());
        UserModel user = app().getSessionUtility().getUserModel();
        assertEquals("9811100001", user.getPhone());
        assertEquals("f", user.getGender());
        assertEquals("110001", user.getPincode());
        // moveToLast reads the newest local profile row, in case the database holds more than one.
        Cursor profile = new DatabaseHelper(app()).getAllData();
        assertTrue(profile.moveToLast());
        assertEquals("Nisha", profile.getString(profile.getColumnIndex(DatabaseHelper.PROFILE_NAME)));
    }

    @Test
    public void signUpRefusesUnacceptedTermsAndTakenPhone() throws Exception {
        // Creates the account whose phone the second sign-up reuses, then clears the session so
        // sign-up starts signed out. The user count is taken afterwards, so it can show that no
        // row is added.
        signIn("Omar", "9811100002", "first");
        newInstall();
        int users = server.table("users").size();
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(signUp, R.id.input_name, "Other");
        type(signUp, R.id.phone_number, "9811100002");
        type(signUp, R.id.input_password, "second");
        // The terms box is still unchecked, so this click must stop at the terms toast, which is
        // checked at once without await.
        signUp.findViewById(R.id.sign_up_button).performClick();
        assertEquals("Please accept the terms of use", ShadowToast.getTextOfLatestToast());

        ((CheckBox) signUp.findViewById(R.id.terms_checked)).setChecked(true);
        signUp.findViewById(R.id.sign_up_button).performClick();
        // The duplicate-phone refusal comes from the server reply, so it is awaited.
        await(() -> "An account with this email or phone already exists".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(users, server.table("users").size());
        assertFalse(app().getSessionUtility().getAuthenticationStatus());
    }

    @Test
    public void logInWithPhoneAndPasswordOnNewInstallOpensHomeWithProfile() throws Exception {
        signIn("Ravi", "9811100003", "secret3");
        newInstall();
        logIn("9811100003", "secret3");

        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(app().getSessionUtility().getAuthenticationStatus());
        assertEquals("Ravi", app().getSessionUtility().getUserModel().getName());
    }

    @Test
    public void logInWithWrongPasswordShowsTheMessage() throws Exception {
        signIn("Sara", "9811100004", "secret4");
        newInstall();
        logIn("9811100004", "wrong");

        await(() -> "Invalid User Credentials".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(app().getSessionUtility().getAuthenticationStatus());
    }

    @Test
    public void logInFormRefusesBadInputBeforeAnyCall() throws Exception {
        // A two-digit phone fails the form check on the first click. The assertNull at the end
        // shows that no dialog was ever opened for a request.
        LoginActivity login = logIn("12", "secret");
        assertEquals("Please enter a valid phone number", ((EditText) login.findViewById(R.id.phone_number)).getError());

        // After try_login, the email input is what gets filled and checked.
        login.findViewById(R.id.try_login).performClick();
        type(login, R.id.input_email, "not-an-email");
        login.findViewById(R.id.login_button).performClick();
        // The expected message ends with a space and must match the app's string exactly.
        assertEquals("Please enter a valid email address ", ((EditText) login.findViewById(R.id.input_email)).getError());

        type(login, R.id.input_email, "sara@example.org");
        // An empty password is refused even when the email is well formed.
        type(login, R.id.input_password, "");
        login.findViewById(R.id.login_button).performClick();
        assertEquals("Please enter a valid password", ((EditText) login.findViewById(R.id.input_password)).getError());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void forgotPasswordWithPhoneCodeResetsItAndTheNewOneLogsIn() throws Exception {
        signIn("Tara", "9811100005", "old-secret");
        newInstall();
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        type(forgot, R.id.phone_number, "9811100005");
        // continue_tv starts the code screen. answerCode enters the right code and hands the
        // result back, and the forgot screen then starts the reset screen.
        forgot.findViewById(R.id.continue_tv).performClick();
        answerCode(forgot, true);

        Intent reset = next();
        assertEquals("9811100005", reset.getStringExtra("phone"));
        // The reset screen is built from the exact intent the forgot screen started, so the phone
        // and any other extras carry over.
        ResetPasswordActivity resetPassword = Robolectric.buildActivity(ResetPasswordActivity.class, reset).setup().get();
        type(resetPassword, R.id.new_password, "new-secret");
        type(resetPassword, R.id.confirm_password, "new-secret");
        resetPassword.findViewById(R.id.reset_password).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        // A successful login with the new password shows that the server stored it.
        logIn("9811100005", "new-secret");
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void wrongCodeMismatchedPasswordsAndUnknownPhoneAreRefused() throws Exception {
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        type(forgot, R.id.phone_number, "9811100006");
        forgot.findViewById(R.id.continue_tv).performClick();
        // A wrong code must show the failure toast and must start no further screen.
        answerCode(forgot, false);
        assertEquals("Unable to verify phone please try again", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());

        // Builds the reset intent by hand with a phone that no account uses, so the request
        // reaches the server's refusal.
        Intent intent = new Intent(app(), ResetPasswordActivity.class).putExtra("phone", "9811100006").putExtra("FIREBASE_ID", "verified-id");
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
        type(reset, R.id.new_password, "one");
        type(reset, R.id.confirm_password, "two");
        reset.findViewById(R.id.reset_password).performClick();
        // Mismatched passwords are caught on the screen, before any request is made.
        assertEquals("Passwords do not match", ((EditText) reset.findViewById(R.id.confirm_password)).getError());

        type(reset, R.id.confirm_password, "one");
        reset.findViewById(R.id.reset_password).performClick();
        await(() -> "No account uses this phone number".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void phoneAndEmailVerificationSetTheirTicks() throws Exception {
        signIn("Uma", "9811100007", "secret7");
        // The email is set in both the server row and the session. serverUser returns the row
        // object itself, so the isPhoneVerified read below sees changes made on the server side.
        JsonObject user = serverUser("9811100007");
        user.addProperty("email", "uma@example.org");
        UserModel session = app().getSessionUtility().getUserModel();
        session.setEmail("uma@example.org");
        app().getSessionUtility().setUserDetail(session);

        EmailPhoneVerificationActivity verify = Robolectric.buildActivity(EmailPhoneVerificationActivity.class).setup().get();
        verify.findViewById(R.id.phone_verify).performClick();
        answerCode(verify, true);
        await(() -> verify.findViewById(R.id.phone_verified).getVisibility() == View.VISIBLE);
        assertTrue(user.get("isPhoneVerified").getAsBoolean());

        verify.findViewById(R.id.email_verify).performClick();
        await(() -> app().getSessionUtility().getUserModel().isEmailVerified());
        // A newly built screen must show both ticks from stored state, not only the screen that
        // did the verifying.
        EmailPhoneVerificationActivity reopened = Robolectric.buildActivity(EmailPhoneVerificationActivity.class).setup().get();
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.email_verified).getVisibility());
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.phone_verified).getVisibility());
    }

    @Test
    public void anEmailTheServerRefusesClosesTheDialogAndLeavesTheButtonForAnotherTry() throws Exception {
        signIn("Vani", "9811100009", "secret9");
        // The email is set only in the session and not in the server row, and the refusal below
        // depends on that.
        UserModel session = app().getSessionUtility().getUserModel();
        session.setEmail("vani@example.org");
        app().getSessionUtility().setUserDetail(session);
        EmailPhoneVerificationActivity verify = Robolectric.buildActivity(EmailPhoneVerificationActivity.class).setup().get();
        verify.findViewById(R.id.email_verify).performClick();
        await(() -> "This email does not belong to your account".equals(ShadowToast.getTextOfLatestToast()));
        // The progress dialog must be closed and the button left enabled so the user can try
        // again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(verify.findViewById(R.id.email_verify).isEnabled());
    }

    @Test
    public void facebookSignInGoesToSignUpUntilAnAccountIsLinked() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With no linked account, the profile given through the properties goes to sign-up as
        // extras, and the picture value becomes the type parameter of the picture URL.
        System.setProperty("facebook.id", "fb-1001");
        System.setProperty("facebook.name", "Vikram Rao");
        System.setProperty("facebook.email", "vikram@example.org");
        System.setProperty("facebook.picture", "large");
        login.findViewById(R.id.login_with_facebook).performClick();
        Intent signUp = next();
        assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());
        assertEquals("Vikram Rao", signUp.getStringExtra("USERNAME"));
        assertEquals("vikram@example.org", signUp.getStringExtra("USEREMAIL"));
        assertEquals("fb-1001", signUp.getStringExtra("FBUSERID"));
        assertEquals("https://graph.facebook.com/fb-1001/picture?type=large", signUp.getStringExtra("FBUSERDP"));

        signIn("Vikram", "9811100008", "secret8");
        // Once an existing server user carries the same social id, the same click logs straight
        // in.
        serverUser("9811100008").addProperty("socialId", "fb-1001");
        newInstall();
        Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.login_with_facebook).performClick();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("Vikram", app().getSessionUtility().getUserModel().getName());
    }

    /**
     * Builds a fresh login screen, types the phone and password, clicks login, and returns the
     * screen so callers can read its field errors.
     */
    private static LoginActivity logIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phone_number, phone);
        type(login, R.id.input_password, password);
        login.findViewById(R.id.login_button).performClick();
        return login;
    }

    /** Types the code the stand-in logged (or a wrong one) into the code screen the caller started, and hands its result back. */
    private static void answerCode(Activity caller, boolean right) {
        // Takes the code screen's intent from the recorded starts, which removes it from the
        // queue.
        Intent started = shadowOf(app()).getNextStartedActivity();
        CodeVerificationActivity code = Robolectric.buildActivity(CodeVerificationActivity.class, started).setup().get();
        // Reads the sent code from the last log line under the PhoneCodeSender tag, keeping the
        // text after the final ": ".
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PhoneCodeSender");
        int sent = Integer.parseInt(logs.get(logs.size() - 1).msg.replaceAll(".*: ", ""));
        // A wrong code is the sent code plus one, wrapped below 1000000, and every code is
        // zero-padded to six digits: a sent 42 gives "000042" when right and "000043" when wrong,
        // and a sent 999999 gives "000000" when wrong.
        type(code, R.id.code_input, String.format("%06d", right ? sent : (sent + 1) % 1000000));
        code.findViewById(R.id.verify_code).performClick();
        // Hands the code screen's result code and intent to the caller's onActivityResult through
        // receiveResult.
        shadowOf(caller).receiveResult(started, shadowOf(code).getResultCode(), shadowOf(code).getResultIntent());
    }

    private static Intent next() throws Exception {
        // The one-element array lets the lambda keep the intent it found. await retries until a
        // start is recorded, and each getNextStartedActivity call consumes one entry.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void newInstall() {
        // Clears only the session preferences, so the app behaves as signed out while server
        // accounts remain. commit writes them before the next screen is built.
        app().getSharedPreferences("session", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * Returns the server row itself, so edits made to it change server-side data for later
     * requests; a phone with no row fails the test.
     */
    private static JsonObject serverUser(String phone) {
        for (JsonElement e : server.table("users")) {
            if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no user " + phone);
    }
}
