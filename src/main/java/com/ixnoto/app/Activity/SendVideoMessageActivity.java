/*
 * Picks a video through the system picker, reads the whole file into memory and uploads it as the
 * multipart "video" part with the chosen category, moving a donut progress as bytes are written.
 * Each onResume reloads the categories, the per-key statistics and the user's videos from one
 * endpoint. The statistics fill the fixed count cards through a key-to-views map as well as the
 * horizontal list. The picked uri and name, set in onActivityResult, are what sendVideo reads, and
 * a successful send clears the uri, so the next send needs a new pick.
 */
package com.ixnoto.app.Activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.ixnoto.app.Adapter.CategoryAdapter;
import com.ixnoto.app.Adapter.MyVideoAdapter;
import com.ixnoto.app.Adapter.StasticAdapter;
import com.ixnoto.app.Application.PoliticianApplication;
import com.ixnoto.app.Listener.OnStatisticClickListener;
import com.ixnoto.app.R;
import com.ixnoto.app.model.BaseModel;
import com.ixnoto.app.model.CategoryModel;
import com.ixnoto.app.model.Statistic;
import com.ixnoto.app.model.VideoModelList;
import com.ixnoto.app.model.VideoModelListResult;
import com.ixnoto.app.model.VideoModelListuserSpecific;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.hdodenhof.circleimageview.CircleImageView;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSink;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Sends a video message (the picked file as it is, with its category) and shows the user's
 * videos and their counts by category and status; a count opens VideoStatusListActivity.
 */
public class SendVideoMessageActivity extends BaseActivity implements OnStatisticClickListener {
    /**
     * The request code that lets onActivityResult tell the picker's result apart.
     */
    static final int PICK_VIDEO = 11;

    @BindView(R.id.choose_video)
    ImageView chooseVideo;
    @BindView(R.id.statics_rv)
    RecyclerView staticRV;
    @BindView(R.id.data_not_found)
    TextView dataNotFound;
    @BindView(R.id.donut_progress)
    DonutProgress progressBar;
    @BindView(R.id.feedback_counter_tv)
    TextView feedBackCounterTV;
    @BindView(R.id.feedback_label_tv)
    TextView feedBackLabelTV;
    @BindView(R.id.good_deed_counter_tv)
    TextView goodDeedCounterTV;
    @BindView(R.id.good_deed_label_tv)
    TextView goodDeedLabelTV;
    @BindView(R.id.other_counter_tv)
    TextView otherCounterTV;
    @BindView(R.id.other_label_tv)
    TextView otherLabelTV;
    @BindView(R.id.myvideo_counter_tv)
    TextView myVideoCounterTV;
    @BindView(R.id.myvideo_label_tv)
    TextView myVideoLabelTV;
    @BindView(R.id.send_message_layout)
    NestedScrollView sendVideoLayout;
    @BindView(R.id.send_button_layout)
    LinearLayout sendButtonLayout;
    @BindView(R.id.progress_overlay_ll)
    LinearLayout progressOverlay;
    @BindView(R.id.feedback_card)
    CardView feedbackCard;
    @BindView(R.id.good_deeds_card)
    CardView goodDeedCard;
    @BindView(R.id.others_card)
    CardView otherCard;
    @BindView(R.id.my_video_card)
    CardView myVideoCard;
    @BindView(R.id.layout_circle)
    CardView layoutCircle;
    @BindView(R.id.btnRetry)
    CircleImageView btnRetry;
    @BindView(R.id.under_review_count)
    TextView underReviewCount;
    @BindView(R.id.under_review_label_tv)
    TextView underReviewLabel;
    @BindView(R.id.action_under_taken_counter_tv)
    TextView actionUnderTakenCount;
    @BindView(R.id.action_under_taken_label_tv)
    TextView actionUnderTakenLabel;
    @BindView(R.id.issue_resolved_counter_tv)
    TextView issueResolvedCount;
    @BindView(R.id.issue_resolved_label_tv)
    TextView issueResolvedLabel;
    @BindView(R.id.activity_title)
    TextView activityTitle;

    /**
     * Found with findViewById rather than bound, and filled through categoryAdapter from the
     * categories list.
     */
    Spinner categorySpinner;
    List<CategoryModel> categories = new ArrayList<>();
    /**
     * Shared with their adapters; each load clears and refills them in place, then notifies the
     * adapter.
     */
    List<Statistic> statistics = new ArrayList<>();
    List<VideoModelListuserSpecific> myVideos = new ArrayList<>();
    CategoryAdapter categoryAdapter;
    StasticAdapter stasticAdapter;
    MyVideoAdapter myVideoAdapter;
    /** The count views of each statistic key: counter, label and the card or row to tap. */
    Map<String, View[]> statisticViews = new HashMap<>();
    /**
     * Set by the picker result. videoUri is cleared after a successful send, while videoName keeps
     * the last picked name.
     */
    Uri videoUri;
    String videoName;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_video_message);
        // Binding must follow setContentView so the ids resolve against this layout.
        ButterKnife.bind(this);
        setUpToolbar("Video Message");
        activityTitle.setText("Send a Video Message");

        categorySpinner = (Spinner) findViewById(R.id.video_category_spinner);
        categoryAdapter = new CategoryAdapter(this, R.layout.spinner_item, categories);
        categorySpinner.setAdapter(categoryAdapter);
        stasticAdapter = new StasticAdapter(this, statistics);
        stasticAdapter.setListener(this);
        staticRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        staticRV.setAdapter(stasticAdapter);
        myVideoAdapter = new MyVideoAdapter(myVideos, this);
        RecyclerView myVideoRV = (RecyclerView) findViewById(R.id.my_video_rv);
        myVideoRV.setLayoutManager(new LinearLayoutManager(this));
        myVideoRV.setAdapter(myVideoAdapter);

        // Keys must match the keys the server sends; a statistic with any other key still appears
        // in the horizontal list but fills no card.
        statisticViews.put("FEEDBACK", new View[]{feedBackCounterTV, feedBackLabelTV, feedbackCard});
        statisticViews.put("GOOD_DEED", new View[]{goodDeedCounterTV, goodDeedLabelTV, goodDeedCard});
        statisticViews.put("OTHER", new View[]{otherCounterTV, otherLabelTV, otherCard});
        statisticViews.put("MY_VIDEO", new View[]{myVideoCounterTV, myVideoLabelTV, myVideoCard});
        // For the three status rows the tap target is the counter's parent, the row that holds the
        // counter.
        statisticViews.put("UNDER_REVIEW", new View[]{underReviewCount, underReviewLabel, (View) underReviewCount.getParent()});
        statisticViews.put("ACTION_UNDERTAKEN", new View[]{actionUnderTakenCount, actionUnderTakenLabel, (View) actionUnderTakenCount.getParent()});
        statisticViews.put("ISSUE_RESOLVED", new View[]{issueResolvedCount, issueResolvedLabel, (View) issueResolvedCount.getParent()});

        chooseVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_GET_CONTENT with the video type lets any app that offers videos return a
                // content address.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), PICK_VIDEO);
            }
        });
        // One listener serves both the send button and the retry button, so a retry resends the
        // current pick and category from scratch.
        View.OnClickListener send = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendVideo();
            }
        };
        sendButtonLayout.setOnClickListener(send);
        btnRetry.setOnClickListener(send);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first showing and on every return, for example from VideoStatusListActivity,
        // so the counts and the list stay current.
        getMyVideos();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves any earlier selection in place.
        if (requestCode == PICK_VIDEO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            videoUri = data.getData();
            // The name the picker shows for the file; a plain file address names it by its path
            videoName = videoUri.getLastPathSegment();
            Cursor cursor = getContentResolver().query(videoUri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null) {
                // A content address such as one ending in "1234" gets the picker's display name,
                // say "clip.mp4", when the provider gives one; a null cursor or a null name keeps
                // the path segment.
                if (cursor.moveToFirst() && cursor.getString(0) != null) videoName = cursor.getString(0);
                cursor.close();
            }
            showToastShort(videoName + " is ready to send");
        }
    }

    @Override
    public void onStatisticClick(Statistic statistic, int position) {
        Intent intent = new Intent(getApplicationContext(), VideoStatusListActivity.class);
        // The statistic's key and label go as extras; the list screen receives them under these
        // two names.
        intent.putExtra("VIDEO_STATUS", statistic.getStatisticDetail().getKey());
        intent.putExtra("VIDEO_TITLE", statistic.getStatisticDetail().getLabel());
        startActivity(intent);
    }

    void getMyVideos() {
        PoliticianApplication.getApp().getEndPoints().getMyVideos().enqueue(new Callback<VideoModelListResult>() {
            @Override
            public void onResponse(Call<VideoModelListResult> call, Response<VideoModelListResult> response) {
                if (!response.isSuccessful()) {
                    handleError(response);
                    return;
                }
                VideoModelList videoModelList = response.body().getVideoModelList();
                // Categories load only on the first successful reply, so later reloads do not
                // reset the user's spinner choice.
                if (categories.isEmpty()) {
                    categories.addAll(videoModelList.getCategoryModelList());
                    categoryAdapter.notifyDataSetChanged();
                }
                statistics.clear();
                statistics.addAll(videoModelList.getStatisticList());
                stasticAdapter.notifyDataSetChanged();
                // Final so each card's listener keeps its own statistic; every load replaces the
                // previous listeners.
                for (final Statistic statistic : statistics) {
                    View[] views = statisticViews.get(statistic.getStatisticDetail().getKey());
                    if (views != null) {
                        ((TextView) views[0]).setText(String.valueOf(statistic.getCounter()));
                        ((TextView) views[1]).setText(statistic.getStatisticDetail().getLabel());
                        views[2].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Position is passed as 0, since onStatisticClick reads only the
                                // statistic.
                                onStatisticClick(statistic, 0);
                            }
                        });
                    }
                }
                myVideos.clear();
                myVideos.addAll(videoModelList.getVideoModelListuserSpecificList());
                myVideoAdapter.notifyDataSetChanged();
                // The empty-state text appears only when the user has no videos.
                dataNotFound.setVisibility(myVideos.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<VideoModelListResult> call, Throwable t) {
                // On failure the lists and counts keep whatever the last load showed.
                showToastLong("The server is taking too long to respond OR something is wrong with your internet connection. Please try again later");
            }
        });
    }

    void sendVideo() {
        if (videoUri == null) {
            showToastShort("Please choose a video");
            return;
        }
        // No item is selected while the category list is still empty, before the first load
        // succeeds.
        if (categorySpinner.getSelectedItem() == null) {
            showToastShort("Please choose a category");
            return;
        }
        // The file is read in full before the request, so contentLength can report its exact size
        // and writeTo can write from the array.
        final byte[] video;
        try {
            InputStream in = getContentResolver().openInputStream(videoUri);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies in 8 KB reads until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            video = out.toByteArray();
        } catch (IOException e) {
            showToastShort("Unable to read the video");
            return;
        }
        RequestBody upload = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("video/*");
            }

            @Override
            public long contentLength() {
                // An exact length lets the request carry a Content-Length instead of streaming
                // without one.
                return video.length;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Writes 8192-byte chunks and reports after each one: a 20,000-byte video goes as
                // 8192, 8192 and 3616 bytes, showing 40, 81 and 100 percent.
                for (int done = 0; done < video.length; ) {
                    int n = Math.min(8192, video.length - done);
                    sink.write(video, done, n);
                    done += n;
                    // 100L keeps the product in long arithmetic; with int, 100 times done would
                    // overflow beyond 2,147,483,647 / 100 bytes, about 21 MB.
                    final int percent = (int) (100L * done / video.length);
                    // writeTo runs on the network thread that enqueue uses, so the progress view
                    // is updated through the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setProgress(percent);
                        }
                    });
                }
            }
        };
        // The part is named "video" and carries the picked file name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("video", videoName, upload);
        // The category goes as a plain-text part holding the selected category's name.
        RequestBody category = RequestBody.create(MediaType.parse("text/plain"), ((CategoryModel) categorySpinner.getSelectedItem()).getName());
        // The overlay opens with the progress at 0 and the retry button hidden, undoing what a
        // failed attempt left.
        progressBar.setProgress(0);
        btnRetry.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        progressOverlay.setVisibility(View.VISIBLE);
        PoliticianApplication.getApp().getEndPoints().sendVideoMessage(body, category).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                // Any reply closes the overlay; only a network failure leaves it up.
                progressOverlay.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null && response.body().getStatus()) {
                    showToastLong(response.body().getMessage());
                    // Clearing the uri forces a new pick before the next send, and the reload
                    // shows the new video and counts.
                    videoUri = null;
                    getMyVideos();
                } else {
                    // An error status, an empty body or a false status all go to handleError.
                    handleError(response);
                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                // The overlay stays, with the retry button in place of the progress.
                progressBar.setVisibility(View.GONE);
                btnRetry.setVisibility(View.VISIBLE);
                showToastShort("Unable to upload the video. Please retry");
            }
        });
    }
}
