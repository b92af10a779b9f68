/*
 * Looks up the SubmitYourIdea screen's choose-file text view and submit layout under a given root
 * view and stores them in its fields. unbind clears them again.
 */
package com.ixnoto.app.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnoto.app.R;

public class SubmitYourIdea_ViewBinding implements Unbinder {
  private SubmitYourIdea target;

  @UiThread
  public SubmitYourIdea_ViewBinding(SubmitYourIdea target) {
    // The one-argument form searches the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitYourIdea_ViewBinding(SubmitYourIdea target, View source) {
    this.target = target;

    target.chooseFile = Utils.findRequiredViewAsType(source, R.id.choose_file_button, "field 'chooseFile'", TextView.class);
    target.submitll = Utils.findRequiredViewAsType(source, R.id.submit_ll, "field 'submitll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitYourIdea target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseFile = null;
    target.submitll = null;
  }
}
