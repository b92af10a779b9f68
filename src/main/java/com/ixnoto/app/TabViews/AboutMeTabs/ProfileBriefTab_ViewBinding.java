/*
 * Connects a ProfileBriefTab to the views of its layout and later releases them, following
 * ButterKnife's Unbinder contract. The constructor looks up fourteen views by resource id inside
 * the source view and stores each in a field of the target, and unbind nulls those same fields.
 * The binding keeps its own reference to the target, so unbind works once after construction.
 */
package com.ixnoto.app.TabViews.AboutMeTabs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnoto.app.R;
import com.ixnoto.app.Views.ResponsiveScrollView;

public class ProfileBriefTab_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private ProfileBriefTab target;

  /**
   * Source must contain every id below, each with a view of the requested type, or the lookup
   * throws; the quoted string names the field in that error.
   */
  @UiThread
  public ProfileBriefTab_ViewBinding(ProfileBriefTab target, View source) {
    this.target = target;

    target.backgroundPoster = Utils.findRequiredViewAsType(source, R.id.background_poster_image, "field 'backgroundPoster'", ImageView.class);
    target.introductionTitleTV = Utils.findRequiredViewAsType(source, R.id.introduction_title, "field 'introductionTitleTV'", TextView.class);
    target.introductionTextView = Utils.findRequiredViewAsType(source, R.id.introduction_vision_tv, "field 'introductionTextView'", WebView.class);
    target.readmoreTextView = Utils.findRequiredViewAsType(source, R.id.read_more_tv, "field 'readmoreTextView'", TextView.class);
    target.actionbarLL = Utils.findRequiredViewAsType(source, R.id.action_bar_ll, "field 'actionbarLL'", LinearLayout.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
    target.likeIcon = Utils.findRequiredViewAsType(source, R.id.like_icon, "field 'likeIcon'", ImageView.class);
    target.sourceText = Utils.findRequiredViewAsType(source, R.id.source, "field 'sourceText'", TextView.class);
    target.disLikeIcon = Utils.findRequiredViewAsType(source, R.id.dislike_icon, "field 'disLikeIcon'", ImageView.class);
    // The share_layout id must resolve to an ImageView here, since the field is typed as one.
    target.shareIcon = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareIcon'", ImageView.class);
    target.playerLayout = Utils.findRequiredViewAsType(source, R.id.frame_fragment, "field 'playerLayout'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", ResponsiveScrollView.class);
    target.hindiEnglishChangerTV = Utils.findRequiredViewAsType(source, R.id.hindi_english_changer, "field 'hindiEnglishChangerTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileBriefTab target = this.target;
    // A second unbind call fails here rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call trips the guard above.
    this.target = null;

    // Nulling the fields drops the target's hold on the views, so target code reading them after
    // unbind sees null.
    target.backgroundPoster = null;
    target.introductionTitleTV = null;
    target.introductionTextView = null;
    target.readmoreTextView = null;
    target.actionbarLL = null;
    target.dateText = null;
    target.likeIcon = null;
    target.sourceText = null;
    target.disLikeIcon = null;
    target.shareIcon = null;
    target.playerLayout = null;
    target.progressBar = null;
    target.nestedScrollView = null;
    target.hindiEnglishChangerTV = null;
  }
}
