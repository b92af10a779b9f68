package com.ixnoto.app.Activity;

public class SendVideoMessageActivity extends BaseActivity {
}
