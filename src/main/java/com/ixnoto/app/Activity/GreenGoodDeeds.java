/*
 * Shows a list of green good deeds fetched from the server. From this screen the user can
 * recommend or un-recommend a deed, share a deed as text plus image, and download a PDF in Hindi
 * or English through the system DownloadManager. onCreate inflates and binds the views, styles the
 * status bar and toolbar, wires the download button and finally calls init. init hands the shared
 * greenGoodDeedsModels list to the adapter and enqueues the fetch, whose callback appends to that
 * same list. The adapter reports taps back through the GreenGoodDeedsListener methods. Downloading
 * and sharing both check the write-storage permission first; without it they only ask for it, so
 * the user must tap again after granting.
 */
package com.ixnoto.app.Activity;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnoto.app.Adapter.GreenGoodDeedsAdapter;
import com.ixnoto.app.Application.PoliticianApplication;
import com.ixnoto.app.Listener.GreenGoodDeedsListener;
import com.ixnoto.app.R;
import com.ixnoto.app.Utilities.SessionUtility;
import com.ixnoto.app.model.GreenGoodDeedsModel;
import com.ixnoto.app.model.GreenGoodDeedsModelResult;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class GreenGoodDeeds extends BaseActivity implements GreenGoodDeedsListener {

    /**
     * Created in init and read there only, to choose between the authenticated and unauthenticated
     * fetch.
     */
    SessionUtility sessionUtility;
    GreenGoodDeedsAdapter greenGoodDeedsAdapter;
    @BindView(R.id.green_good_container)
    RecyclerView greenGoodContainer;
    /**
     * The adapter holds this same list instance, so appending here and calling
     * notifyDataSetChanged is how new deeds reach the screen. Only addAll touches it, so each
     * successful fetch adds to what is already present.
     */
    List<GreenGoodDeedsModel> greenGoodDeedsModels = new ArrayList<>();

    @BindView(R.id.activity_title)
    TextView activityTitle;

    /**
     * Used as a holder during sharing: the deed image is loaded into it and its drawable is read
     * back as the bitmap to share.
     */
    @BindView(R.id.prop_for_share)
    ImageView propForShare;

    @BindView(R.id.good_deed_download)
    LinearLayout goodDeedDownloadLL;

    PermissionChecker checker;
    /**
     * Matched against requestCode in onRequestPermissionsResult to recognise the storage request
     * made by requestPermission.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    private static final String[] PERMISSIONS_READ_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE};


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to every view this activity
        // inflates; it has to happen here, before any layout is inflated.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.green_good_deeds_layout);
        // Must follow setContentView, because binding looks the annotated views up in the inflated
        // layout; until then those fields are null.
        ButterKnife.bind(this);
        Window window = this.getWindow();
        // Clearing the translucent flag and asking to draw system bar backgrounds is what lets
        // setStatusBarColor below take effect; that call exists only from Lollipop on, hence the
        // version check.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.department_color));
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);

        // getSupportActionBar is non-null here only because the toolbar was installed as the
        // action bar on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_left_arrow_button);
        TextView titleView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        titleView.setText("Green Good Deeds");
        toolbar.setBackgroundColor(getResources().getColor(R.color.department_color));
        // The toolbar's back arrow simply closes the activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        activityTitle.setText("Green Good Deeds");
        activityTitle.setTextColor(getResources().getColor(R.color.department_color));

        goodDeedDownloadLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without permission the popup is not shown, and nothing reopens it once
                // permission is granted, so a second tap is needed.
                if (checkPermission()) {
                    showDownloadDeedPopup();
                } else {
                    requestPermission();
                }
            }
        });

        // Runs after binding because init configures greenGoodContainer.
        init();


    }

    /**
     * Builds a title-less dialog from download_book_layout with a Hindi and an English choice.
     * Each choice closes the dialog and enqueues a DownloadManager request for the matching PDF.
     * The system service carries out the download, so it continues after the user leaves this
     * screen.
     */
    private void showDownloadDeedPopup() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.download_book_layout);
        TextView titleText = (TextView) dialog.findViewById(R.id.title);
        titleText.setText("Download Green Good Deeds");
        LinearLayout hindiLayout = (LinearLayout) dialog.findViewById(R.id.hindi_version);
        LinearLayout englishLayout = (LinearLayout) dialog.findViewById(R.id.english_version);

        hindiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                String url = "http://app.example/book/Good_Green_Deeds_Hindi.pdf";
                DownloadManager.Request request = new DownloadManager.Request(
                        Uri.parse(url));
                request.setDescription("Good Green Deeds Hindi");
                request.setTitle("Good Green Deeds Hindi");


                // Both calls exist only from Honeycomb on; the chosen visibility keeps the system
                // notification on screen after the download completes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                }

                String destinationPath =  Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/BOOK/";

                // The first argument names the directory under the external public storage root,
                // and the second is the file name the PDF is saved as.
                request.setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        "Good Green Deeds Hindi.pdf");

                // The toast appears when the request is queued, not when it completes; nothing
                // here listens for completion.
                showToastLong("Downloading....");

                DownloadManager manager = (DownloadManager) getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
                manager.enqueue(request);
            }
        });

        // Same steps as the Hindi choice, differing only in URL, title, description and saved file
        // name.
        englishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                String url = "http://app.example//book/Good_Green_Deeds.pdf";
                DownloadManager.Request request = new DownloadManager.Request(
                        Uri.parse(url));
                request.setDescription("Good Green Deeds");
                request.setTitle("Good Green Deeds");


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                }

                String destinationPath =  Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/BOOK/";

                request.setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        "Good Green Deeds.pdf");

                showToastLong("Downloading....");

                DownloadManager manager = (DownloadManager) getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
                manager.enqueue(request);
            }
        });

        // Shown only after both listeners are attached, so either choice works as soon as the
        // dialog appears.
        dialog.show();

    }

    @Override
    public void init() {
        super.init();
        sessionUtility = new SessionUtility(this);
        greenGoodContainer.setLayoutManager(new LinearLayoutManager(this));
        // Tells RecyclerView that item changes never change its own size, so updates skip a full
        // relayout of the container.
        greenGoodContainer.setHasFixedSize(true);
        greenGoodDeedsAdapter = new GreenGoodDeedsAdapter(greenGoodDeedsModels, this);
        greenGoodContainer.setAdapter(greenGoodDeedsAdapter);
        // Registers this activity so recommend and share taps in a row call onGoodDeedsRecommend
        // and onGoodDeedsShare.
        greenGoodDeedsAdapter.setGoodDeedsListener(this);

        Call<GreenGoodDeedsModelResult> goodDeedsCal;

        if (sessionUtility.getAuthenticationStatus()) {
            goodDeedsCal = PoliticianApplication.getApp().getEndPoints().goodDeedAuthenticated(
                    PoliticianApplication.getApp().getSessionUtility().getLocalization(), "5", "5");
        } else {
            goodDeedsCal = PoliticianApplication.getApp().getEndPoints().goodDeedNotAuthenticated(
                    PoliticianApplication.getApp().getSessionUtility().getLocalization(), "5", "5");
        }

        goodDeedsCal.enqueue(greenGoodDeedsModelsResultCall);

    }

    /**
     * Held in a field, so it already exists when init enqueues the call; Retrofit on Android
     * delivers both callbacks on the main thread, where touching the adapter is allowed.
     */
    retrofit2.Callback<GreenGoodDeedsModelResult> greenGoodDeedsModelsResultCall = new retrofit2.Callback<GreenGoodDeedsModelResult>() {
        @Override
        public void onResponse(Call<GreenGoodDeedsModelResult> call, Response<GreenGoodDeedsModelResult> response) {
            // An HTTP error or empty body also lands in onResponse with a null body; the method
            // then returns quietly, showing no alert and leaving the list unchanged.
            if (response.body() == null) {
                return;
            }
            GreenGoodDeedsModelResult modelResult = response.body();
            greenGoodDeedsModels.addAll(modelResult.getGreenGoodDeedsModels());
            greenGoodDeedsAdapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(Call<GreenGoodDeedsModelResult> call, Throwable t) {
            t.printStackTrace();
            // The alert is skipped when the activity is already closing, since a dialog cannot be
            // shown on a window that is going away.
            if (!isFinishing()) {
                showAlert("Network/Connection error", "The server is taking too long to respond OR something is wrong with your internet connection. Please try again later");
            }
        }
    };

    @Override
    public void onGoodDeedsRecommend(View caller, GreenGoodDeedsModel greenGoodDeedsModel, int position) {
        if (!PoliticianApplication.getApp().getSessionUtility().getAuthenticationStatus()) {
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
        } else if (greenGoodDeedsModel.getRecommendationStatus() == 0) {
            greenGoodDeedsModel.setRecommendationStatus(1);
            Call<GreenGoodDeedsModelResult> call = PoliticianApplication.getApp().getEndPoints().goodDeedRecommend(greenGoodDeedsModel.getId(), 1);
            call.enqueue(new retrofit2.Callback<GreenGoodDeedsModelResult>() {
                @Override
                public void onResponse(Call<GreenGoodDeedsModelResult> call, Response<GreenGoodDeedsModelResult> response) {
                    GreenGoodDeedsModelResult modelResult = response.body();
                    // Reached for any HTTP answer; an error answer puts the status back, so the
                    // redraw shows what the server recorded.
                    if (!response.isSuccessful()) {
                        greenGoodDeedsModel.setRecommendationStatus(0);
                    }
                    greenGoodDeedsAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(Call<GreenGoodDeedsModelResult> call, Throwable t) {
                    t.printStackTrace();
                    greenGoodDeedsModel.setRecommendationStatus(0);
                    greenGoodDeedsAdapter.notifyDataSetChanged();
                }
            });
        } else if (greenGoodDeedsModel.getRecommendationStatus() == 1) {
            greenGoodDeedsModel.setRecommendationStatus(0);
            Call<GreenGoodDeedsModelResult> call = PoliticianApplication.getApp().getEndPoints().goodDeedRecommend(greenGoodDeedsModel.getId(), 0);
            call.enqueue(new retrofit2.Callback<GreenGoodDeedsModelResult>() {
                @Override
                public void onResponse(Call<GreenGoodDeedsModelResult> call, Response<GreenGoodDeedsModelResult> response) {
                    GreenGoodDeedsModelResult modelResult = response.body();
                    if (!response.isSuccessful()) {
                        greenGoodDeedsModel.setRecommendationStatus(1);
                    }
                    greenGoodDeedsAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(Call<GreenGoodDeedsModelResult> call, Throwable t) {
                    t.printStackTrace();
                    greenGoodDeedsModel.setRecommendationStatus(1);
                    greenGoodDeedsAdapter.notifyDataSetChanged();
                }
            });
        }

    }

    @Override
    public void onGoodDeedsShare(View caller, GreenGoodDeedsModel greenGoodDeedsModel, int position) {
        if (checkPermission()) {
            Uri webUri;
            webUri = Uri.parse(greenGoodDeedsModel.getImageUrl());
            Picasso.with(this).load(webUri).into(propForShare);
            Drawable image = propForShare.getDrawable();
            // insertImage returns the new image's content URI as a string, or null if it could not
            // be stored; with no picture loaded yet, path stays null and the link alone is shared.
            String path = image instanceof BitmapDrawable ? MediaStore.Images.Media.insertImage(getContentResolver(), ((BitmapDrawable) image).getBitmap(), "title", null) : null;
            Uri imageUri = null;
            if (path != null) {
                imageUri = Uri.parse(path);
            }

            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, greenGoodDeedsModel.getTitle());
            // A wildcard type lets apps that accept text, images or both offer themselves in the
            // chooser.
            shareIntent.setType("*/*");

            // With a share URL and a stored image, the text is the content, a newline and the URL,
            // and the image is attached. For example, content "Planted trees" and URL "u" give
            // "Planted trees\nu". With only a URL, the text is the URL alone. With an empty URL,
            // just the subject is sent.
            if (!(greenGoodDeedsModel.getShareUrl()).equals("") && path != null) {
                shareIntent.putExtra(Intent.EXTRA_TEXT, greenGoodDeedsModel.getContent() + "\n" + greenGoodDeedsModel.getShareUrl());
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            } else if (!(greenGoodDeedsModel.getShareUrl()).equals("")) {
                shareIntent.putExtra(Intent.EXTRA_TEXT, greenGoodDeedsModel.getShareUrl());
            }

            // createChooser makes the app picker appear every time rather than reusing a default
            // app.
            startActivity(Intent.createChooser(shareIntent, "Send your pickup using:"));
        } else {
            requestPermission();
        }
    }


    private boolean checkPermission() {
        // The same WRITE_EXTERNAL_STORAGE check gates both downloading and sharing; it returns
        // true only when that permission is granted.
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {

            return true;

        } else {

            return false;

        }
    }


    private void requestPermission() {

        // When Android says a rationale is due (the user declined before), only the toast is shown
        // and no request dialog opens; the user must grant the permission in App Settings.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(getApplicationContext(), "Write External Storage permission allows us to do store images. Please allow this permission in App Settings.", Toast.LENGTH_LONG).show();
        } else {
            // The answer comes back asynchronously in onRequestPermissionsResult with
            // PERMISSION_REQUEST_CODE.
            ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty grantResults, as when the request is cancelled, counts as denied.
                // Either way the result is only logged and no pending download or share resumes.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("value", "Permission Granted, Now you can use local drive .");
                } else {
                    Log.e("value", "Permission Denied, You cannot use local drive .");
                }
                break;
        }
    }

}
