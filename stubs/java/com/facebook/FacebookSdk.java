/* Stand-in for the Facebook login SDK (a sign-in service, not rebuilt): nothing to set up. */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    public static void sdkInitialize(Context context) {
    }
}
