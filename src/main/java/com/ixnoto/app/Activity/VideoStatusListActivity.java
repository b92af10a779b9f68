/*
 * Lists the user's videos for the status given in the VIDEO_STATUS extra and lets each one be
 * deleted. getVideos fetches the list for that status and refills the shared list in place.
 * onDeleteMyVideo, which the adapter reaches through MyVideoDeleteListener, deletes one video by
 * id and then calls getVideos again, so the screen shows what the server holds rather than editing
 * the list locally. Every request shows the progress dialog and dismisses it in both of its
 * callbacks.
 */
package com.ixnoto.app.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixnoto.app.Adapter.AllVideoAdapter;
import com.ixnoto.app.Application.PoliticianApplication;
import com.ixnoto.app.Listener.MyVideoDeleteListener;
import com.ixnoto.app.R;
import com.ixnoto.app.model.BaseModel;
import com.ixnoto.app.model.VideoModelListAll;
import com.ixnoto.app.model.VideoModelListResultForStat;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/** The user's videos of one status or category (extra VIDEO_STATUS, titled VIDEO_TITLE); each can be deleted. */
public class VideoStatusListActivity extends BaseActivity implements MyVideoDeleteListener {
    /**
     * getVideos refills this same list in place rather than replacing it, then notifies the
     * adapter that was built with it.
     */
    List<VideoModelListAll> videos = new ArrayList<>();
    AllVideoAdapter allVideoAdapter;
    TextView dataNotFound;
    /**
     * Null when the VIDEO_STATUS extra is absent; it is passed to the adapter and used as the path
     * segment of every list request.
     */
    String status;

    /**
     * Wrapping the base context lets Calligraphy apply its fonts to views inflated by this
     * activity, which is why it must happen here, before onCreate inflates the layout.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_status_list);
        setUpToolbar(getIntent().getStringExtra("VIDEO_TITLE"));
        status = getIntent().getStringExtra("VIDEO_STATUS");
        dataNotFound = (TextView) findViewById(R.id.data_not_found);
        // status must be read before this line because the adapter receives it; the adapter must
        // exist before getVideos, whose callback notifies it.
        allVideoAdapter = new AllVideoAdapter(videos, this, true, status);
        allVideoAdapter.setDeleteListener(this);
        RecyclerView videoList = (RecyclerView) findViewById(R.id.video_status_rv);
        videoList.setLayoutManager(new LinearLayoutManager(this));
        videoList.setAdapter(allVideoAdapter);
        getVideos();
    }

    /**
     * Fetches the videos for status asynchronously; Retrofit delivers the callbacks on the main
     * thread, so they can touch the list and views directly.
     */
    void getVideos() {
        showProgressDialog("Please wait", "");
        PoliticianApplication.getApp().getEndPoints().getVideoStatisticsListByStat(status).enqueue(new Callback<VideoModelListResultForStat>() {
            @Override
            public void onResponse(Call<VideoModelListResultForStat> call, Response<VideoModelListResultForStat> response) {
                dismissProgress();
                // The null check on the body comes before getStatus so an empty body goes to
                // handleError instead of being dereferenced; a false status also goes there.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus()) {
                    // Clearing first means a reload after a delete replaces the rows instead of
                    // appending a second copy of the list.
                    videos.clear();
                    videos.addAll(response.body().getVideoModelList());
                    allVideoAdapter.notifyDataSetChanged();
                    // "Data not found" appears only after a successful response with zero videos;
                    // an error leaves its visibility as it was.
                    dataNotFound.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    handleError(response);
                }
            }

            @Override
            public void onFailure(Call<VideoModelListResultForStat> call, Throwable t) {
                dismissProgress();
                showAlert("Network/Connection error", "The server is taking too long to respond OR something is wrong with your internet connection. Please try again later");
            }
        });
    }

    @Override
    public void onDeleteMyVideo(View view, VideoModelListAll videoModelListAll, int position) {
        showProgressDialog("Please wait", "");
        PoliticianApplication.getApp().getEndPoints().deleteMyVideo(videoModelListAll.getId()).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                dismissProgress();
                if (response.isSuccessful() && response.body() != null && response.body().getStatus()) {
                    showToastShort(response.body().getMessage());
                    // The dialog was just dismissed; getVideos shows it again for the reload.
                    getVideos();
                } else {
                    handleError(response);
                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                dismissProgress();
                showAlert("Network/Connection error", "The server is taking too long to respond OR something is wrong with your internet connection. Please try again later");
            }
        });
    }
}
