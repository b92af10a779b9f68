/*
 * Binds the activity's recycler view and progress bar by id, and clears them again. The
 * one-argument constructor searches the window's decor view, the root of everything set with
 * setContentView, and unbind can succeed only once.
 */
package com.ixnoto.app.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnoto.app.R;

public class RecommendedAppsActivity_ViewBinding implements Unbinder {
  private RecommendedAppsActivity target;

  @UiThread
  public RecommendedAppsActivity_ViewBinding(RecommendedAppsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendedAppsActivity_ViewBinding(RecommendedAppsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or names a view of another type; the quoted text
    // names the field in that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_app_container, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendedAppsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
  }
}
