package com.ixnoto.app.Activity;

public class MyProfileActivity extends BaseActivity {
}
