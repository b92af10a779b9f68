/*
 * Fills the activity's five @BindView fields from a view tree and sets them back to null on
 * unbind, which works only once.
 */
package com.ixnoto.app.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnoto.app.R;

public class SocialFeedsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null; the null value also marks the binding as
   * cleared.
   */
  private SocialFeedsActivity target;

  @UiThread
  public SocialFeedsActivity_ViewBinding(SocialFeedsActivity target) {
    // With no view given, the lookups run against the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocialFeedsActivity_ViewBinding(SocialFeedsActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent, naming the field in its message.
    target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'activityTitle'", TextView.class);
    target.lineFB = Utils.findRequiredView(source, R.id.linefb, "field 'lineFB'");
    target.lineTwitter = Utils.findRequiredView(source, R.id.linetwitter, "field 'lineTwitter'");
    target.lineYoutube = Utils.findRequiredView(source, R.id.line_youtube, "field 'lineYoutube'");
    target.lineInstagram = Utils.findRequiredView(source, R.id.line_instagram, "field 'lineInstagram'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialFeedsActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitle = null;
    target.lineFB = null;
    target.lineTwitter = null;
    target.lineYoutube = null;
    target.lineInstagram = null;
  }
}
