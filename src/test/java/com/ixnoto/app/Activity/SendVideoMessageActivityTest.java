/*
 * Robolectric tests for the video-message screen and its status list. pickVideo signs in, backs a
 * content URI with 20000 bytes and a cursor that names the file, waits for the categories, and
 * sends the picker's result back, which leaves the screen ready to send. The tests then check the
 * counters, the stored server row, the uploaded bytes, deleting from the status list, retrying a
 * failed upload, and the label of an added status.
 */
package com.ixnoto.app.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixnoto.app.AppTest;
import com.ixnoto.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class SendVideoMessageActivityTest extends AppTest {

    /** Opens the screen logged in, with a short video, "rally.mp4", picked in the system picker. */
    static ActivityController<SendVideoMessageActivity> pickVideo(String phone) throws Exception {
        signIn("Asha", phone, "secret1");
        ActivityController<SendVideoMessageActivity> controller = Robolectric.buildActivity(SendVideoMessageActivity.class).setup();
        final SendVideoMessageActivity activity = controller.get();
        Uri video = Uri.parse("content://com.android.providers.media.documents/document/video%3A31");
        // The supplier creates a new stream of 20000 zero bytes on each call; that size is
        // compared later with the downloaded upload.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(video, () -> new ByteArrayInputStream(new byte[20000]));
        // The cursor reports one row and answers every column with the file name, which the screen
        // uses as the video title.
        shadowOf(activity.getContentResolver()).setCursor(video, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public String getString(int column) {
                return "rally.mp4";
            }

            @Override
            public void close() {
            }
        });
        // The categories load asynchronously, and the screen must have all three before a video is
        // picked and a category chosen.
        await(() -> activity.categorySpinner.getCount() == 3);
        activity.chooseVideo.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("video/*", pick.intent.getType());
        // Sending RESULT_OK with the URI as data acts as if the user chose the video in the
        // picker.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(video));
        return controller;
    }

    @Test
    public void sentVideoIsCountedListedAndDeletedFromItsStatusList() throws Exception {
        ActivityController<SendVideoMessageActivity> controller = pickVideo("9876500001");
        final SendVideoMessageActivity activity = controller.get();
        assertEquals("0", activity.underReviewCount.getText().toString());
        activity.categorySpinner.setSelection(1);
        activity.sendButtonLayout.performClick();
        // The under-review count updates asynchronously once the upload has been accepted; the
        // other counters are checked after it.
        await(() -> "1".equals(activity.underReviewCount.getText().toString()));
        assertEquals("Under Review", activity.underReviewLabel.getText().toString());
        assertEquals("1", activity.goodDeedCounterTV.getText().toString());
        assertEquals("0", activity.feedBackCounterTV.getText().toString());
        assertEquals("1", activity.myVideoCounterTV.getText().toString());
        assertEquals(1, activity.myVideos.size());
        assertEquals(View.GONE, activity.dataNotFound.getVisibility());
        // The last row of the videos table is the one this upload created.
        JsonObject stored = server.table("videos").get(server.table("videos").size() - 1).getAsJsonObject();
        assertEquals("rally.mp4", stored.get("title").getAsString());
        assertEquals("rally.mp4", activity.myVideos.get(0).getTitle());
        RecyclerView mine = (RecyclerView) activity.findViewById(R.id.my_video_rv);
        // The list is measured and laid out by hand so that row 0 is bound and can be found by
        // adapter position.
        mine.measure(0, 0);
        mine.layout(0, 0, 1000, 1000);
        mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tap_to_know_ll).performClick();
        assertEquals(stored.get("id").getAsInt(), shadowOf(activity).getNextStartedActivity().getIntExtra("VIDEO_ID", 0));
        // Downloading the stored videoUrl must return all 20000 bytes, which shows that the whole
        // file was uploaded.
        assertEquals(20000, new OkHttpClient().newCall(new Request.Builder().url(stored.get("videoUrl").getAsString()).build())
                .execute().body().bytes().length);

        ((View) activity.underReviewCount.getParent()).performClick();
        // Clicking the parent of the under-review count opens the status list, filtered by a
        // status string extra.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals("UNDER_REVIEW", open.getStringExtra("VIDEO_STATUS"));
        final VideoStatusListActivity list = Robolectric.buildActivity(VideoStatusListActivity.class, open).setup().get();
        await(() -> list.videos.size() == 1);
        RecyclerView rows = list.findViewById(R.id.video_status_rv);
        await(() -> rows.getChildCount() == 1);
        assertEquals(stored.get("title").getAsString(), ((TextView) rows.getChildAt(0).findViewById(R.id.video_title)).getText().toString());
        // Deleting the only row empties the list and shows the not-found view.
        rows.getChildAt(0).findViewById(R.id.menu_icon_delete).performClick();
        await(() -> list.videos.isEmpty());
        assertEquals(View.VISIBLE, list.dataNotFound.getVisibility());

        // Pausing and resuming the first screen makes it show the counts again, and they must drop
        // back to zero after the delete.
        controller.pause().resume();
        await(() -> "0".equals(activity.underReviewCount.getText().toString()));
        assertEquals("0", activity.myVideoCounterTV.getText().toString());
        assertTrue(activity.myVideos.isEmpty());
    }

    @Test
    public void failedUploadIsSentAgainFromTheRetryButton() throws Exception {
        final SendVideoMessageActivity activity = pickVideo("9876500002").get();
        // The send is made while offline, so the upload fails and leaves the overlay up with the
        // retry button shown.
        connected(false);
        activity.sendButtonLayout.performClick();
        await(() -> activity.btnRetry.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.progressOverlay.getVisibility());
        connected(true);
        activity.btnRetry.performClick();
        await(() -> "1".equals(activity.myVideoCounterTV.getText().toString()));
        assertEquals(View.GONE, activity.progressOverlay.getVisibility());
        // A successful retry hides the overlay and leaves the progress bar at 100.
        assertEquals(100, activity.progressBar.getProgress());
    }

    @Test
    public void aOneWordStatusShowsItsLabel() throws Exception {
        JsonObject closed = new JsonParser().parse("{\"key\": \"CLOSED\", \"label\": \"Closed\"}").getAsJsonObject();
        // server is shared through AppTest, so the finally block removes this added status even
        // when an assertion fails.
        server.table("videoStatuses").add(closed);
        try {
            signIn("Asha", "9876500003", "secret1");
            final SendVideoMessageActivity activity = Robolectric.buildActivity(SendVideoMessageActivity.class).setup().get();
            // The statistics list includes the added status once it holds eight entries.
            await(() -> activity.statistics.size() == 8);
            RecyclerView.Adapter cells = activity.staticRV.getAdapter();
            RecyclerView.ViewHolder cell = cells.createViewHolder(activity.staticRV, 0);
            // Position 7 is the last entry, the added status, and its cell is bound by hand with a
            // new view holder.
            cells.bindViewHolder(cell, 7);
            assertEquals("Closed", ((TextView) cell.itemView.findViewById(R.id.label_tv)).getText().toString());
        } finally {
            server.table("videoStatuses").remove(closed);
        }
    }
}
