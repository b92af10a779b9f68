/*
 * Lists notification setting groups, each with a name label and a switch, and reports switch
 * changes to a NotificationSettingsChangeListener. The switch state comes from the model's
 * check-all value: 1 means on, 2 means off, and 0 falls back to the model's enabled flag. When the
 * user toggles a switch, 1 or 2 is written back into the model before the listener is called, so a
 * later rebind shows the new state.
 */
package com.ixnoto.app.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ixnoto.app.Listener.NotificationSettingsChangeListener;
import com.ixnoto.app.R;
import com.ixnoto.app.model.NotificationSettingListModel;

import java.util.List;

public class NotificationSettingAdapter extends RecyclerView.Adapter<NotificationSettingAdapter.StaticVH> implements CompoundButton.OnCheckedChangeListener {
    Context context;
    List<NotificationSettingListModel> notificationSettingListModels;
    /**
     * Stored from the constructor and only logged during binding.
     */
    int allNotificationChecked;
    NotificationSettingsChangeListener listener;

    public NotificationSettingAdapter(Context context, List<NotificationSettingListModel> notificationSettingListModels, int allNotificationChecked) {
        this.context = context;
        this.notificationSettingListModels = notificationSettingListModels;
        this.allNotificationChecked = allNotificationChecked;
    }

    public void setListener(NotificationSettingsChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public NotificationSettingAdapter.StaticVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_setting_layout, parent, false);

        return new NotificationSettingAdapter.StaticVH(view);
    }

    @Override
    public void onBindViewHolder(NotificationSettingAdapter.StaticVH holder, int position) {
        // The model is tagged on the label and the switch; onCheckedChanged reads it back from the
        // switch tag.
        NotificationSettingListModel quickLinkModel = notificationSettingListModels.get(position);
        holder.labelTV.setTag(quickLinkModel);
        holder.labelTV.setText(quickLinkModel.getNotificationSettingGroup().getName());
        holder.switchCompatSetting.setTag(quickLinkModel);
        // The listener is detached before setChecked and reattached at the end of the bind.
        // Without this, setting the state on a recycled switch would fire onCheckedChanged and
        // write a change the user never made into the model and the listener.
        holder.switchCompatSetting.setOnCheckedChangeListener(null);
        // For any value other than 0, 1 or 2, the switch keeps whatever state the recycled view
        // already had.
        if (quickLinkModel.getCheckAllNotification() == 1)
            holder.switchCompatSetting.setChecked(true);
        else if (quickLinkModel.getCheckAllNotification() == 2) {
            holder.switchCompatSetting.setChecked(false);
        } else if (quickLinkModel.getCheckAllNotification() == 0) {
            Log.e("gya", "" + allNotificationChecked);
            if (quickLinkModel.isEnabled())
                holder.switchCompatSetting.setChecked(true);
            else
                holder.switchCompatSetting.setChecked(false);
        }
        holder.switchCompatSetting.setOnCheckedChangeListener(this);
    }

    @Override
    public int getItemCount() {
        return notificationSettingListModels.size();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Without a listener the method returns before touching the model, so the toggle is not
        // recorded anywhere.
        if (listener == null) {
            return;
        }
        switch (compoundButton.getId()) {
            case R.id.notification_switch:
                ((NotificationSettingListModel) compoundButton.getTag()).setCheckAllNotification(b ? 1 : 2);
                // The index argument is always 0.
                listener.onNotificationSettings(compoundButton, (NotificationSettingListModel) compoundButton.getTag(), 0);
                break;
        }
    }

    public static class StaticVH extends RecyclerView.ViewHolder {
        TextView labelTV;
        SwitchCompat switchCompatSetting;

        public StaticVH(View itemView) {
            super(itemView);
            labelTV = (TextView) itemView.findViewById(R.id.setting_heading);
            switchCompatSetting = (SwitchCompat) itemView.findViewById(R.id.notification_switch);
        }
    }
}
