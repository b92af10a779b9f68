/*
 * Fills ActivityProfession's spinner, organization input, checkbox and save button fields from a
 * root view. The root is the window's decor view when only the activity is passed. Each lookup
 * requires the id to be present and of the declared type, so a mismatched layout fails at bind
 * time. unbind releases all four fields, clears the target, and rejects a repeated call with
 * IllegalStateException.
 */
package com.ixnoto.app.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnoto.app.R;

public class ActivityProfession_ViewBinding implements Unbinder {
  private ActivityProfession target;

  @UiThread
  public ActivityProfession_ViewBinding(ActivityProfession target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityProfession_ViewBinding(ActivityProfession target, View source) {
    this.target = target;

    target.professionSpinner = Utils.findRequiredViewAsType(source, R.id.profession_spinner, "field 'professionSpinner'", AppCompatSpinner.class);
    // The organization field is bound to the extra_profession id, and the checkbox to
    // profession_nil_checkbox.
    target.organizationInput = Utils.findRequiredViewAsType(source, R.id.extra_profession, "field 'organizationInput'", EditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.profession_nil_checkbox, "field 'checkBox'", AppCompatCheckBox.class);
    target.saveProfession = Utils.findRequiredViewAsType(source, R.id.save_profession, "field 'saveProfession'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityProfession target = this.target;
    // A null target means unbind already ran, so calling it twice throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.professionSpinner = null;
    target.organizationInput = null;
    target.checkBox = null;
    target.saveProfession = null;
  }
}
