package com.ixnoto.app.Activity;

public class URLVideoPlayerActivity extends BaseActivity {
}
