/*
 * Wires the views of SendVideoMessageActivity's layout into that activity's fields and later
 * clears them. A constructor looks up each view by resource id, casts it to the field's type and
 * stores it on the activity. unbind then sets the same fields back to null and detaches the
 * activity from this binder. The only state is the target reference, which stays non-null from
 * construction until the single allowed unbind call.
 */
package com.ixnoto.app.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnoto.app.R;
import com.github.lzyzsd.circleprogress.DonutProgress;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder so the caller can keep the returned object and call unbind once, when the
 * activity's views are no longer needed.
 */
public class SendVideoMessageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null and relies on that null to reject
   * a second call.
   */
  private SendVideoMessageActivity target;

  @UiThread
  public SendVideoMessageActivity_ViewBinding(SendVideoMessageActivity target) {
    // Searches the window's decor view, so the views are found only after the activity's content
    // layout has been set; called earlier, the first lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendVideoMessageActivity_ViewBinding(SendVideoMessageActivity target, View source) {
    // If any lookup below throws, the constructor fails and no binder is returned, but fields
    // assigned before the failing line stay set on the activity.
    this.target = target;

    // Each lookup throws IllegalStateException when the id is not under source or the view is not
    // of the given class, and the quoted field name goes into that message. Lookups run top to
    // bottom, so the first missing view stops the rest.
    target.chooseVideo = Utils.findRequiredViewAsType(source, R.id.choose_video, "field 'chooseVideo'", ImageView.class);
    target.staticRV = Utils.findRequiredViewAsType(source, R.id.statics_rv, "field 'staticRV'", RecyclerView.class);
    target.dataNotFound = Utils.findRequiredViewAsType(source, R.id.data_not_found, "field 'dataNotFound'", TextView.class);
    // The class argument sets the cast: the view with id donut_progress must be a DonutProgress or
    // a subclass, not just any progress view.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.donut_progress, "field 'progressBar'", DonutProgress.class);
    target.feedBackCounterTV = Utils.findRequiredViewAsType(source, R.id.feedback_counter_tv, "field 'feedBackCounterTV'", TextView.class);
    target.feedBackLabelTV = Utils.findRequiredViewAsType(source, R.id.feedback_label_tv, "field 'feedBackLabelTV'", TextView.class);
    target.goodDeedCounterTV = Utils.findRequiredViewAsType(source, R.id.good_deed_counter_tv, "field 'goodDeedCounterTV'", TextView.class);
    target.goodDeedLabelTV = Utils.findRequiredViewAsType(source, R.id.good_deed_label_tv, "field 'goodDeedLabelTV'", TextView.class);
    target.otherCounterTV = Utils.findRequiredViewAsType(source, R.id.other_counter_tv, "field 'otherCounterTV'", TextView.class);
    target.otherLabelTV = Utils.findRequiredViewAsType(source, R.id.other_label_tv, "field 'otherLabelTV'", TextView.class);
    target.myVideoCounterTV = Utils.findRequiredViewAsType(source, R.id.myvideo_counter_tv, "field 'myVideoCounterTV'", TextView.class);
    target.myVideoLabelTV = Utils.findRequiredViewAsType(source, R.id.myvideo_label_tv, "field 'myVideoLabelTV'", TextView.class);
    target.sendVideoLayout = Utils.findRequiredViewAsType(source, R.id.send_message_layout, "field 'sendVideoLayout'", NestedScrollView.class);
    target.sendButtonLayout = Utils.findRequiredViewAsType(source, R.id.send_button_layout, "field 'sendButtonLayout'", LinearLayout.class);
    target.progressOverlay = Utils.findRequiredViewAsType(source, R.id.progress_overlay_ll, "field 'progressOverlay'", LinearLayout.class);
    target.feedbackCard = Utils.findRequiredViewAsType(source, R.id.feedback_card, "field 'feedbackCard'", CardView.class);
    target.goodDeedCard = Utils.findRequiredViewAsType(source, R.id.good_deeds_card, "field 'goodDeedCard'", CardView.class);
    target.otherCard = Utils.findRequiredViewAsType(source, R.id.others_card, "field 'otherCard'", CardView.class);
    target.myVideoCard = Utils.findRequiredViewAsType(source, R.id.my_video_card, "field 'myVideoCard'", CardView.class);
    target.layoutCircle = Utils.findRequiredViewAsType(source, R.id.layout_circle, "field 'layoutCircle'", CardView.class);
    // For example, if the layout element with id btnRetry were a plain ImageView, the cast to
    // CircleImageView would fail and the constructor would throw here.
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'btnRetry'", CircleImageView.class);
    target.underReviewCount = Utils.findRequiredViewAsType(source, R.id.under_review_count, "field 'underReviewCount'", TextView.class);
    target.underReviewLabel = Utils.findRequiredViewAsType(source, R.id.under_review_label_tv, "field 'underReviewLabel'", TextView.class);
    target.actionUnderTakenCount = Utils.findRequiredViewAsType(source, R.id.action_under_taken_counter_tv, "field 'actionUnderTakenCount'", TextView.class);
    target.actionUnderTakenLabel = Utils.findRequiredViewAsType(source, R.id.action_under_taken_label_tv, "field 'actionUnderTakenLabel'", TextView.class);
    target.issueResolvedCount = Utils.findRequiredViewAsType(source, R.id.issue_resolved_counter_tv, "field 'issueResolvedCount'", TextView.class);
    target.issueResolvedLabel = Utils.findRequiredViewAsType(source, R.id.issue_resolved_label_tv, "field 'issueResolvedLabel'", TextView.class);
    // This is the last of 28 assignments; unbind clears exactly these fields in the same order.
    target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'activityTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be cleared before the view references are released.
    SendVideoMessageActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing, because the first call already
    // set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each view reference set in the constructor, so the activity no longer holds its views
    // after unbind. A field bound in the constructor needs a matching line here, or it will keep
    // its view.
    target.chooseVideo = null;
    target.staticRV = null;
    target.dataNotFound = null;
    target.progressBar = null;
    target.feedBackCounterTV = null;
    target.feedBackLabelTV = null;
    target.goodDeedCounterTV = null;
    target.goodDeedLabelTV = null;
    target.otherCounterTV = null;
    target.otherLabelTV = null;
    target.myVideoCounterTV = null;
    target.myVideoLabelTV = null;
    target.sendVideoLayout = null;
    target.sendButtonLayout = null;
    target.progressOverlay = null;
    target.feedbackCard = null;
    target.goodDeedCard = null;
    target.otherCard = null;
    target.myVideoCard = null;
    target.layoutCircle = null;
    target.btnRetry = null;
    target.underReviewCount = null;
    target.underReviewLabel = null;
    target.actionUnderTakenCount = null;
    target.actionUnderTakenLabel = null;
    target.issueResolvedCount = null;
    target.issueResolvedLabel = null;
    target.activityTitle = null;
  }
}
