package com.ixnoto.app.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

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

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_left_arrow_button);
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText("Choose your name");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        RecyclerView voterContainer = (RecyclerView) findViewById(R.id.voter_list_container);
        voterContainer.setLayoutManager(new LinearLayoutManager(this));
        voterContainer.setAdapter(new VoterListAdapter(PoliticianApplication.getInstance().getBoothModels(), this));
        ItemClickSupport.addTo(voterContainer).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                PoliticianApplication.getInstance().setBoothModel(PoliticianApplication.getInstance().getBoothModels().get(position));
                startActivity(new Intent(getApplicationContext(), ScreenShotActivity.class));
            }
        });
    }
}
