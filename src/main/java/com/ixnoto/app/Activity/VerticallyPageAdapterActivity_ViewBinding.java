/*
 * Connects the activity's five bound view fields to views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view, and each lookup goes by id, requires
 * the view to be present and checks its type. unbind sets the same five fields to null and throws
 * if the bindings were already cleared, so it works once per binding.
 */
package com.ixnoto.app.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnoto.app.R;

public class VerticallyPageAdapterActivity_ViewBinding implements Unbinder {
  private VerticallyPageAdapterActivity target;

  @UiThread
  public VerticallyPageAdapterActivity_ViewBinding(VerticallyPageAdapterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerticallyPageAdapterActivity_ViewBinding(VerticallyPageAdapterActivity target,
      View source) {
    this.target = target;

    target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'activityTitle'", TextView.class);
    target.goodDeedDownloadLL = Utils.findRequiredViewAsType(source, R.id.good_deed_download, "field 'goodDeedDownloadLL'", LinearLayout.class);
    target.propForShare = Utils.findRequiredViewAsType(source, R.id.prop_for_share, "field 'propForShare'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.translatorBT = Utils.findRequiredViewAsType(source, R.id.translator, "field 'translatorBT'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerticallyPageAdapterActivity target = this.target;
    // After the first unbind, target is null, so a second call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitle = null;
    target.goodDeedDownloadLL = null;
    target.propForShare = null;
    target.progressBar = null;
    target.translatorBT = null;
  }
}
