/*
 * Keeps a single first-launch flag in the private preference file named intro.
 */
package com.ixnoto.app.Utilities;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    private static final String PREFS_NAME = "intro";
    private static final String KEY_FIRST_TIME_LAUNCH = "first_time_launch";

    private final SharedPreferences preferences;

    public PrefManager(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean isFirstTimeLaunch() {
        // Defaults to true, so a fresh install or cleared data counts as a first launch until
        // false is stored.
        return preferences.getBoolean(KEY_FIRST_TIME_LAUNCH, true);
    }

    public void setFirstTimeLaunch(boolean firstTimeLaunch) {
        // apply writes to disk in the background, but the next read in this process already sees
        // the new value.
        preferences.edit().putBoolean(KEY_FIRST_TIME_LAUNCH, firstTimeLaunch).apply();
    }
}
