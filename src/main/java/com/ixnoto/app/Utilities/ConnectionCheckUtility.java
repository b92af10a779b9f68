/*
 * Reports whether the device has an active network that is connected, using the
 * ConnectivityManager of the context given at construction.
 */
package com.ixnoto.app.Utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionCheckUtility {
    private final Context context;

    public ConnectionCheckUtility(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // With no active network the result is null, which counts as not connected; a network that
        // is still connecting also gives false.
        return networkInfo != null && networkInfo.isConnected();
    }
}
