/*
 * Loads idea categories from the server into a vertical list and offers a link to the user's own
 * ideas. The category section and that link stay hidden until a successful response arrives with
 * status true and a non-null category list. A failed, empty or false-status load therefore leaves
 * only the toolbar and title on screen. onCreate binds the views, styles the bars, attaches the
 * adapter over ideaCategoryModels and then calls getIdeaCategories, whose callback refills that list
 * and notifies the adapter.
 */
package com.ixnoto.app.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnoto.app.Adapter.IdeaCategoryAdapter;
import com.ixnoto.app.Application.PoliticianApplication;
import com.ixnoto.app.R;
import com.ixnoto.app.model.IdeaCategoryModel;
import com.ixnoto.app.model.IdeaCategoryModelResult;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class IdeaCategoryActivity extends BaseActivity{

    @BindView(R.id.activity_title)
    TextView activityTitle;

    @BindView(R.id.view_my_ideas)
    LinearLayout viewMyIdeaLL;

    @BindView(R.id.idea_category_layout)
    LinearLayout ideaCategoryLayout;

    @BindView(R.id.idea_category_container)
    RecyclerView ideaContainer;
    /**
     * Shared with the adapter; each successful load clears it before adding, so repeated loads
     * replace rather than duplicate entries.
     */
    List<IdeaCategoryModel> ideaCategoryModels = new ArrayList<>();
    IdeaCategoryAdapter ideaCategoryAdapter;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idea_category);
        ButterKnife.bind(this);
        // Both sections start hidden and are shown only by a usable server response in
        // getIdeaCategories.
        viewMyIdeaLL.setVisibility(View.GONE);
        ideaCategoryLayout.setVisibility(View.GONE);

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Status bar colouring needs Lollipop or later, and only works because the translucent
            // flag was cleared and bar backgrounds enabled just above.
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }

        toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_left_arrow_button);
        TextView titleView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        titleView.setText("Submit an idea");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        activityTitle.setText("Submit an Idea");
        activityTitle.setTextColor(getResources().getColor(R.color.colorPrimary));

        init();
        // The adapter gets the same list instance that getIdeaCategories fills, which is why
        // notifyDataSetChanged alone updates the screen.
        ideaCategoryAdapter = new IdeaCategoryAdapter(ideaCategoryModels, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        ideaContainer.setLayoutManager(mLayoutManager);
        ideaContainer.setItemAnimator(new DefaultItemAnimator());
        ideaContainer.setAdapter(ideaCategoryAdapter);

        // Called after the adapter is attached, so the response always has a wired list to update.
        getIdeaCategories();

        // Opens UserIdeaListActivity; the link is reachable only once a load has made it visible.
        viewMyIdeaLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), UserIdeaListActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Shows a progress dialog and enqueues the category request. Every outcome dismisses the
     * dialog: success, null body, non-2xx status and network failure. A response with status false
     * or a null category list changes nothing on screen and shows no message.
     */
    public void getIdeaCategories(){
        showProgressDialog("Please wait", "");
        Call<IdeaCategoryModelResult> result = PoliticianApplication.getApp().getEndPoints().getIdeaCategory();
        result.enqueue(new Callback<IdeaCategoryModelResult>() {
            @Override
            public void onResponse(Call<IdeaCategoryModelResult> call, Response<IdeaCategoryModelResult> response) {
                if (response.isSuccessful()) {
                    dismissProgress();
                    IdeaCategoryModelResult getResult = response.body();

                    if (getResult != null) {
                        if (getResult.getStatus()) {
                            if(getResult.getIdeaCategoryModel() != null){
                                viewMyIdeaLL.setVisibility(View.VISIBLE);
                                ideaCategoryLayout.setVisibility(View.VISIBLE);
                                ideaCategoryModels.clear();
                                ideaCategoryModels.addAll(getResult.getIdeaCategoryModel());
                                ideaCategoryAdapter.notifyDataSetChanged();
                            }
                        }
                    }else {
                        // A successful status with no body goes to BaseActivity's handleError with
                        // the raw response.
                        handleError(response);
                        dismissProgress();
                    }

                } else {
                    // A non-2xx response only removes the progress dialog; the sections remain
                    // hidden.
                    dismissProgress();
                }


            }

            @Override
            public void onFailure(Call<IdeaCategoryModelResult> call, Throwable t) {
                t.printStackTrace();
                dismissProgress();
                // The alert is skipped if the activity is finishing, since a dialog cannot be
                // shown on a window that is going away.
                if (!isFinishing()) {
                    showAlert("Network/Connection error", "The server is taking too long to respond OR something is wrong with your internet connection. Please try again later");
                }
            }
        });
    }
}
