/*
 * Keeps the sign-in flag, auth token, user as Gson JSON and a language code under separate keys of
 * one private preference file. Each setter writes only its own key through apply, and no method
 * removes a key, so signing in or out means calling each setter that is needed. The getters fall
 * back to a default for a missing key: false, null, null and en in turn.
 */
package com.ixnoto.app.Utilities;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixnoto.app.model.UserModel;

/**
 * The signed-in session, kept in SharedPreferences so that every instance sees the same one.
 */
public class SessionUtility {
    private static final String PREFS_NAME = "session";
    private static final String KEY_AUTHENTICATED = "authenticated";
    private static final String KEY_AUTH_TOKEN = "auth_token";
    private static final String KEY_USER = "user";
    private static final String KEY_LOCALIZATION = "localization";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public SessionUtility(Context context) {
        // Uses the application context, so holding this object does not keep an activity alive.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean getAuthenticationStatus() {
        // False until set, so a fresh install counts as signed out.
        return preferences.getBoolean(KEY_AUTHENTICATED, false);
    }

    public void setAuthenticationStatus(boolean authenticated) {
        preferences.edit().putBoolean(KEY_AUTHENTICATED, authenticated).apply();
    }

    public String getAuthTokenKey() {
        // Null when no token has been saved.
        return preferences.getString(KEY_AUTH_TOKEN, null);
    }

    public void setAuthTokenKey(String authToken) {
        preferences.edit().putString(KEY_AUTH_TOKEN, authToken).apply();
    }

    public UserModel getUserModel() {
        // With no stored user the string is null and Gson's fromJson returns null, so callers must
        // handle a null user.
        return gson.fromJson(preferences.getString(KEY_USER, null), UserModel.class);
    }

    public void setUserDetail(UserModel userModel) {
        // Saving null stores the JSON text null, which getUserModel reads back as null.
        preferences.edit().putString(KEY_USER, gson.toJson(userModel)).apply();
    }

    public String getLocalization() {
        // Falls back to en when no language has been stored.
        return preferences.getString(KEY_LOCALIZATION, "en");
    }

    public void setLocalization(String localization) {
        preferences.edit().putString(KEY_LOCALIZATION, localization).apply();
    }
}
