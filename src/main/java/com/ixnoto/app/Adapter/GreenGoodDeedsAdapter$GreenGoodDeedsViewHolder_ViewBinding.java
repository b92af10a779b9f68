/*
 * Connects each view field of the good-deeds list holder to its view in the card layout, and later
 * releases them. The constructor looks up ten views by id in the source view and casts each one to
 * the field's type, failing at bind time if a view is absent. unbind releases the views by setting
 * each field to null.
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

public class GreenGoodDeedsAdapter$GreenGoodDeedsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets it to null, which is how a repeated unbind
   * call is detected.
   */
  private GreenGoodDeedsAdapter.GreenGoodDeedsViewHolder target;

  @UiThread
  public GreenGoodDeedsAdapter$GreenGoodDeedsViewHolder_ViewBinding(GreenGoodDeedsAdapter.GreenGoodDeedsViewHolder target,
      View source) {
    this.target = target;

    target.ggContent = Utils.findRequiredViewAsType(source, R.id.gg_content, "field 'ggContent'", TextView.class);
    target.ggDate = Utils.findRequiredViewAsType(source, R.id.gg_date, "field 'ggDate'", TextView.class);
    target.ggImage = Utils.findRequiredViewAsType(source, R.id.gg_img, "field 'ggImage'", ImageView.class);
    target.ggShare = Utils.findRequiredViewAsType(source, R.id.gg_share, "field 'ggShare'", LinearLayout.class);
    target.ggLike = Utils.findRequiredViewAsType(source, R.id.gg_like, "field 'ggLike'", LinearLayout.class);
    target.ggLikeIcon = Utils.findRequiredViewAsType(source, R.id.like_icon, "field 'ggLikeIcon'", ImageView.class);
    target.ggDislikeIcon = Utils.findRequiredViewAsType(source, R.id.dislike_icon, "field 'ggDislikeIcon'", ImageView.class);
    target.ggLikeShare = Utils.findRequiredViewAsType(source, R.id.gg_like_share_ll, "field 'ggLikeShare'", LinearLayout.class);
    target.ggRecommend = Utils.findRequiredViewAsType(source, R.id.gg_recommend, "field 'ggRecommend'", TextView.class);
    target.mainLL = Utils.findRequiredViewAsType(source, R.id.main_ll, "field 'mainLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GreenGoodDeedsAdapter.GreenGoodDeedsViewHolder target = this.target;
    // A second unbind finds no target and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the check above.
    this.target = null;

    target.ggContent = null;
    target.ggDate = null;
    target.ggImage = null;
    target.ggShare = null;
    target.ggLike = null;
    target.ggLikeIcon = null;
    target.ggDislikeIcon = null;
    target.ggLikeShare = null;
    target.ggRecommend = null;
    target.mainLL = null;
  }
}
