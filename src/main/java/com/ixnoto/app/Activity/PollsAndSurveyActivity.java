/*
 * Shows current and recent polls fetched from the server and lets the user vote on active ones.
 * onCreate binds the views, builds the toolbar, hands the two lists to their adapters and starts
 * the fetch. getPollsListFromServer refills both lists in place and notifies the adapters. The
 * activity registers itself as the active-poll adapter's option listener, so a yes, no or
 * can't-say tap arrives in one of the three click methods. Each of those submits the matching
 * option and then fetches the whole list again to redraw it.
 */
package com.ixnoto.app.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnoto.app.Adapter.ActivePollsAdapter;
import com.ixnoto.app.Adapter.LastPollsAdapter;
import com.ixnoto.app.Application.PoliticianApplication;
import com.ixnoto.app.Listener.PollsOptionListener;
import com.ixnoto.app.R;
import com.ixnoto.app.Utilities.ErrorHandlingUtility;
import com.ixnoto.app.model.BaseModel;
import com.ixnoto.app.model.ErrorModel;
import com.ixnoto.app.model.PollsAndSurveyModel.PollsAndSurveyActiveModel;
import com.ixnoto.app.model.PollsAndSurveyModel.PollsAndSurveyLastModel;
import com.ixnoto.app.model.PollsAndSurveyModel.PollsAndSurveyModelResult;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class PollsAndSurveyActivity extends BaseActivity implements PollsOptionListener{
    @BindView(R.id.today_polls_container)
    RecyclerView todayPollsContainer;
    @BindView(R.id.last_polls_container)
    RecyclerView lastPollsContainer;


    @BindView(R.id.today_polls_heading)
    TextView todayPollsHeading;

    @BindView(R.id.last_fornight_heading)
    TextView lastPolllsHeading;

    @BindView(R.id.view_all_polls_layout)
    LinearLayout viewAllPollsLayout;

    @BindView(R.id.activity_title)
    TextView activityTitle;

    /**
     * These lists back the two adapters. They are only cleared and refilled, never replaced, so
     * the objects given to the adapters in onCreate are the ones that change.
     */
    List<PollsAndSurveyActiveModel>pollsAndSurveyActiveList=new ArrayList<>();
    List<PollsAndSurveyLastModel>pollsAndSurveyLastList=new ArrayList<>();

    ActivePollsAdapter activePollsAdapter;
    LastPollsAdapter lastPollsAdapter;

    @BindView(R.id.polls_survey_layout)
    NestedScrollView pollsSurveyLayout;

    @Override
    protected void attachBaseContext(Context newBase){
        // Wraps the base context with Calligraphy so its font settings apply to views inflated in
        // this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.polls_survey_activity);

        // Must run after setContentView, because the bound fields are looked up in the inflated
        // layout. No @BindView field may be used before this call.
        ButterKnife.bind(this);

        // Stays hidden until a non-null response arrives, so an empty screen is not shown while
        // loading.
        pollsSurveyLayout.setVisibility(View.GONE);

        //start code for setting toolbar
        Toolbar toolbar = (Toolbar)findViewById(R.id.tool_bar);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor exists only from API 21, hence the version check. On older devices
        // only the toolbar is colored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this,R.color.icon_color));
        }
        toolbar.setBackgroundColor(getResources().getColor(R.color.icon_color));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_left_arrow_button);
        TextView title_tv=toolbar.findViewById(R.id.toolbar_title);
        title_tv.setText("Cast Your Vote");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The up arrow simply closes this screen and returns to whatever started it.
                finish();
            }
        });
        //end code for setting toolbar

        activityTitle.setText("Cast Your Vote");
        activityTitle.setTextColor(getResources().getColor(R.color.icon_color));


        init();

        activePollsAdapter=new ActivePollsAdapter(PollsAndSurveyActivity.this,pollsAndSurveyActiveList);
        lastPollsAdapter=new LastPollsAdapter(PollsAndSurveyActivity.this,pollsAndSurveyLastList);

        LinearLayoutManager todayPollsLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        todayPollsContainer.setLayoutManager(todayPollsLayoutManager);
        todayPollsContainer.setItemAnimator(new DefaultItemAnimator());
        todayPollsContainer.setHasFixedSize(true);
        // Both lists sit inside the NestedScrollView, so their own nested scrolling is turned off
        // and the outer view scrolls everything as one page.
        todayPollsContainer.setNestedScrollingEnabled(false);
        todayPollsContainer.setAdapter(activePollsAdapter);
        // Vote taps from list rows come back to this activity through the PollsOptionListener
        // methods below.
        activePollsAdapter.setOptionListener(PollsAndSurveyActivity.this);


        LinearLayoutManager lastPollsLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        lastPollsContainer.setLayoutManager(lastPollsLayoutManager);
        lastPollsContainer.setItemAnimator(new DefaultItemAnimator());
        lastPollsContainer.setHasFixedSize(true);
        lastPollsContainer.setNestedScrollingEnabled(false);
        lastPollsContainer.setAdapter(lastPollsAdapter);

        viewAllPollsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the full poll list in a separate screen. Nothing is passed in the intent.
                Intent intent=new Intent(getApplicationContext(),ViewAllPollsActivtity.class);
                startActivity(intent);
            }
        });


        // This is the first load. The same method is called again after each successful vote.
        getPollsListFromServer();

    }

    /**
     * Queues the request and returns at once. The screen is refreshed later from the callback,
     * which Retrofit delivers on the main thread on Android, so views can be touched directly
     * there.
     */
    public void getPollsListFromServer(){

        showProgressDialog("Please wait","");

        PoliticianApplication.getApp().getEndPoints().getPollsList().enqueue(new Callback<PollsAndSurveyModelResult>() {
            @Override
            public void onResponse(Call<PollsAndSurveyModelResult> call, Response<PollsAndSurveyModelResult> response) {
                if(response.isSuccessful()) {
                    dismissProgress();
                    PollsAndSurveyModelResult pollsAndSurveyModelResult=response.body();
                    // If a successful response has an empty body, the progress dialog is dismissed
                    // but the layout stays hidden and the lists are untouched.
                    if(pollsAndSurveyModelResult!=null){

                        pollsSurveyLayout.setVisibility(View.VISIBLE);

                        // Clearing before addAll replaces the old contents, so a reload after
                        // voting does not duplicate rows.
                        pollsAndSurveyActiveList.clear();
                        pollsAndSurveyLastList.clear();

                        pollsAndSurveyActiveList.addAll(pollsAndSurveyModelResult.getPollsAndSurveyActiveModelList());
                        pollsAndSurveyLastList.addAll(pollsAndSurveyModelResult.getPollsAndSurveyLastModelsList());

                        activePollsAdapter.notifyDataSetChanged();
                        lastPollsAdapter.notifyDataSetChanged();

                        // The heading is hidden when there are no active polls, so no title sits
                        // over an empty list.
                        if(pollsAndSurveyActiveList.size()==0){
                            todayPollsHeading.setVisibility(View.GONE);
                        }else{
                            todayPollsHeading.setVisibility(View.VISIBLE);
                        }

                        if(pollsAndSurveyLastList.size()==0){
                            lastPolllsHeading.setVisibility(View.GONE);
                        }else{
                            lastPolllsHeading.setVisibility(View.VISIBLE);
                            // The label wording depends on the count: exactly one entry gives the
                            // singular text, and two or more give the plural.
                            if(pollsAndSurveyLastList.size()==1){
                                lastPolllsHeading.setText("ACTIVE POLL");
                                lastPolllsHeading.setTypeface(null, Typeface.BOLD);
                            }else{
                                lastPolllsHeading.setText("ACTIVE POLLS");
                                lastPolllsHeading.setTypeface(null, Typeface.BOLD);
                            }


                        }

                    }
                }else{
                    dismissProgress();
                    handleError(response);
                }
            }

            @Override
            public void onFailure(Call<PollsAndSurveyModelResult> call, Throwable t) {
                t.printStackTrace();
                dismissProgress();
                // No alert is shown if the activity is already closing, because a dialog cannot be
                // shown on a window that is going away.
                if(!isFinishing()) {
                    showAlert("Network/Connection error", "The server is taking too long to respond OR something is wrong with your internet connection. Please try again later");
                }
            }
        });


    }


    @Override
    void handleError(Response<?> response){
        ErrorModel errorModel= ErrorHandlingUtility.parseError(response);
        if(errorModel!=null){
            showToast(errorModel.getError_description());
        }
    }

    void showToast(String msg){
        // Uses the application context so the toast does not depend on this activity's window.
        Toast.makeText(getApplicationContext(),msg,Toast.LENGTH_LONG).show();
    }

    @Override
    public void onYesClick(View view, PollsAndSurveyActiveModel pollsAndSurveyActiveModel, int position) {
        // An answerOptionId of 0 means no answer is recorded for this poll, and any other value
        // blocks a new submission here. The yes option is taken as index 0 of the poll's option
        // list.
        if(pollsAndSurveyActiveModel.getAnswerOptionId()==0) {
            PoliticianApplication.getApp().getEndPoints().submitPollsAnswer(pollsAndSurveyActiveModel.getId(), pollsAndSurveyActiveModel.getPollsAndSurveyOptionModels().get(0).getId()).enqueue(new Callback<BaseModel>() {
                @Override
                public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                    if(response.isSuccessful()){
                        BaseModel baseModel=response.body();
                        showToast(baseModel.getMessage());
                        // Reloading redraws both lists from the server, so the voted poll shows
                        // its new state rather than being patched locally.
                        getPollsListFromServer();
                    }else{
                        handleError(response);
                    }
                }

                @Override
                public void onFailure(Call<BaseModel> call, Throwable t) {
                    showAlert("Network/Connection error", "The server is taking too long to respond OR something is wrong with your internet connection. Please try again later");
                }
            });
        }else{
            showToast("Already voted");
        }
    }

    @Override
    public void onNoClick(View view, PollsAndSurveyActiveModel pollsAndSurveyActiveModel, int position) {

        if(pollsAndSurveyActiveModel.getAnswerOptionId()==0) {
            // Uses the second option, so the poll must carry at least two options. With fewer,
            // get(1) throws IndexOutOfBoundsException.
            PoliticianApplication.getApp().getEndPoints().submitPollsAnswer(pollsAndSurveyActiveModel.getId(), pollsAndSurveyActiveModel.getPollsAndSurveyOptionModels().get(1).getId()).enqueue(new Callback<BaseModel>() {
                @Override
                public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                    if(response.isSuccessful()){
                        BaseModel baseModel=response.body();
                        showToast(baseModel.getMessage());
                        getPollsListFromServer();
                    }else{
                        handleError(response);
                    }
                }

                @Override
                public void onFailure(Call<BaseModel> call, Throwable t) {
                    showAlert("Network/Connection error", "The server is taking too long to respond OR something is wrong with your internet connection. Please try again later");
                }
            });
        }else{
            showToast("Already voted");
        }

    }

    @Override
    public void onCantSayClick(View view, PollsAndSurveyActiveModel pollsAndSurveyActiveModel, int position) {
        if(pollsAndSurveyActiveModel.getAnswerOptionId()==0) {
            // Index 2 is the can't-say option. For example, a poll with options [A, B, C] sends
            // C's id here, B's from onNoClick and A's from onYesClick.
            PoliticianApplication.getApp().getEndPoints().submitPollsAnswer(pollsAndSurveyActiveModel.getId(), pollsAndSurveyActiveModel.getPollsAndSurveyOptionModels().get(2).getId()).enqueue(new Callback<BaseModel>() {
                @Override
                public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                    if(response.isSuccessful()){
                        BaseModel baseModel=response.body();
                        showToast(baseModel.getMessage());
                        getPollsListFromServer();


                    }else{
                        handleError(response);
                    }
                }

                @Override
                public void onFailure(Call<BaseModel> call, Throwable t) {
                    showAlert("Network/Connection error", "The server is taking too long to respond OR something is wrong with your internet connection. Please try again later");
                }
            });
        }else{
            showToast("Already voted");
        }
    }
}
