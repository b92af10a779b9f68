/*
 * Connects views from an activity's layout to fields of a MyPeopleActvityOptimized instance, then
 * disconnects them later. The one-argument constructor passes the window's decor view as the
 * search root to the two-argument constructor. That constructor finds each id under the root,
 * casts the view to the expected class, and stores it in the matching field of the target. unbind
 * nulls every one of those fields and forgets the target, so each binding can be unbound once; a
 * second call throws. Create the binding only after the activity's content view is set, because
 * every lookup requires its id to exist.
 */
package com.ixnoto.app.Activity;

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

public class MyPeopleActvityOptimized_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled in; it becomes null in unbind, and the check in
   * unbind uses that null to detect an earlier call.
   */
  private MyPeopleActvityOptimized target;

  @UiThread
  public MyPeopleActvityOptimized_ViewBinding(MyPeopleActvityOptimized target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's layout,
    // including its content view, can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPeopleActvityOptimized_ViewBinding(MyPeopleActvityOptimized target, View source) {
    this.target = target;

    // If the id is absent or the view is not the given class, each lookup throws
    // IllegalStateException naming the quoted field. The constructor then stops, so fields bound
    // above stay set and fields below stay unset.
    target.backgroundPoster = Utils.findRequiredViewAsType(source, R.id.background_poster_image, "field 'backgroundPoster'", ImageView.class);
    target.introductionTitleTV = Utils.findRequiredViewAsType(source, R.id.introduction_title, "field 'introductionTitleTV'", TextView.class);
    target.introductionTitleTVHindi = Utils.findRequiredViewAsType(source, R.id.introduction_title_hindi, "field 'introductionTitleTVHindi'", TextView.class);
    // The view at introduction_vision_tv must be a WebView, even though the field name suggests a
    // text view.
    target.introductionTextView = Utils.findRequiredViewAsType(source, R.id.introduction_vision_tv, "field 'introductionTextView'", WebView.class);
    target.readmoreTextView = Utils.findRequiredViewAsType(source, R.id.read_more_tv, "field 'readmoreTextView'", TextView.class);
    target.introductionLayout = Utils.findRequiredViewAsType(source, R.id.introduction_layout, "field 'introductionLayout'", LinearLayout.class);
    target.actionbarLL = Utils.findRequiredViewAsType(source, R.id.action_bar_ll, "field 'actionbarLL'", LinearLayout.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
    target.sourceText = Utils.findRequiredViewAsType(source, R.id.source, "field 'sourceText'", TextView.class);
    target.likeIcon = Utils.findRequiredViewAsType(source, R.id.like_icon, "field 'likeIcon'", ImageView.class);
    target.disLikeIcon = Utils.findRequiredViewAsType(source, R.id.dislike_icon, "field 'disLikeIcon'", ImageView.class);
    // The id share_layout must belong to an ImageView here; a layout container at that id would
    // fail the cast.
    target.shareIcon = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareIcon'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.paginatedProgress = Utils.findRequiredViewAsType(source, R.id.progress_bar_paginated, "field 'paginatedProgress'", ProgressBar.class);
    target.dynamicGridView = Utils.findRequiredViewAsType(source, R.id.dynamic_video_image_container, "field 'dynamicGridView'", RecyclerView.class);
    target.gridviewHeader = Utils.findRequiredViewAsType(source, R.id.grid_view_header, "field 'gridviewHeader'", LinearLayout.class);
    target.gridViewHeaderRight = Utils.findRequiredViewAsType(source, R.id.grid_view_header_right, "field 'gridViewHeaderRight'", LinearLayout.class);
    target.gridViewHeaderLeft = Utils.findRequiredViewAsType(source, R.id.grid_view_header_left, "field 'gridViewHeaderLeft'", LinearLayout.class);
    target.sectionHeaderLL = Utils.findRequiredViewAsType(source, R.id.section_header_ll, "field 'sectionHeaderLL'", RelativeLayout.class);
    target.sectionHeaderHeadingLL = Utils.findRequiredViewAsType(source, R.id.section_header_heading_ll, "field 'sectionHeaderHeadingLL'", LinearLayout.class);
    target.sectionHeadingTV = Utils.findRequiredViewAsType(source, R.id.section_heading_tv, "field 'sectionHeadingTV'", TextView.class);
    // This lookup takes no class, so the view at section_bottom_line_view may be any View subclass
    // and no cast can fail. The left and right line views below follow the same rule.
    target.sectionHeaderLineView = Utils.findRequiredView(source, R.id.section_bottom_line_view, "field 'sectionHeaderLineView'");
    target.sectionHeaderLLLeft = Utils.findRequiredViewAsType(source, R.id.section_header_ll_left, "field 'sectionHeaderLLLeft'", RelativeLayout.class);
    target.sectionHeaderHeadingLLleft = Utils.findRequiredViewAsType(source, R.id.section_header_heading_ll_left, "field 'sectionHeaderHeadingLLleft'", LinearLayout.class);
    target.sectionHeadingTVleft = Utils.findRequiredViewAsType(source, R.id.section_heading_tv_left, "field 'sectionHeadingTVleft'", TextView.class);
    target.sectionHeaderLineViewleft = Utils.findRequiredView(source, R.id.section_bottom_line_view_left, "field 'sectionHeaderLineViewleft'");
    target.sectionHeaderLLright = Utils.findRequiredViewAsType(source, R.id.section_header_ll_right, "field 'sectionHeaderLLright'", RelativeLayout.class);
    target.sectionHeaderHeadingLLright = Utils.findRequiredViewAsType(source, R.id.section_header_heading_ll_right, "field 'sectionHeaderHeadingLLright'", LinearLayout.class);
    target.sectionHeadingTVright = Utils.findRequiredViewAsType(source, R.id.section_heading_tv_right, "field 'sectionHeadingTVright'", TextView.class);
    target.sectionHeaderLineViewright = Utils.findRequiredView(source, R.id.section_bottom_line_view_right, "field 'sectionHeaderLineViewright'");
    // The id frame_fragment must refer to a FrameLayout in the layout.
    target.playerLayout = Utils.findRequiredViewAsType(source, R.id.frame_fragment, "field 'playerLayout'", FrameLayout.class);
    target.labVisitLL = Utils.findRequiredViewAsType(source, R.id.lab_visit, "field 'labVisitLL'", LinearLayout.class);
    target.localLLPlayer = Utils.findRequiredViewAsType(source, R.id.local_video_ll, "field 'localLLPlayer'", LinearLayout.class);
    target.playerThumbnail = Utils.findRequiredViewAsType(source, R.id.native_video_thumbnail, "field 'playerThumbnail'", ImageView.class);
    target.likeLL = Utils.findRequiredViewAsType(source, R.id.like_ll, "field 'likeLL'", LinearLayout.class);
    target.shareLL = Utils.findRequiredViewAsType(source, R.id.share_ll, "field 'shareLL'", LinearLayout.class);
    // The layout must use the app's ResponsiveScrollView class at nested_scrollview; a plain
    // scroll view there fails the cast.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", ResponsiveScrollView.class);
    target.hindiEnglishChangerTV = Utils.findRequiredViewAsType(source, R.id.hindi_english_changer, "field 'hindiEnglishChangerTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copy the target into a local first, so its fields can still be cleared after the member is
    // set to null below.
    MyPeopleActvityOptimized target = this.target;
    // A second unbind reaches this check with a null target and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds none of the bound views through these fields. Any
    // code that reads them after unbind gets null and must check for it.
    target.backgroundPoster = null;
    target.introductionTitleTV = null;
    target.introductionTitleTVHindi = null;
    target.introductionTextView = null;
    target.readmoreTextView = null;
    target.introductionLayout = null;
    target.actionbarLL = null;
    target.dateText = null;
    target.sourceText = null;
    target.likeIcon = null;
    target.disLikeIcon = null;
    target.shareIcon = null;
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
    target.playerLayout = null;
    target.labVisitLL = null;
    target.localLLPlayer = null;
    target.playerThumbnail = null;
    target.likeLL = null;
    target.shareLL = null;
    target.nestedScrollView = null;
    target.hindiEnglishChangerTV = null;
  }
}
