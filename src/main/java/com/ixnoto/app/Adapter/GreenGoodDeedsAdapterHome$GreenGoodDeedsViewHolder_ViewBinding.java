/*
 * Connects the home good-deeds holder's seven view fields to views in its card by id, casting each
 * to its type and failing at bind time if one is absent. unbind releases them by setting each
 * field to null.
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

public class GreenGoodDeedsAdapterHome$GreenGoodDeedsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null so that a repeat call can be detected.
   */
  private GreenGoodDeedsAdapterHome.GreenGoodDeedsViewHolder target;

  @UiThread
  public GreenGoodDeedsAdapterHome$GreenGoodDeedsViewHolder_ViewBinding(
      GreenGoodDeedsAdapterHome.GreenGoodDeedsViewHolder target, View source) {
    // Stored first so that unbind can later reach the same holder.
    this.target = target;

    target.ggContent = Utils.findRequiredViewAsType(source, R.id.home_good_deeds_text, "field 'ggContent'", TextView.class);
    target.ggDate = Utils.findRequiredViewAsType(source, R.id.home_good_deeds_date, "field 'ggDate'", TextView.class);
    target.ggImage = Utils.findRequiredViewAsType(source, R.id.home_good_deeds_image, "field 'ggImage'", ImageView.class);
    target.ggLikeIcon = Utils.findRequiredViewAsType(source, R.id.like_icon, "field 'ggLikeIcon'", ImageView.class);
    target.ggShare = Utils.findRequiredViewAsType(source, R.id.share_ll, "field 'ggShare'", LinearLayout.class);
    target.ggLike = Utils.findRequiredViewAsType(source, R.id.like_ll, "field 'ggLike'", LinearLayout.class);
    target.ggMainll = Utils.findRequiredViewAsType(source, R.id.gg_main_ll, "field 'ggMainll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GreenGoodDeedsAdapterHome.GreenGoodDeedsViewHolder target = this.target;
    // A second unbind finds no target and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ggContent = null;
    target.ggDate = null;
    target.ggImage = null;
    target.ggLikeIcon = null;
    target.ggShare = null;
    target.ggLike = null;
    target.ggMainll = null;
  }
}
