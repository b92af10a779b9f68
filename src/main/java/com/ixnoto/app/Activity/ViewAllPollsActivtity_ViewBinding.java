/*
 * Binds the RecyclerView with id all_polls_container into ViewAllPollsActivtity's field, failing
 * if the view is missing or of another type, and clears that field again on unbind.
 */
package com.ixnoto.app.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnoto.app.R;

public class ViewAllPollsActivtity_ViewBinding implements Unbinder {
  private ViewAllPollsActivtity target;

  @UiThread
  public ViewAllPollsActivtity_ViewBinding(ViewAllPollsActivtity target) {
    // With no root given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewAllPollsActivtity_ViewBinding(ViewAllPollsActivtity target, View source) {
    this.target = target;
    target.allPollsContainer = Utils.findRequiredViewAsType(source, R.id.all_polls_container, "field 'allPollsContainer'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAllPollsActivtity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allPollsContainer = null;
  }
}
