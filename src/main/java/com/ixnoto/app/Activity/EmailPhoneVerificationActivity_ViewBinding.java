/*
 * Binds the six views of EmailPhoneVerificationActivity onto its fields by id and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view, while
 * the two-argument form accepts any root view to search.
 */
package com.ixnoto.app.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnoto.app.R;

public class EmailPhoneVerificationActivity_ViewBinding implements Unbinder {
  private EmailPhoneVerificationActivity target;

  @UiThread
  public EmailPhoneVerificationActivity_ViewBinding(EmailPhoneVerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmailPhoneVerificationActivity_ViewBinding(EmailPhoneVerificationActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under the source view or the view is not of the
    // stated type; the quoted text names the field in that error.
    target.phoneVerifyTV = Utils.findRequiredViewAsType(source, R.id.phone_verify, "field 'phoneVerifyTV'", TextView.class);
    target.emailVeifyTV = Utils.findRequiredViewAsType(source, R.id.email_verify, "field 'emailVeifyTV'", TextView.class);
    target.emailInputET = Utils.findRequiredViewAsType(source, R.id.user_email_input, "field 'emailInputET'", EditText.class);
    target.phoneInputET = Utils.findRequiredViewAsType(source, R.id.user_phone_input, "field 'phoneInputET'", EditText.class);
    target.phoneVerifiedIV = Utils.findRequiredViewAsType(source, R.id.phone_verified, "field 'phoneVerifiedIV'", ImageView.class);
    target.emailVerifiedIV = Utils.findRequiredViewAsType(source, R.id.email_verified, "field 'emailVerifiedIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailPhoneVerificationActivity target = this.target;
    // Unbinding twice is refused: target is cleared on the first call, so a second call finds it
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneVerifyTV = null;
    target.emailVeifyTV = null;
    target.emailInputET = null;
    target.phoneInputET = null;
    target.phoneVerifiedIV = null;
    target.emailVerifiedIV = null;
  }
}
