/*
 * Streams the media named by the VIDEO_URL extra in a VideoView with standard playback controls,
 * under a toolbar titled from the Title extra. A progress bar shows until the player is prepared
 * or fails. On failure it is hidden and a toast appears instead of the platform's error dialog.
 */
package com.ixnoto.app.Activity;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.ixnoto.app.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/** Plays the video or audio at VIDEO_URL under its title. */
public class URLVideoPlayerActivity extends BaseActivity {
    VideoView videoView;
    ProgressBar progressBar;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_url_video_player);
        setUpToolbar(getIntent().getStringExtra("Title"));
        videoView = (VideoView) findViewById(R.id.video_view);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        MediaController mediaController = new MediaController(this);
        // Anchoring to the video view places the controls over it.
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                progressBar.setVisibility(View.GONE);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                progressBar.setVisibility(View.GONE);
                showToastLong("This media can't be played");
                // Returning true marks the error as handled, so VideoView shows no dialog of its
                // own and the completion listener does not fire.
                return true;
            }
        });
        // Calling start() right after setting the URI only records the intent to play. Playback
        // begins once preparation finishes, at the same point the prepared listener hides the
        // progress bar.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("VIDEO_URL")));
        videoView.start();
    }
}
