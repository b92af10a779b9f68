/*
 * Wires the views of MainActivity's content to its fields, and later releases them. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * root it is given. Each lookup fills one field of the activity, so the activity can use those
 * fields only after construction. unbind() nulls every field and the stored target, and a second
 * call fails, so one binding serves exactly one bind-then-unbind cycle.
 */
package com.ixnoto.app.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnoto.app.R;

/**
 * Holds the activity whose fields are filled; it stays non-null from construction until unbind()
 * clears it, and that is how unbind() detects a second call.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's content
    // view are found; setContentView must already have run, or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the stated class; in
    // ButterKnife a missing id or a view of another type throws IllegalStateException naming the
    // quoted field, so the layout must contain every id below with a matching type.
    target.homeBottom = Utils.findRequiredViewAsType(source, R.id.home_bottom, "field 'homeBottom'", RelativeLayout.class);
    target.homeView = Utils.findRequiredViewAsType(source, R.id.home_view, "field 'homeView'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.itemProgressBar = Utils.findRequiredViewAsType(source, R.id.item_progress_bar, "field 'itemProgressBar'", ProgressBar.class);
    target.propForShare = Utils.findRequiredViewAsType(source, R.id.prop_for_share, "field 'propForShare'", ImageView.class);
    target.joinInitTitle = Utils.findRequiredViewAsType(source, R.id.join_init_text, "field 'joinInitTitle'", TextView.class);
    target.peopleSpeakTitle = Utils.findRequiredViewAsType(source, R.id.people_speak_title, "field 'peopleSpeakTitle'", TextView.class);
    target.newsAboutMeContainer = Utils.findRequiredViewAsType(source, R.id.news_about_me_container, "field 'newsAboutMeContainer'", RecyclerView.class);
    target.goodSamartiansTitle = Utils.findRequiredViewAsType(source, R.id.good_samartians_title, "field 'goodSamartiansTitle'", TextView.class);
    target.goodDeedsTitle = Utils.findRequiredViewAsType(source, R.id.green_good_title, "field 'goodDeedsTitle'", TextView.class);
    // Field names and ids don't always match, as here and with joinInitTitle; the id decides which
    // view is bound, so renaming a layout id means changing it here too.
    target.myActivitiesHeading = Utils.findRequiredViewAsType(source, R.id.tap_to_know_middle, "field 'myActivitiesHeading'", TextView.class);
    target.newsHeading = Utils.findRequiredViewAsType(source, R.id.news_about_me_heading, "field 'newsHeading'", TextView.class);
    target.peopleSpeakHeading = Utils.findRequiredViewAsType(source, R.id.people_speak_heading, "field 'peopleSpeakHeading'", TextView.class);
    target.greenGoodHeading = Utils.findRequiredViewAsType(source, R.id.green_good_heading, "field 'greenGoodHeading'", TextView.class);
    target.joinHeading = Utils.findRequiredViewAsType(source, R.id.join_heading, "field 'joinHeading'", TextView.class);
    target.goodSamartiansHeading = Utils.findRequiredViewAsType(source, R.id.good_samartians_heading, "field 'goodSamartiansHeading'", TextView.class);
    target.sendVideoHome = Utils.findRequiredViewAsType(source, R.id.send_vid_home, "field 'sendVideoHome'", TextView.class);
    target.getFeatHome = Utils.findRequiredViewAsType(source, R.id.get_feat_home, "field 'getFeatHome'", TextView.class);
    // The jingles and memories groups each bind a LinearLayout wrapper, a RecyclerView, a heading,
    // a title and a view-all TextView.
    target.jinglesll = Utils.findRequiredViewAsType(source, R.id.jingles_ll, "field 'jinglesll'", LinearLayout.class);
    target.jinglesViewAll = Utils.findRequiredViewAsType(source, R.id.jingles_view_all, "field 'jinglesViewAll'", TextView.class);
    target.jinglesContainer = Utils.findRequiredViewAsType(source, R.id.jingles_container, "field 'jinglesContainer'", RecyclerView.class);
    target.jinglesHeading = Utils.findRequiredViewAsType(source, R.id.jingles_heading, "field 'jinglesHeading'", TextView.class);
    target.jinglesTitle = Utils.findRequiredViewAsType(source, R.id.jingles_title, "field 'jinglesTitle'", TextView.class);
    target.memoriesContainer = Utils.findRequiredViewAsType(source, R.id.memories_container, "field 'memoriesContainer'", RecyclerView.class);
    target.memoriesHeading = Utils.findRequiredViewAsType(source, R.id.memories_heading, "field 'memoriesHeading'", TextView.class);
    target.memoriesTitle = Utils.findRequiredViewAsType(source, R.id.memories_title, "field 'memoriesTitle'", TextView.class);
    target.memoriesViewAll = Utils.findRequiredViewAsType(source, R.id.memories_view_all, "field 'memoriesViewAll'", TextView.class);
    target.mainYoutubeLink = Utils.findRequiredViewAsType(source, R.id.main_youtube_link, "field 'mainYoutubeLink'", ImageView.class);
    target.noConnectionLayout = Utils.findRequiredViewAsType(source, R.id.no_connection_layout, "field 'noConnectionLayout'", RelativeLayout.class);
    target.tryAgain = Utils.findRequiredViewAsType(source, R.id.try_again, "field 'tryAgain'", Button.class);
    // The cast is to the support-library SwipeRefreshLayout, so the layout must use that same
    // class at refresh_layout, or the type check throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.newLL = Utils.findRequiredViewAsType(source, R.id.new_ll, "field 'newLL'", LinearLayout.class);
    target.peopleLL = Utils.findRequiredViewAsType(source, R.id.people_ll, "field 'peopleLL'", LinearLayout.class);
    target.goodDeedLL = Utils.findRequiredViewAsType(source, R.id.good_deed_ll, "field 'goodDeedLL'", LinearLayout.class);
    target.initiativeLL = Utils.findRequiredViewAsType(source, R.id.initiative_ll, "field 'initiativeLL'", LinearLayout.class);
    target.goodSMRLL = Utils.findRequiredViewAsType(source, R.id.good_smr_ll, "field 'goodSMRLL'", LinearLayout.class);
    target.memoriesLL = Utils.findRequiredViewAsType(source, R.id.memories_ll, "field 'memoriesLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the guard run and this.target be cleared before any field is nulled.
    MainActivity target = this.target;
    // A second unbind() lands here because the first set this.target to null; for example, bind,
    // unbind, unbind throws on the third step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree; this list
    // mirrors the constructor, so a field added there must be nulled here as well.
    target.homeBottom = null;
    target.homeView = null;
    target.progressBar = null;
    target.itemProgressBar = null;
    target.propForShare = null;
    target.joinInitTitle = null;
    target.peopleSpeakTitle = null;
    target.newsAboutMeContainer = null;
    target.goodSamartiansTitle = null;
    target.goodDeedsTitle = null;
    target.myActivitiesHeading = null;
    target.newsHeading = null;
    target.peopleSpeakHeading = null;
    target.greenGoodHeading = null;
    target.joinHeading = null;
    target.goodSamartiansHeading = null;
    target.sendVideoHome = null;
    target.getFeatHome = null;
    target.jinglesll = null;
    target.jinglesViewAll = null;
    target.jinglesContainer = null;
    target.jinglesHeading = null;
    target.jinglesTitle = null;
    target.memoriesContainer = null;
    target.memoriesHeading = null;
    target.memoriesTitle = null;
    target.memoriesViewAll = null;
    target.mainYoutubeLink = null;
    target.noConnectionLayout = null;
    target.tryAgain = null;
    target.refreshLayout = null;
    target.newLL = null;
    target.peopleLL = null;
    target.goodDeedLL = null;
    target.initiativeLL = null;
    target.goodSMRLL = null;
    // After this every view field of the activity is null, so code that runs later, such as
    // callbacks, must not dereference them.
    target.memoriesLL = null;
  }
}
