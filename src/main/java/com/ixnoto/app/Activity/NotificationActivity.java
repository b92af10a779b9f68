package com.ixnoto.app.Activity;

public class NotificationActivity extends BaseActivity {
}
