/*
 * Connects a PhotoAlbumActivity to the views of its layout and later releases them. The
 * constructor looks up each widget by resource ID in a source view and stores it in the matching
 * activity field. unbind() nulls those same fields, so the activity no longer holds the views.
 * Binding must happen after the layout is set, because every lookup is required.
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

public class PhotoAlbumActivity_ViewBinding implements Unbinder {
  /**
   * Set while bindings are live. unbind() clears it, which is how a second unbind is detected.
   */
  private PhotoAlbumActivity target;

  @UiThread
  public PhotoAlbumActivity_ViewBinding(PhotoAlbumActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoAlbumActivity_ViewBinding(PhotoAlbumActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the ID is absent from source or the view is not of the given
    // class. The quoted field name appears in that error message.
    target.backgroundPoster = Utils.findRequiredViewAsType(source, R.id.background_poster_image, "field 'backgroundPoster'", ImageView.class);
    target.introductionTitleTV = Utils.findRequiredViewAsType(source, R.id.introduction_title, "field 'introductionTitleTV'", TextView.class);
    target.introductionTextView = Utils.findRequiredViewAsType(source, R.id.introduction_vision_tv, "field 'introductionTextView'", WebView.class);
    target.readmoreTextView = Utils.findRequiredViewAsType(source, R.id.read_more_tv, "field 'readmoreTextView'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", ResponsiveScrollView.class);
    target.actionbarLL = Utils.findRequiredViewAsType(source, R.id.action_bar_ll, "field 'actionbarLL'", LinearLayout.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
    target.likeIcon = Utils.findRequiredViewAsType(source, R.id.like_icon, "field 'likeIcon'", ImageView.class);
    target.disLikeIcon = Utils.findRequiredViewAsType(source, R.id.dislike_icon, "field 'disLikeIcon'", ImageView.class);
    target.shareIcon = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareIcon'", ImageView.class);
    target.playerLayout = Utils.findRequiredViewAsType(source, R.id.frame_fragment, "field 'playerLayout'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.sourceText = Utils.findRequiredViewAsType(source, R.id.source, "field 'sourceText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoAlbumActivity target = this.target;
    // A second call fails with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the views be collected even while the activity object itself
    // is still referenced.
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
    target.sourceText = null;
  }
}
