/*
 * Shows one video or image post with its details and replies. onCreate reads the post id and
 * display flags from the intent, then wires a reply list that shares videoReplyModels with its
 * adapter. It then calls getVideoByID, whose response fills the string fields and the views. A
 * thumbnail tap uses those fields to open either a one-image slideshow dialog or the video player.
 * getVideoReply reloads the replies from a per-statistic list, taking the entry at
 * videoReplyPosition.
 */
package com.ixnoto.app.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnoto.app.Adapter.VideoReplyAdapter;
import com.ixnoto.app.Application.PoliticianApplication;
import com.ixnoto.app.R;
import com.ixnoto.app.Utilities.ErrorHandlingUtilityResponse;
import com.ixnoto.app.ViewPageAdapter.SlideshowDialogFragment;
import com.ixnoto.app.model.ArticleModels.ArticleSectionCategoryChildListModel;
import com.ixnoto.app.model.ErrorModelResponse;
import com.ixnoto.app.model.VideoModelListAll;
import com.ixnoto.app.model.VideoModelListResultByID;
import com.ixnoto.app.model.VideoModelListResultForStat;
import com.ixnoto.app.model.VideoReplyModel;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ActivityVideoDetailView extends BaseActivity{
    @BindView(R.id.introduction_title)
    TextView titleTV;
    @BindView(R.id.user_name)
    TextView userNameTV;
    @BindView(R.id.date_text)
    TextView dateText;
    @BindView(R.id.status_view)
    TextView statusViewTV;
    @BindView(R.id.status_ll)
    LinearLayout statusLL;
    @BindView(R.id.description)
    TextView descriptionTV;
    VideoReplyAdapter videoReplyAdapter;
    @BindView(R.id.reply_container)
    RecyclerView replyContainer;
    @BindView(R.id.background_poster_image)
    ImageView videoThumbnail;

    int videoID = 0;
    /**
     * Shared with videoReplyAdapter. Every change here must be followed by notifyDataSetChanged.
     */
    List<VideoReplyModel> videoReplyModels = new ArrayList<>();
    VideoModelListAll videoModel = new VideoModelListAll();
    /**
     * Index into the statistic list that getVideoReply reads replies from. It stays 0 in this
     * code.
     */
    int videoReplyPosition = 0;
    /**
     * Filled from the detail response. Until it arrives, mediaType and videoURL are null, so a
     * thumbnail tap opens nothing.
     */
    String replyMessage,replyText,replyAttachment,replyType,title,status,date,description,username,statusColor,replyThumbnail,statusCategory,mediaType,videoURL,VideoThumbnailURL;
    boolean isReply,isGoodSamartians,isMyVideo;
    /**
     * Post id taken from the VIDEO_ID extra, default 0. It is overwritten by the id in the
     * response.
     */
    int VideoID;
    /**
     * Like VIDEO_TYPE, this hides the status label when true.
     */
    boolean fromMemories = false;
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView so the layout can inflate vector drawable resources on
        // older platforms.
        AppCompatDelegate
                .setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.activity_video_detail_view);
        ButterKnife.bind(this);
        Window window = getWindow();

// clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

// finally change the color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this,R.color.department_color));
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_left_arrow_button);
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Video Message");
        toolbar.setBackgroundColor(getResources().getColor(R.color.department_color));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        VideoID = getIntent().getIntExtra("VIDEO_ID",0);
        isGoodSamartians = getIntent().getBooleanExtra("VIDEO_TYPE",false);
        fromMemories = getIntent().getBooleanExtra("FROM_MEMORIES",false);

        // The adapter gets the same list instance that the callbacks fill later.
        videoReplyAdapter = new VideoReplyAdapter(videoReplyModels,ActivityVideoDetailView.this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        replyContainer.setLayoutManager(mLayoutManager);
        replyContainer.setItemAnimator(new DefaultItemAnimator());
        replyContainer.setAdapter(videoReplyAdapter);
        videoThumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact value "image" opens the slideshow. Any other value, including
                // null, starts the player once the response has given a video URL.
                if (mediaType!=null && mediaType.equals("image")) {
                    List<ArticleSectionCategoryChildListModel> images = new ArrayList<>();
                    ArticleSectionCategoryChildListModel temp = new ArticleSectionCategoryChildListModel();
                    temp.setImageUrl(VideoThumbnailURL);
                    images.add(temp);

                    Bundle bundle = new Bundle();
                    // The bundle describes a one-entry list starting at index 0, so the slideshow
                    // shows just the thumbnail.
                    bundle.putSerializable("images", (Serializable) images);
                    bundle.putInt("position", 0);
                    bundle.putInt("data_size", 1);

                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                    newFragment.setArguments(bundle);
                    newFragment.show(ft, "slideshow");
                }else if (videoURL != null) {


                    Intent intent = new Intent(getApplicationContext(), URLVideoPlayerActivity.class);
                    intent.putExtra("VIDEO_URL", videoURL);
                    intent.putExtra("Title", title);
                    startActivity(intent);
                }
            }
        });
            // Runs after the adapter and listeners exist, so the response can fill them directly.
            getVideoByID();

    }

    private void getVideoByID() {
        // Every callback path dismisses this dialog.
        showProgressDialog("Please wait","");
        Call<VideoModelListResultByID> call;
        // Logged-in users get the authenticated endpoint. Both calls take the id as text, for
        // example 42 becomes "42".
        if (PoliticianApplication.getApp().getSessionUtility().getAuthenticationStatus()){
            call =PoliticianApplication.getApp().getEndPoints().getVideoDetailByIDAuthenticated(String.valueOf(VideoID));
        } else {
            call = PoliticianApplication.getApp().getEndPoints().getVideoDetailByID(String.valueOf(VideoID));
        }
        call.enqueue(new Callback<VideoModelListResultByID>() {
            @Override
            public void onResponse(Call<VideoModelListResultByID> call, Response<VideoModelListResultByID> response) {
                if (response.isSuccessful()){
                    dismissProgress();
                    VideoModelListResultByID videoModelListResult = response.body();
                    if (videoModelListResult!=null){
                        VideoThumbnailURL = videoModelListResult.getVideoModelList().getThumbnail();
                        mediaType = videoModelListResult.getVideoModelList().getMediaType();
                        VideoID = videoModelListResult.getVideoModelList().getId();
                        // isMyVideo is true only when a status model is present and its key is
                        // "MY_VIDEO".
                        if (videoModelListResult.getVideoModelList().getVideoStatusModel()!=null
                                && videoModelListResult.getVideoModelList().getVideoStatusModel().getKey().equals("MY_VIDEO")){
                            isMyVideo = true;
                        }else{
                            isMyVideo = false;
                        }
                        videoURL = videoModelListResult.getVideoModelList().getVideoUrl();
                        title = videoModelListResult.getVideoModelList().getTitle();
                        // Without a status model, the status fields keep their previous values,
                        // which are null on first load.
                        if (videoModelListResult.getVideoModelList().getVideoStatusModel()!=null){
                            statusCategory = videoModelListResult.getVideoModelList().getVideoStatusModel().getKey();
                            status = videoModelListResult.getVideoModelList().getVideoStatusModel().getLabel();
                            statusColor = videoModelListResult.getVideoModelList().getVideoStatusModel().getBackgroundColor();
                        }
                        date = videoModelListResult.getVideoModelList().getDate();
                        description = videoModelListResult.getVideoModelList().getDescription();
                        // An isSelfUser of 0 produces two lines, "Featuring: <person>" and then
                        // "Uploaded by: <uploader>". Any other value shows only the uploader's
                        // name.
                        if (videoModelListResult.getVideoModelList().getIsSelfUser() == 0){
                            username = "Featuring: "
                                    +videoModelListResult.getVideoModelList().getPersonName()
                                    +"\nUploaded by: "+
                                    videoModelListResult.getVideoModelList().getVideoUserModel().getName();
                        }else{
                            username = videoModelListResult.getVideoModelList().getVideoUserModel().getName();
                        }
                        // Appends rather than replaces. The list starts empty because this runs
                        // once per onCreate.
                        if (videoModelListResult.getVideoModelList().getRepliesModel().size()>0){
                            videoReplyModels.addAll(videoModelListResult.getVideoModelList().getRepliesModel());
                            videoReplyAdapter.notifyDataSetChanged();
                        }

                        userNameTV.setText(username);
                        descriptionTV.setText(description);
                        dateText.setText(date);
                        statusViewTV.setText(status);
                        titleTV.setText(title);
                        // Good-samaritan and memories posts hide the status. Otherwise
                        // Color.parseColor needs a "#RRGGBB" or "#AARRGGBB" string and throws
                        // IllegalArgumentException for any other form; a post without a status
                        // model has no colour and keeps the label's own background.
                        if (isGoodSamartians||fromMemories){
                            statusLL.setVisibility(View.GONE);
                            statusViewTV.setVisibility(View.GONE);
                        }else{
                            statusLL.setVisibility(View.VISIBLE);
                            statusViewTV.setVisibility(View.VISIBLE);
                            if (statusColor != null) {
                                statusViewTV.setBackgroundColor(Color.parseColor(statusColor));
                            }
                        }

                        // Picasso fetches the thumbnail asynchronously and sets it on the image
                        // view when it arrives.
                        Picasso.with(ActivityVideoDetailView.this).load(videoModelListResult.getVideoModelList().getThumbnail()).into(videoThumbnail);


                    }
                }
                else{
                    // A non-2xx response body is parsed into an error model, and its message is
                    // shown as a long toast.
                    ErrorModelResponse errorModelResponse = ErrorHandlingUtilityResponse.parseError(response);
                    showToastLong(errorModelResponse.getMessage());
                }
                dismissProgress();
            }

            @Override
            public void onFailure(Call<VideoModelListResultByID> call, Throwable t) {
                // A network failure closes the dialog and shows the same alert as getVideoReply.
                dismissProgress();
                showAlert("Network/Connection error", "The server is taking too long to respond OR something is wrong with your internet connection. Please try again later");
            }
        });
    }

    /**
     * Fetches the statistic list for statType and replaces the replies with those of the entry at
     * videoReplyPosition. That index must exist in the returned list.
     */
    private void getVideoReply(String statType){
        showProgressDialog("Please wait","");
        PoliticianApplication.getApp().getEndPoints().getVideoStatisticsListByStat(statType).enqueue(new Callback<VideoModelListResultForStat>() {
            @Override
            public void onResponse(Call<VideoModelListResultForStat> call, Response<VideoModelListResultForStat> response) {
                if (response.isSuccessful()){
                    dismissProgress();

                    VideoModelListResultForStat videoModelListResultForStat = response.body();
                    // Replies change only when the body exists and reports a true status.
                    if (videoModelListResultForStat!=null && videoModelListResultForStat.getStatus()){
                        if (videoModelListResultForStat.getVideoModelList()!=null){
                            // The list is cleared first so replies from a previous load are not
                            // mixed with the new ones.
                            videoReplyModels.clear();
                            if (videoModelListResultForStat.getVideoModelList().get(videoReplyPosition).getRepliesModel().size()>0){
                                videoReplyModels.addAll(videoModelListResultForStat.getVideoModelList().get(videoReplyPosition).getRepliesModel());
                                videoReplyAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                }else{
                    ActivityVideoDetailView.this.handleError(response);
                    dismissProgress();
                }
            }

            @Override
            public void onFailure(Call<VideoModelListResultForStat> call, Throwable t) {
                t.printStackTrace();
                dismissProgress();
                // Network failures, unlike error responses, show a blocking alert after the dialog
                // closes.
                showAlert("Network/Connection error", "The server is taking too long to respond OR something is wrong with your internet connection. Please try again later");

            }
        });
    }

}
