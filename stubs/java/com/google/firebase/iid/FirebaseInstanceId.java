/* Stand-in for Firebase Instance ID (a cloud push service, not rebuilt): this install's token, a random UUID made once and kept in SharedPreferences. */
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class FirebaseInstanceId {

    private final Context context;

    private FirebaseInstanceId(Context context) {
        this.context = context;
    }

    /** The running Application comes from ActivityThread.currentApplication(), as on a device and under Robolectric. */
    public static FirebaseInstanceId getInstance() {
        try {
            return new FirebaseInstanceId((Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getToken() {
        SharedPreferences preferences = context.getSharedPreferences("firebase_iid", Context.MODE_PRIVATE);
        String token = preferences.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString("token", token).apply();
        }
        return token;
    }
}
