/*
 * Connects a RecommendViewHolder's appName, appImage and recommendLL fields to the views in its
 * row by id, and clears them again on unbind. The constructor looks up all three views, each of
 * them required. unbind may run only once: it sets target to null, so a second call throws
 * IllegalStateException.
 */
package com.ixnoto.app.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnoto.app.R;

public class RecommendedAppAdapter$RecommendViewHolder_ViewBinding implements Unbinder {
  private RecommendedAppAdapter.RecommendViewHolder target;

  @UiThread
  public RecommendedAppAdapter$RecommendViewHolder_ViewBinding(RecommendedAppAdapter.RecommendViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has another type; the
    // quoted field name appears in that message.
    target.appName = Utils.findRequiredViewAsType(source, R.id.description, "field 'appName'", TextView.class);
    target.appImage = Utils.findRequiredViewAsType(source, R.id._image, "field 'appImage'", ImageView.class);
    target.recommendLL = Utils.findRequiredViewAsType(source, R.id.recommend_ll, "field 'recommendLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendedAppAdapter.RecommendViewHolder target = this.target;
    // Because target is set to null just below, this check is what rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appName = null;
    target.appImage = null;
    target.recommendLL = null;
  }
}
