/*
 * Looks up the four views IdeaCategoryActivity marks with @BindView and assigns them to its
 * fields, and nulls them on unbind. The one-argument constructor searches the decor view, so it
 * runs only after setContentView. Each lookup fails with an error naming the field if the id is
 * absent or the view has another type.
 */
package com.ixnoto.app.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnoto.app.R;

public class IdeaCategoryActivity_ViewBinding implements Unbinder {
  private IdeaCategoryActivity target;

  @UiThread
  public IdeaCategoryActivity_ViewBinding(IdeaCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdeaCategoryActivity_ViewBinding(IdeaCategoryActivity target, View source) {
    this.target = target;

    target.ideaContainer = Utils.findRequiredViewAsType(source, R.id.idea_category_container, "field 'ideaContainer'", RecyclerView.class);
    target.viewMyIdeaLL = Utils.findRequiredViewAsType(source, R.id.view_my_ideas, "field 'viewMyIdeaLL'", LinearLayout.class);
    target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'activityTitle'", TextView.class);
    target.ideaCategoryLayout = Utils.findRequiredViewAsType(source, R.id.idea_category_layout, "field 'ideaCategoryLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdeaCategoryActivity target = this.target;
    // One-shot: the target is cleared right after this check, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ideaContainer = null;
    target.viewMyIdeaLL = null;
    target.activityTitle = null;
    target.ideaCategoryLayout = null;
  }
}
