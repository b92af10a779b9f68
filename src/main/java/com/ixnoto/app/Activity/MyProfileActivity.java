/*
 * The profile hub: shows the signed-in user's name, picture and profession (the label of the
 * stored profession id, looked up in the profession list) and opens the screens that edit the
 * account information, the location and the profession, and the phone/email verification.
 */
package com.ixnoto.app.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnoto.app.Application.PoliticianApplication;
import com.ixnoto.app.R;
import com.ixnoto.app.model.DropdownListModel;
import com.ixnoto.app.model.DropdownListModelResult;
import com.ixnoto.app.model.UserModel;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The three bound fields are filled once in onCreate from the session's user model; nothing here
 * refreshes them when one of the opened screens changes the account.
 */
public class MyProfileActivity extends BaseActivity {
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_pic)
    CircleImageView userPicture;
    @BindView(R.id.user_profession)
    TextView userProfession;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its font settings reach every view this
        // screen inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        // Binding has to follow setContentView, because it looks the fields up in the layout just
        // set.
        ButterKnife.bind(this);

        setUpToolbar("My Profile");
        init();

        // Final so the callback below can compare the list's ids with this user's stored
        // profession value.
        final UserModel userModel = PoliticianApplication.getApp().getSessionUtility().getUserModel();
        userName.setText(userModel.getName());
        // Loads only a non-empty address; the placeholder shows while loading and again if loading
        // fails.
        if (userModel.getProfileImageUrl() != null && !userModel.getProfileImageUrl().isEmpty()) {
            Picasso.with(this).load(userModel.getProfileImageUrl()).placeholder(R.drawable.user_pic_placeholder).error(R.drawable.user_pic_placeholder).into(userPicture);
        }
        // With no stored profession no request is made, and the profession text keeps its layout
        // content.
        if (userModel.getProfessionTypeValue() != null) {
            endPoints.getProfessionList().enqueue(new Callback<DropdownListModelResult>() {
                @Override
                public void onResponse(Call<DropdownListModelResult> call, Response<DropdownListModelResult> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        for (DropdownListModel profession : response.body().getDropdownListModelList()) {
                            // Ids are compared as text, so a numeric id 3 matches a stored value
                            // of "3". The loop does not stop at a match, so if several ids match,
                            // the last label is the one shown.
                            if (String.valueOf(profession.getId()).equals(userModel.getProfessionTypeValue())) {
                                userProfession.setText(profession.getLabel());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<DropdownListModelResult> call, Throwable t) {
                    // A failed request is only logged, and the profession text stays as laid out.
                    t.printStackTrace();
                }
            });
        }

        // Each row's intent is built once here, and the same intent starts its screen on every
        // tap.
        open(R.id.account_information, new Intent(this, AccountInformationActivity.class));
        open(R.id.location, new Intent(this, ActivityLocation.class));
        open(R.id.profession, new Intent(this, ActivityProfessionNew.class));
        // EmailPhoneVerificationActivity reads no extras.
        open(R.id.phone_email_verification, new Intent(this, EmailPhoneVerificationActivity.class));
    }

    private void open(int viewId, final Intent intent) {
        findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(intent);
            }
        });
    }
}
