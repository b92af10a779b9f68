package com.ixnoto.app.Activity;

public class SignUpActivity extends BaseActivity {
}
