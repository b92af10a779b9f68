/*
 * Finds each view that the press releases tab needs in an inflated layout and stores it in a field
 * of the tab, then sets those fields back to null on unbind. The constructor must run with the
 * layout's root view before the tab reads any of these fields. Unbind may succeed only once
 * afterwards. The only state the two methods share is the target reference: the constructor sets
 * it, and unbind clears it and uses the null to detect a repeated call.
 */
package com.ixnoto.app.TabViews.NewTabs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnoto.app.R;
import com.ixnoto.app.Views.ResponsiveScrollView;

public class PressReleasesTab_ViewBinding implements Unbinder {
  /**
   * Holds the tab from construction until unbind. It is null after that, which unbind reads as the
   * sign that the bindings were already cleared.
   */
  private PressReleasesTab target;

  /**
   * Each lookup searches the subtree of source by resource id and casts the result to the field's
   * type. If an id is absent, or the view has another type, Butter Knife throws
   * IllegalStateException with the quoted field description. The layout must therefore hold all 33
   * ids with matching classes. Fields are assigned in order, so a throw partway through leaves the
   * earlier fields on the tab already set.
   */
  @UiThread
  public PressReleasesTab_ViewBinding(PressReleasesTab target, View source) {
    this.target = target;

    target.backgroundPoster = Utils.findRequiredViewAsType(source, R.id.background_poster_image, "field 'backgroundPoster'", ImageView.class);
    target.introductionTitleTV = Utils.findRequiredViewAsType(source, R.id.introduction_title, "field 'introductionTitleTV'", TextView.class);
    // Despite its name, this field is a WebView, so the element with this id must be a WebView for
    // the cast to succeed.
    target.introductionTextView = Utils.findRequiredViewAsType(source, R.id.introduction_vision_tv, "field 'introductionTextView'", WebView.class);
    target.readmoreTextView = Utils.findRequiredViewAsType(source, R.id.read_more_tv, "field 'readmoreTextView'", TextView.class);
    // The element must be the app's ResponsiveScrollView or a subclass of it; a plain scroll view
    // with this id fails the cast.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", ResponsiveScrollView.class);
    target.actionbarLL = Utils.findRequiredViewAsType(source, R.id.action_bar_ll, "field 'actionbarLL'", LinearLayout.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
    target.likeIcon = Utils.findRequiredViewAsType(source, R.id.like_icon, "field 'likeIcon'", ImageView.class);
    target.disLikeIcon = Utils.findRequiredViewAsType(source, R.id.dislike_icon, "field 'disLikeIcon'", ImageView.class);
    // The id is share_layout, but the field is an ImageView, so that element must be an ImageView
    // and not a layout container.
    target.shareIcon = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareIcon'", ImageView.class);
    target.playerLayout = Utils.findRequiredViewAsType(source, R.id.frame_fragment, "field 'playerLayout'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.paginatedProgress = Utils.findRequiredViewAsType(source, R.id.progress_bar_paginated, "field 'paginatedProgress'", ProgressBar.class);
    target.dynamicGridView = Utils.findRequiredViewAsType(source, R.id.dynamic_video_image_container, "field 'dynamicGridView'", RecyclerView.class);
    target.gridviewHeader = Utils.findRequiredViewAsType(source, R.id.grid_view_header, "field 'gridviewHeader'", LinearLayout.class);
    target.gridViewHeaderRight = Utils.findRequiredViewAsType(source, R.id.grid_view_header_right, "field 'gridViewHeaderRight'", LinearLayout.class);
    target.gridViewHeaderLeft = Utils.findRequiredViewAsType(source, R.id.grid_view_header_left, "field 'gridViewHeaderLeft'", LinearLayout.class);
    target.sectionHeaderLL = Utils.findRequiredViewAsType(source, R.id.section_header_ll, "field 'sectionHeaderLL'", RelativeLayout.class);
    target.sectionHeaderHeadingLL = Utils.findRequiredViewAsType(source, R.id.section_header_heading_ll, "field 'sectionHeaderHeadingLL'", LinearLayout.class);
    target.sectionHeadingTV = Utils.findRequiredViewAsType(source, R.id.section_heading_tv, "field 'sectionHeadingTV'", TextView.class);
    // Uses the lookup without a cast, because the field is a plain View; any view type with this
    // id is accepted.
    target.sectionHeaderLineView = Utils.findRequiredView(source, R.id.section_bottom_line_view, "field 'sectionHeaderLineView'");
    target.sectionHeaderLLLeft = Utils.findRequiredViewAsType(source, R.id.section_header_ll_left, "field 'sectionHeaderLLLeft'", RelativeLayout.class);
    target.sectionHeaderHeadingLLleft = Utils.findRequiredViewAsType(source, R.id.section_header_heading_ll_left, "field 'sectionHeaderHeadingLLleft'", LinearLayout.class);
    target.sectionHeadingTVleft = Utils.findRequiredViewAsType(source, R.id.section_heading_tv_left, "field 'sectionHeadingTVleft'", TextView.class);
    // Same untyped lookup as the centre divider, for the left-hand section header.
    target.sectionHeaderLineViewleft = Utils.findRequiredView(source, R.id.section_bottom_line_view_left, "field 'sectionHeaderLineViewleft'");
    target.sectionHeaderLLright = Utils.findRequiredViewAsType(source, R.id.section_header_ll_right, "field 'sectionHeaderLLright'", RelativeLayout.class);
    target.sectionHeaderHeadingLLright = Utils.findRequiredViewAsType(source, R.id.section_header_heading_ll_right, "field 'sectionHeaderHeadingLLright'", LinearLayout.class);
    target.sectionHeadingTVright = Utils.findRequiredViewAsType(source, R.id.section_heading_tv_right, "field 'sectionHeadingTVright'", TextView.class);
    // Same untyped lookup, for the right-hand section header.
    target.sectionHeaderLineViewright = Utils.findRequiredView(source, R.id.section_bottom_line_view_right, "field 'sectionHeaderLineViewright'");
    target.likeLL = Utils.findRequiredViewAsType(source, R.id.like_ll, "field 'likeLL'", LinearLayout.class);
    target.shareLL = Utils.findRequiredViewAsType(source, R.id.share_ll, "field 'shareLL'", LinearLayout.class);
    // The language switch is a TextView, and this lookup only binds it.
    target.hindiEnglishChangerTV = Utils.findRequiredViewAsType(source, R.id.hindi_english_changer, "field 'hindiEnglishChangerTV'", TextView.class);
    target.sourceText = Utils.findRequiredViewAsType(source, R.id.source, "field 'sourceText'", TextView.class);
  }

  /**
   * Releases the tab's references to the bound view tree. A second call, or a call on a binding
   * whose target is already null, fails instead of doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    PressReleasesTab target = this.target;
    // Reads the local copy taken above, so the check and the clearing below both act on the same
    // tab.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the binding's own reference before the fields, so every later call reaches the
    // exception above.
    this.target = null;

    // Nulls the same 33 fields that the constructor set. Any tab code that uses one of these views
    // after unbind will get a NullPointerException rather than touch a stale view.
    target.backgroundPoster = null;
    target.introductionTitleTV = null;
    target.introductionTextView = null;
    target.readmoreTextView = null;
    target.nestedScrollView = null;
    target.actionbarLL = null;
    target.dateText = null;
    target.likeIcon = null;
    target.disLikeIcon = null;
    target.shareIcon = null;
    target.playerLayout = null;
    target.progressBar = null;
    target.paginatedProgress = null;
    target.dynamicGridView = null;
    target.gridviewHeader = null;
    target.gridViewHeaderRight = null;
    target.gridViewHeaderLeft = null;
    target.sectionHeaderLL = null;
    target.sectionHeaderHeadingLL = null;
    target.sectionHeadingTV = null;
    target.sectionHeaderLineView = null;
    target.sectionHeaderLLLeft = null;
    target.sectionHeaderHeadingLLleft = null;
    target.sectionHeadingTVleft = null;
    target.sectionHeaderLineViewleft = null;
    target.sectionHeaderLLright = null;
    target.sectionHeaderHeadingLLright = null;
    target.sectionHeadingTVright = null;
    target.sectionHeaderLineViewright = null;
    target.likeLL = null;
    target.shareLL = null;
    target.hindiEnglishChangerTV = null;
    // This is the last field the constructor binds. Any new field added there needs a matching
    // line here, or the tab keeps a reference to the old view.
    target.sourceText = null;
  }
}
