/*
 * All the memories videos of the home, from the list MainActivity cached; a row opens the video.
 */
package com.ixnoto.app.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ixnoto.app.Adapter.DMLVideoListAdapter;
import com.ixnoto.app.Application.PoliticianApplication;
import com.ixnoto.app.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class DMLVideoListActivity extends BaseActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dml_video_list);
        // setUpToolbar gives the screen the Memories title and a back arrow that finishes it.
        setUpToolbar("Memories");
        RecyclerView videoList = (RecyclerView) findViewById(R.id.dml_video_list);
        videoList.setLayoutManager(new LinearLayoutManager(this));
        // The rows come from the VideoModelListResult that MainActivity's home video call cached
        // in PoliticianApplication. The list is read once here, so a later home refresh does not
        // change the rows already shown.
        videoList.setAdapter(new DMLVideoListAdapter(PoliticianApplication.getApp().getVideoModelListResult()
                .getVideoModelList().getVideoModelListMemories(), this));
    }
}
