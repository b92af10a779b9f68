/*
 * Lists recommended apps in a two-column grid loaded once from the server. onCreate binds the
 * views, sets up the toolbar, attaches an adapter over recommendAppModelList and queues the
 * request. The callback appends the returned apps to that list and notifies the adapter. The
 * progress bar is hidden when any response or a failure arrives.
 */
package com.ixnoto.app.Activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnoto.app.Adapter.RecommendedAppAdapter;
import com.ixnoto.app.Application.PoliticianApplication;
import com.ixnoto.app.R;
import com.ixnoto.app.model.RecommendAppModel;
import com.ixnoto.app.model.RecommendAppModelResult;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class RecommendedAppsActivity extends BaseActivity {

    @BindView(R.id.recommend_app_container)
    RecyclerView recyclerView;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    RecommendedAppAdapter recommendedAppAdapter;
    /**
     * Filled only by the response callback. It starts empty, so the grid shows nothing until the
     * data arrives.
     */
    List<RecommendAppModel> recommendAppModelList=new ArrayList<>();

    @Override
    protected void attachBaseContext(Context newBase){
        // Calligraphy wrapping lets its font settings apply to views inflated here.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recommend_apps_activity);

        // Binds recyclerView and progressBar. Both are used below, so this call must stay after
        // setContentView.
        ButterKnife.bind(this);

        //start code for setting toolbar
        Toolbar toolbar = (Toolbar)findViewById(R.id.tool_bar);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The status bar color can only be set from API 21 on. Earlier versions keep the default
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this,R.color.icon_color));
        }
        toolbar.setBackgroundColor(getResources().getColor(R.color.icon_color));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_left_arrow_button);
        TextView title_tv=toolbar.findViewById(R.id.toolbar_title);
        title_tv.setText("Share this app");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //end code for setting toolbar

        recommendedAppAdapter=new RecommendedAppAdapter(recommendAppModelList,this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        // Two items per row, filled left to right, so items 0 and 1 share the first row and items
        // 2 and 3 the second.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(recommendedAppAdapter);

        // The request is queued and answered through a callback, so onCreate returns before any
        // data is shown.
        PoliticianApplication.getApp().getEndPoints().getRecommendAppList().enqueue(new Callback<RecommendAppModelResult>() {
            @Override
            public void onResponse(Call<RecommendAppModelResult> call, Response<RecommendAppModelResult> response) {
                if(response.isSuccessful()){
                    progressBar.setVisibility(View.GONE);
                    RecommendAppModelResult recommendAppModelResult=response.body();
                    // A null body still hides the progress bar, leaving an empty grid.
                    if(recommendAppModelResult!=null){
                        // Appends without clearing. That is enough because this request is made
                        // only once per activity instance.
                        recommendAppModelList.addAll(recommendAppModelResult.getRecommendAppModels());
                        recommendedAppAdapter.notifyDataSetChanged();
                    }
                }else{
                    progressBar.setVisibility(View.GONE);
                    handleError(response);
                }
            }

            @Override
            public void onFailure(Call<RecommendAppModelResult> call, Throwable t) {
                // On a network failure the spinner is removed and the error is only printed,
                // leaving the grid empty.
                progressBar.setVisibility(View.GONE);
                t.printStackTrace();
            }
        });

    }
}
