/*
 * Shows one submitted idea by copying five string extras into text views. IDEA_URL appears as
 * plain text in idea_file. The screen sits under a My idea toolbar whose back arrow closes it.
 */
package com.ixnoto.app.Activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.ixnoto.app.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * One idea the user submitted: title, status, description, key benefits and a link to its file.
 */
public class IdeaDetailViewActivity extends BaseActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setUpToolbar looks up tool_bar in it.
        setContentView(R.layout.activity_idea_detail_view);

        setUpToolbar("My idea");

        ((TextView) findViewById(R.id.idea_title)).setText(getIntent().getStringExtra("IDEA_TITLE"));
        ((TextView) findViewById(R.id.idea_status)).setText(getIntent().getStringExtra("IDEA_STATUS"));
        ((TextView) findViewById(R.id.idea_description)).setText(getIntent().getStringExtra("IDEA_DESCRIPTION"));
        ((TextView) findViewById(R.id.idea_benefits)).setText(getIntent().getStringExtra("IDEA_BENEFITS"));
        ((TextView) findViewById(R.id.idea_file)).setText(getIntent().getStringExtra("IDEA_URL"));
    }
}
