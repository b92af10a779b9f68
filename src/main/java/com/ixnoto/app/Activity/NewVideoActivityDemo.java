/*
 * Shows the hello_world layout on top of whatever BaseActivity sets up, and leaves back presses to
 * the default handling.
 */
package com.ixnoto.app.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ixnoto.app.R;

public class NewVideoActivityDemo extends BaseActivity {

    String videoID;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Running the superclass first lets BaseActivity finish its setup before this layout
        // replaces the content.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hello_world);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
