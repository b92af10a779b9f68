/*
 * Shows the booth voters held in the application object as a list, and when one is tapped stores
 * that voter as the chosen one and opens ScreenShotActivity.
 */
package com.ixnoto.app.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixnoto.app.Adapter.VoterListAdapter;
import com.ixnoto.app.Application.PoliticianApplication;
import com.ixnoto.app.Listener.ItemClickSupport;
import com.ixnoto.app.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The voters of PoliticianApplication.getBoothModels() that match a search; picking one shows
 * its booth card.
 */
public class VoterListActivity extends BaseActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voter_list);

        setUpToolbar("Choose your name");

        // The adapter and the click handler both read getBoothModels(), so a tapped position maps
        // to the same voter only while that list is unchanged.
        RecyclerView voterContainer = (RecyclerView) findViewById(R.id.voter_list_container);
        voterContainer.setLayoutManager(new LinearLayoutManager(this));
        voterContainer.setAdapter(new VoterListAdapter(PoliticianApplication.getInstance().getBoothModels(), this));
        ItemClickSupport.addTo(voterContainer).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // The choice is stored in the application before ScreenShotActivity starts, so
                // that screen can read it from there.
                PoliticianApplication.getInstance().setBoothModel(PoliticianApplication.getInstance().getBoothModels().get(position));
                startActivity(new Intent(getApplicationContext(), ScreenShotActivity.class));
            }
        });
    }
}
