/*
 * Puts the ERROR_MESSAGE string extra into the error_message view, under a toolbar titled Know
 * Your Booth whose back arrow closes the screen.
 */
package com.ixnoto.app.Activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.ixnoto.app.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Shown when the booth search finds no voter: the message KnowYourBoothActivity hands on.
 */
public class ActivityShowErrorMessage extends BaseActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy lets its font handling reach every view this
        // screen inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_error_message);

        setUpToolbar("Know Your Booth");

        ((TextView) findViewById(R.id.error_message)).setText(getIntent().getStringExtra("ERROR_MESSAGE"));
    }
}
