package com.ixnoto.app.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

/** The live stream: the YouTube player for the stream's VIDEO_ID. */
public class VideoPlayerActivity extends YoutubeFullScreenActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getIntent().putExtra("youTubeID", getIntent().getStringExtra("VIDEO_ID")).putExtra("Title", "Live");
        super.onCreate(savedInstanceState);
    }
}
