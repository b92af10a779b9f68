/*
 * Assigns ActivityProfessionNew's spinner and save button by looking up their ids in a root view.
 * The one-argument constructor uses the window's decor view as that root. unbind nulls both fields
 * and forgets the target, so a second unbind throws IllegalStateException.
 */
package com.ixnoto.app.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnoto.app.R;

public class ActivityProfessionNew_ViewBinding implements Unbinder {
  private ActivityProfessionNew target;

  @UiThread
  public ActivityProfessionNew_ViewBinding(ActivityProfessionNew target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityProfessionNew_ViewBinding(ActivityProfessionNew target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type, so a
    // layout mismatch fails at bind time.
    target.professionSpinner = Utils.findRequiredViewAsType(source, R.id.profession_spinner, "field 'professionSpinner'", AppCompatSpinner.class);
    target.saveProfession = Utils.findRequiredViewAsType(source, R.id.save_profession, "field 'saveProfession'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityProfessionNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.professionSpinner = null;
    target.saveProfession = null;
  }
}
