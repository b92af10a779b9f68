/*
 * Callers start the screen through the static startActivityForResult, which puts the permission
 * names in an intent extra. onCreate reads them back and asks the system.
 * onRequestPermissionsResult turns the grant array into a result code and finishes the screen.
 */
package com.ixnoto.app.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

/**
 * Asks for the runtime permissions it is started with and finishes with RESULT_OK when all are
 * granted, RESULT_CANCELED otherwise.
 */
public class PermissionsActivity extends Activity {
    private static final String EXTRA_PERMISSIONS = "com.ixnoto.app.permission.EXTRA_PERMISSIONS";

    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the screen is recreated from saved state it skips asking, so the same request is
        // not made a second time.
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The result starts as OK, and any entry that is not granted changes it to CANCELED; an
        // empty grant array leaves it OK.
        int result = RESULT_OK;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                result = RESULT_CANCELED;
            }
        }
        setResult(result);
        finish();
    }
}
