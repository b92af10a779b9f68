/*
 * Robolectric tests for the media screens: the video detail page with its image and video replies,
 * the live-stream check, the YouTube full-screen player with its playlist, and the full-screen
 * image viewer. Each test builds an activity with Robolectric and feeds it data, either from the
 * shared fixture tables on server or from intent extras. It then asserts on the views, or on the
 * next intent the application shadow recorded. Several tests copy an existing fixture row with
 * deepCopy and give the copy a new id, so the original rows other tests read keep their values.
 * Where a dialog or the player page depends on posted work, the main looper is idled explicitly
 * before checking.
 */
package com.ixnoto.app.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixnoto.app.AppTest;
import com.ixnoto.app.R;
import com.ixnoto.app.ViewPageAdapter.SlideshowDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

public class MediaViewersTest extends AppTest {

    /**
     * Takes the next started intent off the application shadow's queue, so each call consumes one;
     * peekNextStartedActivity looks without consuming.
     */
    static Intent next() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * Returns the HTML the player last loaded through loadDataWithBaseURL; the tests search it for
     * the videoId parameter to learn which clip is set to play.
     */
    static String page(YoutubeFullScreenActivity player) {
        return shadowOf(player.webView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void videoDetailShowsTheVideoAndOpensItsImageAndVideoReplies() throws Exception {
        // Opens fixture video 42 with VIDEO_TYPE false; the heading fields are only checked once
        // the reply list holds both replies of that row, since they arrive asynchronously.
        ActivityVideoDetailView detail = Robolectric.buildActivity(ActivityVideoDetailView.class,
                new Intent(app(), ActivityVideoDetailView.class).putExtra("VIDEO_ID", 42).putExtra("VIDEO_TYPE", false)).setup().get();
        await(() -> detail.replyContainer.getChildCount() == 2);
        assertEquals("Message from the field", detail.titleTV.getText().toString());
        // The user line puts the featured name and the uploader on two lines joined by a newline.
        assertEquals("Featuring: Ravi\nUploaded by: Asha", detail.userNameTV.getText().toString());
        assertEquals("Replied", detail.statusViewTV.getText().toString());
        // Tapping the thumbnail starts a player intent that carries the video file URL in
        // VIDEO_URL.
        detail.videoThumbnail.performClick();
        assertEquals("https://media.campaign-app.example/v42.mp4", next().getStringExtra("VIDEO_URL"));

        // The first reply is an image: its tap opens the slideshow dialog fragment, whose
        // transaction is run by idling the main looper before the fragment is looked up.
        detail.replyContainer.getChildAt(0).findViewById(R.id.reply_thumbnail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SlideshowShown slideshow = new SlideshowShown(detail);
        // "1 of 1" means the slideshow holds only this reply's image.
        assertEquals("1 of 1", slideshow.count);

        // The second reply is a video, so its tap starts URLVideoPlayerActivity instead of a
        // dialog; building that activity from the recorded intent checks it receives the reply's
        // URL and title.
        detail.replyContainer.getChildAt(1).findViewById(R.id.reply_thumbnail).performClick();
        Intent video = next();
        assertEquals(URLVideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        URLVideoPlayerActivity player = Robolectric.buildActivity(URLVideoPlayerActivity.class, video).setup().get();
        assertEquals("https://media.campaign-app.example/r2.mp4", shadowOf(player.videoView).getVideoURIString());
        assertEquals("Watch our answer", ((TextView) player.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void aReplyRowBoundAgainShowsItsThumbnailAndAReplyDateInAnotherFormatShowsNoTime() throws Exception {
        // Row 90 copies the first fixture video, with the first reply's thumbnailUrl emptied and
        // the second reply's repliedAt in a day-month-year form.
        JsonObject video = server.table("videos").get(0).getAsJsonObject().deepCopy();
        video.addProperty("id", 90);
        video.getAsJsonArray("replies").get(0).getAsJsonObject().addProperty("thumbnailUrl", "");
        video.getAsJsonArray("replies").get(1).getAsJsonObject().addProperty("repliedAt", "02 May 2018");
        server.table("videos").add(video);
        ActivityVideoDetailView detail = Robolectric.buildActivity(ActivityVideoDetailView.class,
                new Intent(app(), ActivityVideoDetailView.class).putExtra("VIDEO_ID", 90).putExtra("VIDEO_TYPE", false)).setup().get();
        await(() -> detail.replyContainer.getChildCount() == 2);
        RecyclerView.Adapter replies = detail.replyContainer.getAdapter();
        // One holder is bound to row 0 and then to row 1, the way a RecyclerView reuses rows; row
        // 0 has the empty thumbnail URL, and the second bind must leave the thumbnail visible.
        RecyclerView.ViewHolder row = replies.createViewHolder(detail.replyContainer, 0);
        replies.bindViewHolder(row, 0);
        replies.bindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.reply_thumbnail).getVisibility());
        // Reply 1's date in the other format yields an empty time text.
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.reply_text_time)).getText().toString());
    }

    /** What the slideshow dialog of a screen shows. */
    static class SlideshowShown {
        /**
         * Zero-based index of the page the ViewPager shows.
         */
        final int position;
        /**
         * Text of the counter label, such as "1 of 1".
         */
        final String count;

        /**
         * Finds the fragment the activity added under the tag "slideshow", failing the test if
         * there is none, and reads the pager position and counter from its view;
         * MyBlogActivityTest uses it as well.
         */
        SlideshowShown(FragmentActivity activity) {
            SlideshowDialogFragment fragment = (SlideshowDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("slideshow");
            assertNotNull(fragment);
            position = ((ViewPager) fragment.getView().findViewById(R.id.viewpager)).getCurrentItem();
            count = ((TextView) fragment.getView().findViewById(R.id.lbl_count)).getText().toString();
        }
    }

    @Test
    public void videoDetailOfAPostWithoutAStatusShowsThePost() throws Exception {
        // Row 78 copies the first video without its status property, and this intent also omits
        // VIDEO_TYPE, so the screen must load a post lacking both.
        JsonObject plain = server.table("videos").get(0).getAsJsonObject().deepCopy();
        plain.addProperty("id", 78);
        plain.remove("status");
        server.table("videos").add(plain);
        ActivityVideoDetailView detail = Robolectric.buildActivity(ActivityVideoDetailView.class,
                new Intent(app(), ActivityVideoDetailView.class).putExtra("VIDEO_ID", 78)).setup().get();
        await(() -> detail.replyContainer.getChildCount() == 2);
        assertEquals("Message from the field", detail.titleTV.getText().toString());
    }

    @Test
    public void videoDetailLoadsTheSignedInUsersPrivateVideoAndShowsTheServersMessageOtherwise() throws Exception {
        // Before sign-in no row has id 77, so the screen shows the server's "Video not found"
        // message as a toast.
        Robolectric.buildActivity(ActivityVideoDetailView.class,
                new Intent(app(), ActivityVideoDetailView.class).putExtra("VIDEO_ID", 77)).setup();
        await(() -> "Video not found".equals(ShadowToast.getTextOfLatestToast()));

        signIn("Meena", "9811111111", "secret1");
        // Row 77 is then added as a private video owned by the signed-in user's id, and the same
        // request shows its title.
        JsonObject own = server.table("videos").get(1).getAsJsonObject().deepCopy();
        own.addProperty("id", 77);
        own.addProperty("isPrivate", 1);
        own.addProperty("userId", app().getSessionUtility().getUserModel().getId());
        server.table("videos").add(own);
        ActivityVideoDetailView mine = Robolectric.buildActivity(ActivityVideoDetailView.class,
                new Intent(app(), ActivityVideoDetailView.class).putExtra("VIDEO_ID", 77)).setup().get();
        await(() -> "Ward meeting".equals(mine.titleTV.getText().toString()));
    }

    @Test
    public void liveStreamPlaysOnYouTubeAndAnyOtherSourceOpensItsWebPage() throws Exception {
        // CheckforLive starts the player only after its lookup completes, so the wait uses peek,
        // which leaves the intent queued for next() to take.
        Robolectric.buildActivity(CheckforLive.class).setup();
        await(() -> shadowOf(app()).peekNextStartedActivity() != null);
        // The intent is built into a VideoPlayerActivity and assigned to a
        // YoutubeFullScreenActivity without a cast, so the former is that type or a subclass of
        // it.
        YoutubeFullScreenActivity live = Robolectric.buildActivity(VideoPlayerActivity.class, next()).setup().get();
        assertTrue(page(live).contains("videoId:'dQw4w9WgXcQ'"));
        assertEquals("Live", live.titleTV.getText().toString());

        // Setting SOURCE on the first live stream row to FACEBOOK makes the same check open the
        // web view screen with the stream's page instead.
        server.table("liveStreams").get(0).getAsJsonObject().addProperty("SOURCE", "FACEBOOK");
        Robolectric.buildActivity(CheckforLive.class).setup();
        await(() -> shadowOf(app()).peekNextStartedActivity() != null);
        ChatViewActivity web = Robolectric.buildActivity(ChatViewActivity.class, next()).setup().get();
        assertEquals("http://app.politician.example/fblive", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The expected toolbar title keeps a trailing space.
        assertEquals("Live ", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void youTubePlaylistMovesOnToTheNextVideoPastAlbumPhotosAndAnEmptyListPlaysTheOneVideo() throws Exception {
        // Five entries with nulls at indexes 2 and 4, matching the Photo titles; playback starts
        // at position 1, which is idTwo.
        YoutubeFullScreenActivity player = Robolectric.buildActivity(YoutubeFullScreenActivity.class,
                new Intent(app(), YoutubeFullScreenActivity.class).putExtra("Title", "Two").putExtra("youTubeID", "idTwo")
                        .putStringArrayListExtra("VIDEO_LIST", new ArrayList<>(Arrays.asList("idOne", "idTwo", null, "idThree", null)))
                        .putStringArrayListExtra("VIDEO_LIST_TITLE", new ArrayList<>(Arrays.asList("One", "Two", "Photo", "Three", "Photo")))
                        .putExtra("VIDEO_POSITION", 1)).setup().get();
        assertTrue(page(player).contains("videoId:'idTwo'"));
        // The JavaScript interface registered as Player is an instance of the activity class, so
        // calling onEnded here acts as the page reporting that the clip ended.
        YoutubeFullScreenActivity js = (YoutubeFullScreenActivity) shadowOf(player.webView).getJavascriptInterface("Player");
        js.onEnded();
        // The move to the next clip is posted to the main looper, hence idle; from index 1 the
        // null at 2 is skipped and index 3, idThree, plays with title Three.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Three", player.titleTV.getText().toString());
        assertTrue(page(player).contains("videoId:'idThree'"));
        // After index 3 only a null follows, so the player stays on idThree.
        js.onEnded();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page(player).contains("videoId:'idThree'"));

        // With an empty VIDEO_LIST the position 1 has no entry, and the player uses the youTubeID
        // and Title extras.
        YoutubeFullScreenActivity single = Robolectric.buildActivity(YoutubeFullScreenActivity.class,
                new Intent(app(), YoutubeFullScreenActivity.class).putExtra("Title", "Rally").putExtra("youTubeID", "idRally")
                        .putStringArrayListExtra("VIDEO_LIST", new ArrayList<String>()).putExtra("VIDEO_POSITION", 1)).setup().get();
        assertTrue(page(single).contains("videoId:'idRally'"));
        assertEquals("Rally", single.titleTV.getText().toString());
    }

    @Test
    public void fullScreenImageShowsTheImageAndSharesIt() throws Exception {
        // An 8 by 8 PNG written to a temp file gives the viewer a real local image to decode from
        // a file URI.
        File file = File.createTempFile("deed", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String url = Uri.fromFile(file).toString();
        FullScreenImageActivity viewer = Robolectric.buildActivity(FullScreenImageActivity.class,
                new Intent(app(), FullScreenImageActivity.class).putExtra("imageUrl", url)).setup().get();
        // Picasso hands its results over in 200 ms batches
        await(() -> {
            // Each poll advances the main looper by 200 ms so the batch is delivered; loading
            // counts as done once the progress bar is gone and propForShare holds a drawable.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return viewer.progressBar.getVisibility() == View.GONE && viewer.propForShare.getDrawable() != null;
        });
        assertNotNull(((ImageView) viewer.findViewById(R.id.full_screen_image)).getDrawable());
        viewer.shareImage.performClick();
        // The ACTION_SEND intent is wrapped as EXTRA_INTENT, as Intent.createChooser builds, and
        // carries the image URL as its text.
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(url, share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
