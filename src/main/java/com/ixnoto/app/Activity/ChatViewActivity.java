package com.ixnoto.app.Activity;

public class ChatViewActivity extends BaseActivity {
}
