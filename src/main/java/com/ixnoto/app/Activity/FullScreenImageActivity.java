package com.ixnoto.app.Activity;

public class FullScreenImageActivity extends BaseActivity {
}
