/*
 * Callback for a toggled notification setting, passing the switch, its setting model and its list
 * position.
 */
package com.ixnoto.app.Listener;

import android.widget.CompoundButton;

import com.ixnoto.app.model.NotificationSettingListModel;

public interface NotificationSettingsChangeListener {
    void onNotificationSettings(CompoundButton compoundButton, NotificationSettingListModel notificationSettingListModel, int position);
}
