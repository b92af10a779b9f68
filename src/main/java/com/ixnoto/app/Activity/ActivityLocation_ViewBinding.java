/*
 * Connects ActivityLocation's annotated fields to the views of its layout through ButterKnife. The
 * constructor finds each of the seven views by id, casts it to the field's type and assigns it.
 * unbind drops the stored target and sets every field back to null. ActivityLocation starts the
 * lookup by calling ButterKnife.bind in onCreate after setContentView, so the views exist when the
 * search runs.
 */
package com.ixnoto.app.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnoto.app.R;

public class ActivityLocation_ViewBinding implements Unbinder {
  private ActivityLocation target;

  @UiThread
  public ActivityLocation_ViewBinding(ActivityLocation target) {
    // Searches the whole window from its decor view when no narrower source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityLocation_ViewBinding(ActivityLocation target, View source) {
    this.target = target;

    // Each lookup passes the field's name as text, so a missing or mistyped view can be traced to
    // the field that needed it.
    target.stateSpinner = Utils.findRequiredViewAsType(source, R.id.state_spinner, "field 'stateSpinner'", AppCompatSpinner.class);
    target.loksabhaSpinner = Utils.findRequiredViewAsType(source, R.id.ls_consti_spinner, "field 'loksabhaSpinner'", AppCompatSpinner.class);
    target.politicalPartiesSpinner = Utils.findRequiredViewAsType(source, R.id.political_parties_spinner, "field 'politicalPartiesSpinner'", AppCompatSpinner.class);
    target.pinCodeET = Utils.findRequiredViewAsType(source, R.id.user_pincode_input, "field 'pinCodeET'", EditText.class);
    target.addressET = Utils.findRequiredViewAsType(source, R.id.user_address_input, "field 'addressET'", EditText.class);
    target.saveLocation = Utils.findRequiredViewAsType(source, R.id.save_location, "field 'saveLocation'", Button.class);
    target.accountLocll = Utils.findRequiredViewAsType(source, R.id.account_loc_ll, "field 'accountLocll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityLocation target = this.target;
    // Clearing the target first makes any repeated unbind fail here rather than touch the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateSpinner = null;
    target.loksabhaSpinner = null;
    target.politicalPartiesSpinner = null;
    target.pinCodeET = null;
    target.addressET = null;
    target.saveLocation = null;
    target.accountLocll = null;
  }
}
