package com.ixnoto.app.Activity;

public class MainActivity extends BaseActivity {
}
