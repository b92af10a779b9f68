/*
 * Connects AccountInformationActivity's annotated fields to the views in its layout and clears
 * them again. The one-argument constructor uses the activity's window decor view as the search
 * root and passes it to the two-argument constructor, which looks up each required view by id and
 * casts it to the field's type. unbind reverses this by nulling every bound field, and it may run
 * only once for each binding.
 */
package com.ixnoto.app.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnoto.app.R;

public class AccountInformationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is nulled in unbind to mark this binding as cleared.
   */
  private AccountInformationActivity target;

  /**
   * Must run on the UI thread after setContentView, or the decor view holds none of the layout's
   * views.
   */
  @UiThread
  public AccountInformationActivity_ViewBinding(AccountInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountInformationActivity_ViewBinding(AccountInformationActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if the id is missing from the
    // layout or the view has a different type.
    target.genderGroup = Utils.findRequiredViewAsType(source, R.id.gender_group, "field 'genderGroup'", RadioGroup.class);
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.user_name_input, "field 'userNameTV'", EditText.class);
    target.aboutMe = Utils.findRequiredViewAsType(source, R.id.about_me, "field 'aboutMe'", EditText.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'userEmail'", EditText.class);
    target.saveData = Utils.findRequiredViewAsType(source, R.id.saveData, "field 'saveData'", Button.class);
    target.maleButton = Utils.findRequiredViewAsType(source, R.id.male_button, "field 'maleButton'", RadioButton.class);
    target.femaleButton = Utils.findRequiredViewAsType(source, R.id.female_button, "field 'femaleButton'", RadioButton.class);
    target.transgenderButton = Utils.findRequiredViewAsType(source, R.id.transgender_button, "field 'transgenderButton'", RadioButton.class);
    target.accountInfoll = Utils.findRequiredViewAsType(source, R.id.account_info_ll, "field 'accountInfoll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountInformationActivity target = this.target;
    // A second unbind call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a failure while nulling the fields still leaves the binding
    // marked as cleared.
    this.target = null;

    target.genderGroup = null;
    target.userNameTV = null;
    target.aboutMe = null;
    target.userEmail = null;
    target.saveData = null;
    target.maleButton = null;
    target.femaleButton = null;
    target.transgenderButton = null;
    target.accountInfoll = null;
  }
}
