package com.ixnoto.app.Activity;

/** The sign-up screen under its second name: the same form, bound without the scroll view. */
public class SignUpActivityNew extends SignUpActivity {
}
