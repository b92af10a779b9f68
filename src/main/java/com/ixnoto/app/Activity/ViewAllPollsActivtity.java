/*
 * Lists every closed poll with its results, loaded once from the server. Started by "View all
 * polls" on PollsAndSurveyActivity.
 */
package com.ixnoto.app.Activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnoto.app.Adapter.AllPollsAdapter;
import com.ixnoto.app.R;
import com.ixnoto.app.model.PollsAndSurveyModel.PollsAndSurveyLastModel;
import com.ixnoto.app.model.PollsAndSurveyModel.PollsAndSurveyModelResult;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ViewAllPollsActivtity extends BaseActivity {

    /**
     * Stays null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.all_polls_container)
    RecyclerView allPollsContainer;

    /**
     * Starts empty and is filled once, from the single request made in onCreate; the adapter is
     * built over this list.
     */
    List<PollsAndSurveyLastModel> allPollsList = new ArrayList<>();
    AllPollsAdapter allPollsAdapter;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_all_polls);
        // Binding must follow setContentView, because the views it looks up exist only after the
        // layout is inflated.
        ButterKnife.bind(this);

        // Window.setStatusBarColor only exists from API 21 (Lollipop), so older devices keep their
        // default status bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.icon_color));
        }
        // setUpToolbar returns a view whose background is set here to the same colour as the
        // status bar above.
        setUpToolbar("All Polls").setBackgroundColor(getResources().getColor(R.color.icon_color));

        init();

        allPollsAdapter = new AllPollsAdapter(this, allPollsList);
        allPollsContainer.setLayoutManager(new LinearLayoutManager(this));
        allPollsContainer.setAdapter(allPollsAdapter);

        // One request per creation of the activity; the dialog is dismissed in both callbacks.
        showProgressDialog("Please wait", "");
        endPoints.getAllPollsList().enqueue(new Callback<PollsAndSurveyModelResult>() {
            @Override
            public void onResponse(Call<PollsAndSurveyModelResult> call, Response<PollsAndSurveyModelResult> response) {
                dismissProgress();
                // Unlike other list screens, only HTTP success and a non-null body are checked; no
                // status flag is read.
                if (response.isSuccessful() && response.body() != null) {
                    // The polls are appended to the empty list and the adapter is told the whole
                    // data set changed.
                    allPollsList.addAll(response.body().getPollsAndSurveyLastModelsList());
                    allPollsAdapter.notifyDataSetChanged();
                } else {
                    handleError(response);
                }
            }

            @Override
            public void onFailure(Call<PollsAndSurveyModelResult> call, Throwable t) {
                dismissProgress();
                // The alert is skipped when the activity is already finishing, since the user has
                // left this screen.
                if (!isFinishing()) {
                    showAlert("Network/Connection error", "The server is taking too long to respond OR something is wrong with your internet connection. Please try again later");
                }
            }
        });
    }
}
