/*
 * Connects twenty views of MyPeopleActivity's layout to its fields, among them a WebView for the
 * introduction text, the like, dislike and share controls, a frame for a player and a
 * ResponsiveScrollView. The constructor must run after the content view is set, since it searches
 * the window's decor view. unbind() then nulls each field once and refuses a second call.
 */
package com.ixnoto.app.Activity;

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

public class MyPeopleActivity_ViewBinding implements Unbinder {
  private MyPeopleActivity target;

  @UiThread
  public MyPeopleActivity_ViewBinding(MyPeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPeopleActivity_ViewBinding(MyPeopleActivity target, View source) {
    this.target = target;

    // Every id below must exist under source with the stated type; a missing id or a mismatched
    // class throws IllegalStateException naming the quoted field and stops the activity's setup.
    target.backgroundPoster = Utils.findRequiredViewAsType(source, R.id.background_poster_image, "field 'backgroundPoster'", ImageView.class);
    target.introductionTitleTV = Utils.findRequiredViewAsType(source, R.id.introduction_title, "field 'introductionTitleTV'", TextView.class);
    target.introductionTitleTVHindi = Utils.findRequiredViewAsType(source, R.id.introduction_title_hindi, "field 'introductionTitleTVHindi'", TextView.class);
    // Despite the field's name, the introduction view is a WebView, so the activity's code must
    // treat it as one.
    target.introductionTextView = Utils.findRequiredViewAsType(source, R.id.introduction_vision_tv, "field 'introductionTextView'", WebView.class);
    target.readmoreTextView = Utils.findRequiredViewAsType(source, R.id.read_more_tv, "field 'readmoreTextView'", TextView.class);
    target.actionbarLL = Utils.findRequiredViewAsType(source, R.id.action_bar_ll, "field 'actionbarLL'", LinearLayout.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
    target.sourceText = Utils.findRequiredViewAsType(source, R.id.source, "field 'sourceText'", TextView.class);
    target.likeIcon = Utils.findRequiredViewAsType(source, R.id.like_icon, "field 'likeIcon'", ImageView.class);
    target.disLikeIcon = Utils.findRequiredViewAsType(source, R.id.dislike_icon, "field 'disLikeIcon'", ImageView.class);
    // The id share_layout must belong to an ImageView here, not to a layout container, or the type
    // check fails.
    target.shareIcon = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareIcon'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.playerLayout = Utils.findRequiredViewAsType(source, R.id.frame_fragment, "field 'playerLayout'", FrameLayout.class);
    target.labVisitLL = Utils.findRequiredViewAsType(source, R.id.lab_visit, "field 'labVisitLL'", LinearLayout.class);
    target.localLLPlayer = Utils.findRequiredViewAsType(source, R.id.local_video_ll, "field 'localLLPlayer'", LinearLayout.class);
    target.playerThumbnail = Utils.findRequiredViewAsType(source, R.id.native_video_thumbnail, "field 'playerThumbnail'", ImageView.class);
    target.likeLL = Utils.findRequiredViewAsType(source, R.id.like_ll, "field 'likeLL'", LinearLayout.class);
    target.shareLL = Utils.findRequiredViewAsType(source, R.id.share_ll, "field 'shareLL'", LinearLayout.class);
    // ResponsiveScrollView is the app's own class, so the layout must declare that exact class at
    // nested_scrollview for the cast to pass.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", ResponsiveScrollView.class);
    target.hindiEnglishChangerTV = Utils.findRequiredViewAsType(source, R.id.hindi_english_changer, "field 'hindiEnglishChangerTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPeopleActivity target = this.target;
    // this.target is null after the first unbind(), so a repeated call is rejected here rather
    // than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on the view tree, the WebView included; any
    // field added to the constructor must also be cleared here.
    target.backgroundPoster = null;
    target.introductionTitleTV = null;
    target.introductionTitleTVHindi = null;
    target.introductionTextView = null;
    target.readmoreTextView = null;
    target.actionbarLL = null;
    target.dateText = null;
    target.sourceText = null;
    target.likeIcon = null;
    target.disLikeIcon = null;
    target.shareIcon = null;
    target.progressBar = null;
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
