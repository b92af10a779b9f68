/*
 * Binds the three @BindView fields of KnowYourBoothActivity to their views and nulls them again on
 * unbind; the one-argument constructor looks the views up in the activity's decor view.
 */
package com.ixnoto.app.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnoto.app.R;

public class KnowYourBoothActivity_ViewBinding implements Unbinder {
  private KnowYourBoothActivity target;

  @UiThread
  public KnowYourBoothActivity_ViewBinding(KnowYourBoothActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowYourBoothActivity_ViewBinding(KnowYourBoothActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the view is absent or has another type.
    target.savedCardLV = Utils.findRequiredViewAsType(source, R.id.savedCardLV, "field 'savedCardLV'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.savedCardLL = Utils.findRequiredViewAsType(source, R.id.savedCardLL, "field 'savedCardLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowYourBoothActivity target = this.target;
    // A second unbind throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.savedCardLV = null;
    target.scrollView = null;
    target.savedCardLL = null;
  }
}
