/*
 * Looks up the four views GreenGoodDeeds marks with @BindView, stores them in its package-visible
 * fields, and clears them again on unbind. Each lookup fails with an error naming the field if the
 * id is missing or the view has another type.
 */
package com.ixnoto.app.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnoto.app.R;

public class GreenGoodDeeds_ViewBinding implements Unbinder {
  private GreenGoodDeeds target;

  @UiThread
  public GreenGoodDeeds_ViewBinding(GreenGoodDeeds target) {
    // Searches the activity's decor view, so it must run after setContentView has inflated the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GreenGoodDeeds_ViewBinding(GreenGoodDeeds target, View source) {
    this.target = target;

    target.greenGoodContainer = Utils.findRequiredViewAsType(source, R.id.green_good_container, "field 'greenGoodContainer'", RecyclerView.class);
    target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'activityTitle'", TextView.class);
    target.propForShare = Utils.findRequiredViewAsType(source, R.id.prop_for_share, "field 'propForShare'", ImageView.class);
    target.goodDeedDownloadLL = Utils.findRequiredViewAsType(source, R.id.good_deed_download, "field 'goodDeedDownloadLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GreenGoodDeeds target = this.target;
    // Unbinding is one-shot: target is nulled right after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.greenGoodContainer = null;
    target.activityTitle = null;
    target.propForShare = null;
    target.goodDeedDownloadLL = null;
  }
}
