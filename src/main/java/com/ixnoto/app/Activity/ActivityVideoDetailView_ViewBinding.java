/*
 * Binds the eight view fields of ActivityVideoDetailView to the views with the matching ids, and
 * clears them again. The one-argument constructor searches the activity's decor view, and the
 * two-argument one searches any root it is given. unbind() drops its own target reference first
 * and then nulls every bound field, so the views can be released with the activity.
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

public class ActivityVideoDetailView_ViewBinding implements Unbinder {
  private ActivityVideoDetailView target;

  @UiThread
  public ActivityVideoDetailView_ViewBinding(ActivityVideoDetailView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityVideoDetailView_ViewBinding(ActivityVideoDetailView target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the layout or
    // the view has another type, so the layout must hold all eight ids.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.introduction_title, "field 'titleTV'", TextView.class);
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameTV'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
    target.statusViewTV = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusViewTV'", TextView.class);
    target.statusLL = Utils.findRequiredViewAsType(source, R.id.status_ll, "field 'statusLL'", LinearLayout.class);
    target.descriptionTV = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionTV'", TextView.class);
    target.replyContainer = Utils.findRequiredViewAsType(source, R.id.reply_container, "field 'replyContainer'", RecyclerView.class);
    target.videoThumbnail = Utils.findRequiredViewAsType(source, R.id.background_poster_image, "field 'videoThumbnail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityVideoDetailView target = this.target;
    // A second unbind() finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.userNameTV = null;
    target.dateText = null;
    target.statusViewTV = null;
    target.statusLL = null;
    target.descriptionTV = null;
    target.replyContainer = null;
    target.videoThumbnail = null;
  }
}
