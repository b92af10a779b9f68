/*
 * Lets the user turn server-defined notification groups on or off for this device's Firebase
 * token. getSettingList loads the groups into a RecyclerView and builds a matching list of
 * key/value updates in the same order, one for each group. Per-item toggles come back through
 * onNotificationSettings, which replaces the update with the same key, and the master switch
 * rewrites every entry at once. The save button posts the whole update list with the token, and on
 * success it opens MainActivity and closes this screen.
 */
package com.ixnoto.app.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnoto.app.Adapter.NotificationSettingAdapter;
import com.ixnoto.app.Application.PoliticianApplication;
import com.ixnoto.app.Listener.NotificationSettingsChangeListener;
import com.ixnoto.app.R;
import com.ixnoto.app.model.BaseModel;
import com.ixnoto.app.model.NotificationSettingListModel;
import com.ixnoto.app.model.NotificationSettingResultModel;
import com.ixnoto.app.model.UpdateNotification;
import com.ixnoto.app.model.UpdateNotificationSettings;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Registers itself with the adapter as the listener for per-item switch changes.
 */
public class AcitvityNotificationSetting extends BaseActivity
    implements NotificationSettingsChangeListener {
  @BindView(R.id.notification_setting_container)
  RecyclerView settingsContainer;
  @BindView(R.id.save_notification_settings)
  Button saveSettings;
  @BindView(R.id.notification_switch)
  SwitchCompat allNotificationSwitch;
  @BindView(R.id.progress_bar)
  RelativeLayout progressBar;
  @BindView(R.id.all_notification_ll)
  LinearLayout allNotificationLL;
  /**
   * Filled once by getSettingList, and index-aligned with updateNotification, so the master switch
   * can change both lists at the same position i.
   */
  List<NotificationSettingListModel> notificationSettingListModelList = new ArrayList<>();
  NotificationSettingAdapter notificationSettingAdapter;

  /**
   * The list that is actually sent on save, with one key/value entry per setting group: value 1
   * means on and 0 means off.
   */
  List<UpdateNotification> updateNotification = new ArrayList<>();
  List<UpdateNotification> updateNotificationFinal = new ArrayList<>();
  UpdateNotificationSettings updateNotificationSettings;
  /**
   * Counts +1 for each enabled group and -1 for each disabled one, so it equals the list size only
   * when every group is enabled; for example 2 enabled and 1 disabled gives 1, not 3.
   */
  int allChecked = 0;
  /**
   * Set to false when a single item is turned off, so the master switch turning off as a side
   * effect does not also turn off every other item.
   */
  boolean updateValue = true;

  @Override protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.acitivity_notification_setting);

    ButterKnife.bind(this);

    Window window = getWindow();

    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

// finally change the color
    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      window.setStatusBarColor(ContextCompat.getColor(this, R.color.icon_color));
    }

    /*Toolbar settings*/
    Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_left_arrow_button);
    ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText("Settings");
    toolbar.setBackgroundColor(getResources().getColor(R.color.icon_color));

    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });

    // The adapter is given the same list object that getSettingList later fills, so
    // notifyDataSetChanged is enough to show the loaded data.
    notificationSettingAdapter =
            new NotificationSettingAdapter(AcitvityNotificationSetting.this, notificationSettingListModelList,0);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(),
        LinearLayoutManager.VERTICAL, false);
    settingsContainer.setLayoutManager(linearLayoutManager);
    settingsContainer.setItemAnimator(new DefaultItemAnimator());
    settingsContainer.setAdapter(notificationSettingAdapter);
    notificationSettingAdapter.setListener(this);

    // The spinner stays up until the settings request returns, and it is hidden there whether or
    // not the request succeeded.
    progressBar.setVisibility(View.VISIBLE);
    getSettingList();

    saveSettings.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        // The request carries the current update list exactly as the item toggles and the master
        // switch left it.
        updateNotificationSettings = new UpdateNotificationSettings();
        updateNotificationSettings.setToken(FirebaseInstanceId.getInstance().getToken());
        updateNotificationSettings.setUpdateNotificationList(updateNotification);

        PoliticianApplication.getApp()
            .getEndPoints()
            .updateNotificationSettings(updateNotificationSettings)
            .enqueue(new Callback<BaseModel>() {
              @Override
              public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                if (response.isSuccessful()) {
                  BaseModel baseModel = response.body();

                  // On success the server's message is shown before moving to MainActivity, and
                  // this activity finishes so back does not return here.
                  showToastShort(baseModel.getMessage());

                  Intent intent =
                      new Intent(getApplicationContext(), MainActivity.class);
                  startActivity(intent);
                  finish();
                }
              }

              // A failed save is ignored, and the screen stays open with its edits.
              @Override public void onFailure(Call<BaseModel> call, Throwable t) {

              }
            });
      }
    });

    // Master switch: 1 = force all items on, 2 = force all items off
    allNotificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

          // Turning the master switch on always forces every entry to 1 and sets updateValue back
          // to true.
          if (compoundButton.isChecked()) {
            updateValue = true;
            for (int i = 0; i < updateNotification.size(); i++) {
                updateNotification.get(i).setValue(1);
              notificationSettingListModelList.get(i).setCheckAllNotification(1);

            }

            notificationSettingAdapter.notifyDataSetChanged();
          }else if (!compoundButton.isChecked() && updateValue) {
              for (int j=0;j< updateNotification.size();j++){
                  updateNotification.get(j).setValue(0);
                  notificationSettingListModelList.get(j).setCheckAllNotification(2);
              }
              notificationSettingAdapter.notifyDataSetChanged();
      }
      }
    });
  }

  private void getSettingList() {

    PoliticianApplication.getApp()
        .getEndPoints()
        .getNotificationSettingList(FirebaseInstanceId.getInstance().getToken())
        .enqueue(new Callback<NotificationSettingResultModel>() {
          @Override public void onResponse(Call<NotificationSettingResultModel> call,
              Response<NotificationSettingResultModel> response) {
            // The spinner is hidden before the success check, so it also disappears on an error
            // response.
            progressBar.setVisibility(View.GONE);
            if (response.isSuccessful()) {
              NotificationSettingResultModel notificationSettingResultModel = response.body();

              // The master switch row and the save button are shown only when the server returned
              // a list, so there is nothing to save otherwise.
              if (notificationSettingResultModel.getNotificationSettingListModel() != null) {
                allNotificationLL.setVisibility(View.VISIBLE);
                saveSettings.setVisibility(View.VISIBLE);

                notificationSettingListModelList.addAll(
                    notificationSettingResultModel.getNotificationSettingListModel());

                // Builds one update per loaded group from its key and its enabled state, in list
                // order, which keeps both lists aligned by index.
                for (int i = 0; i < notificationSettingListModelList.size(); i++) {
                  UpdateNotification updateNotification1 = new UpdateNotification();
                  updateNotification1.setKey(
                      notificationSettingListModelList.get(i).getNotificationSettingGroup().getKey());

                  // Each item starts with check state 0, which differs from the 1 and 2 that the
                  // master switch assigns.
                  notificationSettingListModelList.get(i).setCheckAllNotification(0);

                  if (notificationSettingListModelList.get(i).isEnabled()) {
                   allChecked++;
                    updateNotification1.setValue(1);
                  } else if(!notificationSettingListModelList.get(i).isEnabled()) {
                    allChecked--;
                    updateNotification1.setValue(0);
                  }
                  updateNotification.add(updateNotification1);
                }

                // The master switch starts checked only when every group is enabled.
                if(allChecked == notificationSettingListModelList.size()){
                allNotificationSwitch.setChecked(true);
                }else{
                allNotificationSwitch.setChecked(false);
                }
                notificationSettingAdapter.notifyDataSetChanged();
              }
            }
          }

          @Override public void onFailure(Call<NotificationSettingResultModel> call, Throwable t) {
            progressBar.setVisibility(View.GONE);
            showAlert("Network/Connection error", "The server is taking too long to respond OR something is wrong with your internet connection. Please try again later");
          }
        });
  }

  /**
   * Called by the adapter when one item's switch changes; it builds a new key/value entry for that
   * group and swaps it in for the stored entry with the same key.
   */
  @Override
  public void onNotificationSettings(CompoundButton compoundButton, NotificationSettingListModel notificationSettingListModel,
      int position) {

    UpdateNotification updateNotification1 = new UpdateNotification();

    if (compoundButton.isChecked()) {
      updateValue = true;
      updateNotification1.setKey(notificationSettingListModel.getNotificationSettingGroup().getKey());
      updateNotification1.setValue(1);
    } else {
      // Unchecking any item also unchecks the master switch, since not every group is on any more;
      // updateValue is cleared first so that switch's listener leaves the other items alone.
      updateValue = false;
      allNotificationSwitch.setChecked(false);
      updateNotification1.setKey(notificationSettingListModel.getNotificationSettingGroup().getKey());
      updateNotification1.setValue(0);
    }

    // Matches by key rather than by position; if no stored entry has that key, nothing is changed
    // and the toggle is not sent.
    for (int j = 0; j < updateNotification.size(); j++) {
      if (updateNotification.get(j)
          .getKey()
          .equals(notificationSettingListModel.getNotificationSettingGroup().getKey())) {
        updateNotification.set(j, updateNotification1);
      }
    }
  }
}
