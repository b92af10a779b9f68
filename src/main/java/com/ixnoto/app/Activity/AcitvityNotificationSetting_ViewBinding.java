/*
 * Binds the view fields of an AcitvityNotificationSetting screen through ButterKnife and releases
 * them again. The constructor looks up each view by id in a source hierarchy, casts it to the
 * field's type and stores it on the target. unbind later clears those same fields. The binding
 * holds the target until unbind runs, and unbind can succeed only once.
 */
package com.ixnoto.app.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnoto.app.R;

public class AcitvityNotificationSetting_ViewBinding implements Unbinder {
  private AcitvityNotificationSetting target;

  @UiThread
  public AcitvityNotificationSetting_ViewBinding(AcitvityNotificationSetting target) {
    // With no explicit source, views are searched from the window's decor view, so the activity's
    // content layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcitvityNotificationSetting_ViewBinding(AcitvityNotificationSetting target, View source) {
    // The target is kept so that unbind can later reach the same activity and null out the fields
    // assigned below.
    this.target = target;

    target.settingsContainer = Utils.findRequiredViewAsType(source, R.id.notification_setting_container, "field 'settingsContainer'", RecyclerView.class);
    target.saveSettings = Utils.findRequiredViewAsType(source, R.id.save_notification_settings, "field 'saveSettings'", Button.class);
    target.allNotificationSwitch = Utils.findRequiredViewAsType(source, R.id.notification_switch, "field 'allNotificationSwitch'", SwitchCompat.class);
    target.allNotificationLL = Utils.findRequiredViewAsType(source, R.id.all_notification_ll, "field 'allNotificationLL'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcitvityNotificationSetting target = this.target;
    // A second call finds the target already cleared and throws, instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingsContainer = null;
    target.saveSettings = null;
    target.allNotificationSwitch = null;
    target.allNotificationLL = null;
    target.progressBar = null;
  }
}
