/*
 * Attaches PollsAndSurveyActivity's @BindView fields to the views of its layout and releases them
 * again. The constructors look up each ID in a root view, the decor view by default, and assign
 * the typed result. unbind() drops the target and then nulls every field.
 */
package com.ixnoto.app.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnoto.app.R;

public class PollsAndSurveyActivity_ViewBinding implements Unbinder {
  private PollsAndSurveyActivity target;

  @UiThread
  public PollsAndSurveyActivity_ViewBinding(PollsAndSurveyActivity target) {
    // Defaulting to the decor view means any view in the window's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PollsAndSurveyActivity_ViewBinding(PollsAndSurveyActivity target, View source) {
    this.target = target;

    // Every lookup is required, so a missing ID or a view of another class throws at bind time
    // rather than leaving a null field.
    target.todayPollsContainer = Utils.findRequiredViewAsType(source, R.id.today_polls_container, "field 'todayPollsContainer'", RecyclerView.class);
    target.lastPollsContainer = Utils.findRequiredViewAsType(source, R.id.last_polls_container, "field 'lastPollsContainer'", RecyclerView.class);
    target.todayPollsHeading = Utils.findRequiredViewAsType(source, R.id.today_polls_heading, "field 'todayPollsHeading'", TextView.class);
    target.lastPolllsHeading = Utils.findRequiredViewAsType(source, R.id.last_fornight_heading, "field 'lastPolllsHeading'", TextView.class);
    target.viewAllPollsLayout = Utils.findRequiredViewAsType(source, R.id.view_all_polls_layout, "field 'viewAllPollsLayout'", LinearLayout.class);
    target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'activityTitle'", TextView.class);
    target.pollsSurveyLayout = Utils.findRequiredViewAsType(source, R.id.polls_survey_layout, "field 'pollsSurveyLayout'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PollsAndSurveyActivity target = this.target;
    // Guards against unbinding twice. The target reference is the only record of whether the
    // bindings are live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.todayPollsContainer = null;
    target.lastPollsContainer = null;
    target.todayPollsHeading = null;
    target.lastPolllsHeading = null;
    target.viewAllPollsLayout = null;
    target.activityTitle = null;
    target.pollsSurveyLayout = null;
  }
}
