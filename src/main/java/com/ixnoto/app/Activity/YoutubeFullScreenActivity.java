package com.ixnoto.app.Activity;

public class YoutubeFullScreenActivity extends BaseActivity {
}
