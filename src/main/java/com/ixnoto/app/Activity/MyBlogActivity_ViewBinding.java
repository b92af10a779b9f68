/*
 * Binds MyBlogActivity's single activityTitle TextView from the view with id activity_title, and
 * unbind() nulls it again; unbind() may run only once and throws IllegalStateException on a second
 * call.
 */
package com.ixnoto.app.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnoto.app.R;

public class MyBlogActivity_ViewBinding implements Unbinder {
  private MyBlogActivity target;

  @UiThread
  public MyBlogActivity_ViewBinding(MyBlogActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBlogActivity_ViewBinding(MyBlogActivity target, View source) {
    this.target = target;

    target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'activityTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBlogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitle = null;
  }
}
