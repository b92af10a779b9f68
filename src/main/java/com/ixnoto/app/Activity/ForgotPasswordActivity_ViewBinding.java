/*
 * Binds the four views of ForgotPasswordActivity, including the country code picker, onto its
 * fields by id, and nulls them again on unbind.
 */
package com.ixnoto.app.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnoto.app.R;
import com.hbb20.CountryCodePicker;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent under the source view or the view has a different
    // type, naming the field in the message.
    target.sendOTPTV = Utils.findRequiredViewAsType(source, R.id.continue_tv, "field 'sendOTPTV'", TextView.class);
    target.phoneNumberET = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumberET'", EditText.class);
    target.resendTV = Utils.findRequiredViewAsType(source, R.id.resend_tv, "field 'resendTV'", TextView.class);
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // target doubles as the bound flag: it is nulled on the first unbind, so a repeated call
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendOTPTV = null;
    target.phoneNumberET = null;
    target.resendTV = null;
    target.ccp = null;
  }
}
