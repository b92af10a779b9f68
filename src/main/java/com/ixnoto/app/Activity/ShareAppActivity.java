/*
 * "Share this app": sends the app's store link, asked from the server, to the app the user picks,
 * and opens the recommended apps.
 */
package com.ixnoto.app.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnoto.app.R;
import com.ixnoto.app.model.PlayStoreModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ShareAppActivity extends BaseActivity {

    @BindView(R.id.share_button)
    LinearLayout shareButton;

    @BindView(R.id.recommend_button)
    TextView recommendButton;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy has to wrap the base context before the activity attaches, so that the
        // layouts inflated later pick up its fonts.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_app);
        // ButterKnife.bind must follow setContentView, because it looks up shareButton and
        // recommendButton in the layout that was just inflated.
        ButterKnife.bind(this);
        init();

        setUpToolbar("Share this app");

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareApp();
            }
        });
        recommendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ShareAppActivity.this, RecommendedAppsActivity.class));
            }
        });
    }

    /**
     * The link is requested from the server on every tap. A progress dialog covers the request,
     * and both callbacks dismiss it before doing anything else.
     */
    void shareApp() {
        showProgressDialog("Please wait", "");
        endPoints.getPlayStoreLink().enqueue(new Callback<PlayStoreModel>() {
            @Override
            public void onResponse(Call<PlayStoreModel> call, Response<PlayStoreModel> response) {
                // The dialog is dismissed first, so it closes on the error path as well as on
                // success.
                dismissProgress();
                // A non-2xx reply goes to handleError, and no share sheet opens.
                if (!response.isSuccessful()) {
                    handleError(response);
                    return;
                }
                // A plain-text ACTION_SEND wrapped in a chooser lets the user pick any app that
                // accepts text. The picker appears even if the user has set a default app for
                // sending text.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, response.body().getGoogle_store_url());
                startActivity(Intent.createChooser(share, "Share via"));
            }

            @Override
            public void onFailure(Call<PlayStoreModel> call, Throwable t) {
                dismissProgress();
                // onFailure covers only transport failures such as no connection or a timeout.
                // HTTP error codes arrive in onResponse instead.
                showToastShort("Please check your internet connection");
            }
        });
    }
}
