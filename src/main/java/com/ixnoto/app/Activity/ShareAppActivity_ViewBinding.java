/*
 * Looks up the two views ShareAppActivity uses by id, stores them on the activity, and clears both
 * fields again on the single permitted unbind call.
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

public class ShareAppActivity_ViewBinding implements Unbinder {
  private ShareAppActivity target;

  @UiThread
  public ShareAppActivity_ViewBinding(ShareAppActivity target) {
    // Uses the window's decor view, so it must run after the activity's content layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareAppActivity_ViewBinding(ShareAppActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if share_button is absent or not a LinearLayout; the quoted
    // field name appears in the message.
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.share_button, "field 'shareButton'", LinearLayout.class);
    target.recommendButton = Utils.findRequiredViewAsType(source, R.id.recommend_button, "field 'recommendButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareAppActivity target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareButton = null;
    target.recommendButton = null;
  }
}
