package com.ixnoto.app.Activity;

public class VideoPlayerActivity extends BaseActivity {
}
