package com.ixnoto.app.Activity;

public class MyPeopleActvityOptimized extends BaseActivity {
}
