/*
 * Plays YouTube videos in a WebView that loads the iframe player page with one video id filled in.
 * onCreate builds a pair of parallel lists of ids and titles plus a start position, falling back
 * to the single video in the youTubeID and Title extras. play loads the entry at position. The
 * page calls onEnded through the "Player" JavaScript interface, which moves position to the next
 * non-null id and calls play again. VideoPlayerActivity reuses this flow for the live stream by
 * filling those two extras.
 */
package com.ixnoto.app.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixnoto.app.R;

import java.util.ArrayList;
import java.util.Collections;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Plays a YouTube video, or a playlist from VIDEO_POSITION on, in YouTube's web player: the page
 * calls Player.onEnded() when a video ends, and the next one in the list starts.
 */
public class YoutubeFullScreenActivity extends BaseActivity {
    /**
     * play fills in the id with String.replace rather than String.format, because the template
     * also holds '100%', which format would reject. In the iframe API a state of 0 means the video
     * ended, which is when Player.onEnded() is called.
     */
    static final String PLAYER_PAGE = "<html><body style=\"margin:0;background:#000\"><div id=\"player\"></div>"
            + "<script src=\"https://www.youtube.com/iframe_api\"></script><script>function onYouTubeIframeAPIReady(){"
            + "new YT.Player('player',{width:'100%',height:'100%',videoId:'%s',playerVars:{autoplay:1},"
            + "events:{onStateChange:function(e){if(e.data==0)Player.onEnded();}}});}</script></body></html>";
    WebView webView;
    TextView titleTV;
    /**
     * Parallel lists indexed by position: videoTitles.get(i) titles videoList.get(i), and
     * videoList entries may be null.
     */
    ArrayList<String> videoList, videoTitles;
    int position;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_full_screen);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_left_arrow_button);
        titleTV = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        videoList = getIntent().getStringArrayListExtra("VIDEO_LIST");
        videoTitles = getIntent().getStringArrayListExtra("VIDEO_LIST_TITLE");
        position = getIntent().getIntExtra("VIDEO_POSITION", 0);
        // A video opened without a playlist (or past its end) plays on its own
        if (videoList == null || position >= videoList.size()) {
            videoList = new ArrayList<>(Collections.singletonList(getIntent().getStringExtra("youTubeID")));
            videoTitles = new ArrayList<>(Collections.singletonList(getIntent().getStringExtra("Title")));
            position = 0;
        }
        webView = (WebView) findViewById(R.id.youtube_web_view);
        // JavaScript is needed for the iframe API, and dropping the gesture requirement lets
        // autoplay start playback without a tap.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebChromeClient(new WebChromeClient());
        // The name "Player" must match the object the page script calls. Only methods marked
        // @JavascriptInterface, such as onEnded, are reachable from the page.
        webView.addJavascriptInterface(this, "Player");
        play();
    }

    void play() {
        titleTV.setText(videoTitles.get(position));
        // Using YouTube's origin as the base URL gives the inline page that origin instead of a
        // blank one when it loads the player script.
        webView.loadDataWithBaseURL("https://www.youtube.com", PLAYER_PAGE.replace("%s", videoList.get(position)), "text/html", "utf-8", null);
    }

    /**
     * The WebView calls this on its own bridge thread, not the main thread, so the work is posted
     * to the UI thread before position or the views are touched.
     */
    @JavascriptInterface
    public void onEnded() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An album's list holds its photos too, with no video id: they are passed over
                int next = position + 1;
                while (next < videoList.size() && videoList.get(next) == null) next++;
                // For example, ids [a, null, null, b] at position 0 give next = 3, and b plays.
                // With [a, null], next reaches 2 and nothing happens, so the last video stays on
                // screen.
                if (next < videoList.size()) {
                    position = next;
                    play();
                }
            }
        });
    }
}
