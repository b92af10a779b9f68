/*
 * Shows the detail of one item whose text, date, image and header colors all come from the
 * launching Intent. onCreate installs the toolbar with a back arrow that finishes the activity,
 * reads the extras and tints the status bar and toolbar. It then fills the views and loads the
 * header image with Picasso, and shows the date row only when SHOWACTIONBAR is true.
 */
package com.ixnoto.app.Activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnoto.app.R;
import com.squareup.picasso.Picasso;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MyActivityDetailView extends BaseActivity {

    String activityTitle;
    String activityContent;
    String imageUrl;
    boolean showActionBar;
    String activityDate;
    String headerFontColor;
    String headerBackgroundColor;



    TextView activityContentTV;
    ImageView  activityHeaderImageIV;
    TextView   activityDateTV;
    TextView   activityTitleTV;
    int activityImage;
    LinearLayout actionBarLayout;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_my_activities);

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);

        // getSupportActionBar() is non-null here only because setSupportActionBar was just called
        // with the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_left_arrow_button);

        // The title is shown in a TextView inside the toolbar, not in the action bar's own title.
        final TextView textView = (TextView) toolbar.findViewById(R.id.toolbar_title);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        activityTitle = getIntent().getStringExtra("HEADER_TITLE");
        activityContent = getIntent().getStringExtra("CONTENT");
        activityDate = getIntent().getStringExtra("CONTENT_DATE");
        imageUrl = getIntent().getStringExtra("HEADER_IMAGE");
        // Defaults to false, so when this extra is absent the date stays unset and the row keeps
        // its layout visibility.
        showActionBar = getIntent().getBooleanExtra("SHOWACTIONBAR",false);
        headerFontColor = getIntent().getStringExtra("HeaderFontColor");
        // Both color extras must be strings that Color.parseColor accepts, such as "#FF0000",
        // because they set the status bar, toolbar background and title color.
        headerBackgroundColor = getIntent().getStringExtra("HeaderBackgroundColor");



        Window window = this.getWindow();
        // Clearing translucency and having the window draw the system bar backgrounds are what let
        // setStatusBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        //tint the status bar with the header background color
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor exists only from API 21, so older devices keep their default
            // status bar.
            window.setStatusBarColor(Color.parseColor(headerBackgroundColor));
        }


        activityContentTV = (TextView) findViewById(R.id.activity_content_view);
        activityHeaderImageIV = (ImageView) findViewById(R.id.background_poster_image);
        activityDateTV = (TextView) findViewById(R.id.activity_date);
        activityTitleTV = (TextView) findViewById(R.id.activity_titile);
        actionBarLayout = (LinearLayout) findViewById(R.id.action_bar_layout);

        textView.setText(activityTitle);
        int color = Color.parseColor(headerBackgroundColor);
        toolbar.setBackgroundColor(color);
        textView.setTextColor(Color.parseColor(headerFontColor));
        activityTitleTV.setText(activityTitle);
        activityContentTV.setText(activityContent);
        // Picasso loads the URL asynchronously and sets the image into the header view when it
        // arrives.
        Picasso.with(MyActivityDetailView.this).load(imageUrl).into(activityHeaderImageIV);
        if(showActionBar){
            activityDateTV.setText(activityDate);
            actionBarLayout.setVisibility(View.VISIBLE);
        }
    }
}
