package com.ixnoto.app.Activity;

public class MyPeopleActivity extends BaseActivity {
}
