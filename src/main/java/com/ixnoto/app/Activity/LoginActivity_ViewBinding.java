/*
 * Connects LoginActivity's annotated fields to views found under a given root view, and wires the
 * forgot-password view to forgotPasswordClick. The one-argument constructor uses the window's
 * decor view as that root. Each lookup throws, naming the field, when its id is missing or the
 * view has the wrong type. unbind clears every field and the click listener and may be called only
 * once.
 */
package com.ixnoto.app.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnoto.app.R;
import com.hbb20.CountryCodePicker;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  private View viewForgotPassword;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.forgot_password, "field 'forgotPassword' and method 'forgotPasswordClick'");
    target.forgotPassword = Utils.castView(view, R.id.forgot_password, "field 'forgotPassword'", TextView.class);
    viewForgotPassword = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap opens the forgot-password screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPasswordClick();
      }
    });
    target.loginWithFacebookButton = Utils.findRequiredViewAsType(source, R.id.login_with_facebook, "field 'loginWithFacebookButton'", Button.class);
    target.emailLL = Utils.findRequiredViewAsType(source, R.id.email_ll, "field 'emailLL'", LinearLayout.class);
    target.phoneLL = Utils.findRequiredViewAsType(source, R.id.phone_ll, "field 'phoneLL'", LinearLayout.class);
    target.tryLogin = Utils.findRequiredViewAsType(source, R.id.try_login, "field 'tryLogin'", TextView.class);
    target.codePicker = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'codePicker'", CountryCodePicker.class);
    target.phoneNumberET = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumberET'", EditText.class);
    target.loginll = Utils.findRequiredViewAsType(source, R.id.login_ll, "field 'loginll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgotPassword = null;
    target.loginWithFacebookButton = null;
    target.emailLL = null;
    target.phoneLL = null;
    target.tryLogin = null;
    target.codePicker = null;
    target.phoneNumberET = null;
    target.loginll = null;

    viewForgotPassword.setOnClickListener(null);
    viewForgotPassword = null;
  }
}
