/*
 * Binds the sign-up form views of SignUpActivityNew. The constructor finds ten views by id, casts
 * each to its field's type and assigns it to the activity; unbind nulls the same ten fields and
 * detaches the activity, and a second unbind throws. It uses the same ids as SignUpActivity's
 * binder except sign_up_scroll, which is not looked up here, so a layout without that scroll view
 * still binds.
 */
package com.ixnoto.app.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnoto.app.R;
import com.hbb20.CountryCodePicker;

import de.hdodenhof.circleimageview.CircleImageView;

public class SignUpActivityNew_ViewBinding implements Unbinder {
  private SignUpActivityNew target;

  @UiThread
  public SignUpActivityNew_ViewBinding(SignUpActivityNew target) {
    // Searches the window's decor view, so it must run after the content layout is set, or the
    // first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivityNew_ViewBinding(SignUpActivityNew target, View source) {
    // If a lookup below throws, fields assigned before it stay set on the activity and no binder
    // is returned.
    this.target = target;

    // Throws IllegalStateException when the id is missing under source or the view has another
    // type; the quoted field name is put in the message.
    target.signupWithFacebookButton = Utils.findRequiredViewAsType(source, R.id.signup_with_facebook, "field 'signupWithFacebookButton'", Button.class);
    // The class argument fixes the expected type, so the view with id ccp must be a
    // CountryCodePicker or this line throws.
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    target.professionSpinner = Utils.findRequiredViewAsType(source, R.id.profession_spinner, "field 'professionSpinner'", AppCompatSpinner.class);
    target.genderGroup = Utils.findRequiredViewAsType(source, R.id.gender_group, "field 'genderGroup'", RadioGroup.class);
    target.pinCodeET = Utils.findRequiredViewAsType(source, R.id.pincode, "field 'pinCodeET'", EditText.class);
    target.profilePicIV = Utils.findRequiredViewAsType(source, R.id.profile_pic, "field 'profilePicIV'", CircleImageView.class);
    target.termsCheckedBox = Utils.findRequiredViewAsType(source, R.id.terms_checked, "field 'termsCheckedBox'", CheckBox.class);
    target.termsOfUse = Utils.findRequiredViewAsType(source, R.id.terms_of_use, "field 'termsOfUse'", TextView.class);
    target.loginOption = Utils.findRequiredViewAsType(source, R.id.log_in, "field 'loginOption'", TextView.class);
    target.signUpll = Utils.findRequiredViewAsType(source, R.id.sign_up_ll, "field 'signUpll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Held in a local so the binder's reference can be cleared before the views are released.
    SignUpActivityNew target = this.target;
    // A repeated call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each of the ten fields assigned in the constructor; a newly bound field needs a line
    // here too.
    target.signupWithFacebookButton = null;
    target.ccp = null;
    target.professionSpinner = null;
    target.genderGroup = null;
    target.pinCodeET = null;
    target.profilePicIV = null;
    target.termsCheckedBox = null;
    target.termsOfUse = null;
    target.loginOption = null;
    target.signUpll = null;
  }
}
