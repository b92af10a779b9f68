/*
 * Looks up IdeaCategorySelectedActivity's four bound views: the background poster image, the
 * introduction and category titles, and the submit button, which is a LinearLayout. It stores them
 * in the activity's fields and clears them on unbind. Lookups fail with an error naming the field
 * when an id is missing or a view has the wrong type.
 */
package com.ixnoto.app.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnoto.app.R;

public class IdeaCategorySelectedActivity_ViewBinding implements Unbinder {
  private IdeaCategorySelectedActivity target;

  @UiThread
  public IdeaCategorySelectedActivity_ViewBinding(IdeaCategorySelectedActivity target) {
    // Uses the decor view as the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdeaCategorySelectedActivity_ViewBinding(IdeaCategorySelectedActivity target, View source) {
    this.target = target;

    target.backgroundPosterImage = Utils.findRequiredViewAsType(source, R.id.background_poster_image, "field 'backgroundPosterImage'", ImageView.class);
    target.introductionTitle = Utils.findRequiredViewAsType(source, R.id.introduction_title, "field 'introductionTitle'", TextView.class);
    target.categoryTitle = Utils.findRequiredViewAsType(source, R.id.idea_category_title, "field 'categoryTitle'", TextView.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submit_idea_button, "field 'submitButton'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdeaCategorySelectedActivity target = this.target;
    // One-shot: the target is cleared right after this check, so a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundPosterImage = null;
    target.introductionTitle = null;
    target.categoryTitle = null;
    target.submitButton = null;
  }
}
