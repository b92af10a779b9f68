/*
 * The notification inbox: the notifications the server holds for this user (and those addressed
 * to every user), each with its title, content, date and image, shown by NotificationAdapter.
 */
package com.ixnoto.app.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import com.ixnoto.app.Adapter.NotificationAdapter;
import com.ixnoto.app.R;
import com.ixnoto.app.model.NotificationModel;
import com.ixnoto.app.model.NotificationModelResult;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class NotificationActivity extends BaseActivity {
    /**
     * Shared with the adapter, which reads this same list, so adding to it and then calling
     * notifyDataSetChanged is how the rows appear.
     */
    List<NotificationModel> notificationModelList = new ArrayList<>();
    NotificationAdapter notificationAdapter;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        setUpToolbar("Notifications");

        // The adapter is attached while the list is still empty, so the screen shows no rows until
        // the response arrives.
        notificationAdapter = new NotificationAdapter(this, notificationModelList);
        ((ListView) findViewById(R.id.notification_list)).setAdapter(notificationAdapter);

        init();
        // The dialog stays until one of the two callbacks below dismisses it.
        showProgressDialog("Please wait", "");
        endPoints.getNotifications().enqueue(new Callback<NotificationModelResult>() {
            @Override
            public void onResponse(Call<NotificationModelResult> call, Response<NotificationModelResult> response) {
                dismissProgress();
                // A successful reply adds its notifications once. A successful reply without a
                // list adds nothing and shows no error, and only a failed status goes to
                // handleError.
                if (response.isSuccessful() && response.body().getNotificationModelList() != null) {
                    notificationModelList.addAll(response.body().getNotificationModelList());
                    notificationAdapter.notifyDataSetChanged();
                } else if (!response.isSuccessful()) {
                    handleError(response);
                }
            }

            @Override
            public void onFailure(Call<NotificationModelResult> call, Throwable t) {
                dismissProgress();
                // The alert is skipped once the screen is finishing, since a dialog cannot be
                // shown over an activity that is closing.
                if (!isFinishing()) {
                    showAlert("Network/Connection error", "The server is taking too long to respond OR something is wrong with your internet connection. Please try again later");
                }
            }
        });
    }
}
