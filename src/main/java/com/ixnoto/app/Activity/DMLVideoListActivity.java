package com.ixnoto.app.Activity;

public class DMLVideoListActivity extends BaseActivity {
}
