package com.ixnoto.app.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.ixnoto.app.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Shown when the booth search finds no voter: the message KnowYourBoothActivity hands on.
 */
public class ActivityShowErrorMessage extends BaseActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_error_message);

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_left_arrow_button);
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText("Know Your Booth");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ((TextView) findViewById(R.id.error_message)).setText(getIntent().getStringExtra("ERROR_MESSAGE"));
    }
}
