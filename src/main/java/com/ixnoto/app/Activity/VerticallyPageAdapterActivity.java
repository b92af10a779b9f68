/*
 * Shows green good deeds as a vertical pager that fetches them from the server five at a time, and
 * lets the user switch language, download a PDF, recommend a deed and share one. All pages live in
 * one list held by the application object, so a reopened screen reuses what was already fetched.
 * onCreate either shows that list at the intent's position or fetches the first page. Scrolling
 * near the end of the loaded items calls loadGreenGoodDeedsFromServer, whose shared callback
 * appends the page, rebuilds the adapter and restores the position. The translator button empties
 * the list and restarts paging at offset 0 in the other language, and isForCurrentLanguage drops
 * answers still arriving for the old one.
 */
package com.ixnoto.app.Activity;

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
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnoto.app.Adapter.VerticlePageAdapter;
import com.ixnoto.app.Application.PoliticianApplication;
import com.ixnoto.app.Listener.GreenGoodDeedsListener;
import com.ixnoto.app.R;
import com.ixnoto.app.Views.VerticalViewPager;
import com.ixnoto.app.model.GreenGoodDeedsModel;
import com.ixnoto.app.model.GreenGoodDeedsModelResult;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Serves as the adapter's listener, so recommend and share taps on a page come back to
 * onGoodDeedsRecommend and onGoodDeedsShare.
 */
public class VerticallyPageAdapterActivity extends BaseActivity implements GreenGoodDeedsListener {
    VerticalViewPager verticalViewPager;
    VerticlePageAdapter verticlePageAdapter;


    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    Context context;
    List<GreenGoodDeedsModel> greenGoodDeedsModels = new ArrayList<>();
    /**
     * Item to show first when the shared list already exists, read from the POSITION extra; it is
     * 0 when the extra is absent.
     */
    int position = 0;

    /**
     * Server offset of the last requested page. Each paging load adds 5 before asking, so loads
     * after the first page ask for offsets 5, 10, 15 and so on, and a language switch puts it back
     * to 0.
     */
    int offsetCount = 0;

    @BindView(R.id.activity_title)
    TextView activityTitle;

    @BindView(R.id.good_deed_download)
    LinearLayout goodDeedDownloadLL;

    @BindView(R.id.prop_for_share)
    ImageView propForShare;
    private static final int PERMISSION_REQUEST_CODE = 1;
    PermissionChecker checker;
    private static final String[] PERMISSIONS_READ_STORAGE = {android.Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Pager position at which the last paging load was started. The callback returns the pager
     * there after swapping in a new adapter, since a new adapter would otherwise start again from
     * the first item.
     */
    int pagiPosition = 0;

    @BindView(R.id.translator)
    ImageView translatorBT;

    /**
     * Set by the translator so that the next load uses offset 0 instead of adding 5;
     * loadGreenGoodDeedsFromServer clears it.
     */
    boolean isToggleButtonClicked = false;

    /**
     * Set by the translator so that the first page in the new language is shown from item 0 rather
     * than pagiPosition; it is cleared once that page is applied.
     */
    boolean isToggleFlag = false;
    /**
     * Becomes true when a page comes back empty, which stops both scroll listeners from asking for
     * more; a language switch sets it back to false.
     */
    boolean isLast = false;

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with Calligraphy so that its font settings apply to this screen's
        // views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.vertical_view_pager);
        // Binding has to happen before the bound fields are used, as they are by the listeners set
        // further down in this method.
        ButterKnife.bind(this);
        Window window = getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.department_color));
        }

        context = this;

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_left_arrow_button);
        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("Green Good Deeds");
        toolbar.setBackgroundColor(getResources().getColor(R.color.department_color));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        activityTitle.setText("Green Good Deeds");
        activityTitle.setTextColor(getResources().getColor(R.color.department_color));

        Intent intent = getIntent();
        position = intent.getIntExtra("POSITION", 0);
        // Downloads need write access to external storage. Without it the tap only asks for the
        // permission, and the user has to tap again once it is granted.
        goodDeedDownloadLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkPermission()) {
                    showDownloadDeedPopup();
                } else {
                    requestPermission();
                }

            }
        });


        verticalViewPager = (VerticalViewPager) findViewById(R.id.verticleViewPager);

        // Toggles between Hindi and English: any stored localization other than "hi" counts as
        // English, so the tap switches to Hindi.
        translatorBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first page has loaded there is no shared result yet; an empty one
                // takes the new language's first page.
                if (PoliticianApplication.getApp().getGoodDeedsModelResult() == null) {
                    GreenGoodDeedsModelResult empty = new GreenGoodDeedsModelResult();
                    empty.setGreenGoodDeedsModels(new ArrayList<GreenGoodDeedsModel>());
                    PoliticianApplication.getApp().setGoodDeedsModelResult(empty);
                }
                if (PoliticianApplication.getApp().getSessionUtility().getLocalization().equals("hi")) {
                    // This dialog is dismissed only by a response in the new language or by a
                    // failure, because stale responses return before dismissing it.
                    showProgressDialog("Please wait", "");
                    Log.e("hi", "1");
                    isLast = false;
                    offsetCount = 0;
                    isToggleButtonClicked = true;
                    isToggleFlag = true;
                    // The shared list is cleared in place, so the new adapter and every later
                    // append work on the same object.
                    PoliticianApplication.getApp().getGoodDeedsModelResult().getGreenGoodDeedsModels().clear();
                    verticlePageAdapter = new VerticlePageAdapter(context, PoliticianApplication.getApp().getGoodDeedsModelResult().getGreenGoodDeedsModels());
                    verticalViewPager.setAdapter(verticlePageAdapter);
                    // A page count of 0 moves the next paging trigger back to position 4.
                    PoliticianApplication.getApp().setPageCount(0);
                    PoliticianApplication.getApp().getSessionUtility().setLocalization("en");
                    // Because isToggleButtonClicked is true, this load asks for offset 0.
                    loadGreenGoodDeedsFromServer("en", 0);
                } else {
                    showProgressDialog("Please wait", "");
                    Log.e("hi", "1");
                    isLast = false;
                    offsetCount = 0;
                    isToggleButtonClicked = true;
                    isToggleFlag = true;
                    // Same reset as in the Hindi-to-English branch: clear the shared list in
                    // place, rebind an empty adapter and reset the page count before loading
                    // offset 0.
                    PoliticianApplication.getApp().getGoodDeedsModelResult().getGreenGoodDeedsModels().clear();
                    verticlePageAdapter = new VerticlePageAdapter(context, PoliticianApplication.getApp().getGoodDeedsModelResult().getGreenGoodDeedsModels());
                    verticalViewPager.setAdapter(verticlePageAdapter);
                    PoliticianApplication.getApp().setPageCount(0);
                    PoliticianApplication.getApp().getSessionUtility().setLocalization("hi");
                    loadGreenGoodDeedsFromServer("hi", 0);

                }
            }
        });

        // Reuses the list fetched on an earlier visit and jumps to the requested item; otherwise
        // the else branch fetches the first five.
        if (PoliticianApplication.getApp().getGoodDeedsModelResult() != null) {

            verticlePageAdapter = new VerticlePageAdapter(this, PoliticianApplication.getApp().getGoodDeedsModelResult().getGreenGoodDeedsModels());
            verticalViewPager.setAdapter(verticlePageAdapter);
            verticalViewPager.setCurrentItem(position);
            verticlePageAdapter.setGoodDeedsListener(this);


            verticalViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    Log.e("page", "scrolled");
                    // Fires when the user reaches the fifth item of the newest block. With a page
                    // count of 0 that is position 4, and raising the count by 5 at once stops
                    // repeated scroll events at that position from starting a second load; the
                    // next trigger then moves to 9.
                    if (position == PoliticianApplication.getApp().getPageCount() + 4 && !isLast) {
                        Log.e("hello", "islast");
                        // The current position is passed so that the pager can return to it after
                        // the new adapter is set.
                        loadGreenGoodDeedsFromServer(PoliticianApplication.getApp().getSessionUtility().getLocalization(), position);
                        PoliticianApplication.getApp().setPageCount(PoliticianApplication.getApp().getPageCount() + 5);

                    }
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        } else {
            progressBar.setVisibility(View.VISIBLE);
            // Signed-in and anonymous users use different endpoints, both called with the current
            // localization, offset 0 and page size 5.
            Call<GreenGoodDeedsModelResult> greenGoodDeedsModelResultCall = PoliticianApplication.getApp().getSessionUtility().getAuthenticationStatus() ?
                    PoliticianApplication.getApp().getEndPoints().goodDeedAuthenticated(PoliticianApplication.getApp().getSessionUtility().getLocalization(), "0", "5") :
                    PoliticianApplication.getApp().getEndPoints().goodDeedNotAuthenticated(PoliticianApplication.getApp().getSessionUtility().getLocalization(), "0", "5");
            greenGoodDeedsModelResultCall.enqueue(new Callback<GreenGoodDeedsModelResult>() {
                @Override
                public void onResponse(Call<GreenGoodDeedsModelResult> call, Response<GreenGoodDeedsModelResult> response) {
                    progressBar.setVisibility(View.GONE);
                    // The progress bar is hidden in every case, but nothing is stored if the body
                    // is missing or the user switched language in the meantime.
                    if (response.body() == null || !isForCurrentLanguage(call)) return;
                    GreenGoodDeedsModelResult responseModel = response.body();
                    // Storing the result in the application object makes it the list that later
                    // pages are appended to and that a reopened screen reuses.
                    PoliticianApplication.getApp().setGoodDeedsModelResult(responseModel);
                    verticlePageAdapter = new VerticlePageAdapter(context, PoliticianApplication.getApp().getGoodDeedsModelResult().getGreenGoodDeedsModels());
                    verticalViewPager.setAdapter(verticlePageAdapter);
                    // context is this activity, so the cast to the listener interface holds.
                    verticlePageAdapter.setGoodDeedsListener(((GreenGoodDeedsListener) context));


                }

                @Override
                public void onFailure(Call<GreenGoodDeedsModelResult> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    t.printStackTrace();
                }
            });
            // Same paging trigger as in the branch above: load when position equals page count
            // plus 4 and the end has not been reached.
            verticalViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    if (position == PoliticianApplication.getApp().getPageCount() + 4 && !isLast) {
                        loadGreenGoodDeedsFromServer(PoliticianApplication.getApp().getSessionUtility().getLocalization(), position);
                        PoliticianApplication.getApp().setPageCount(PoliticianApplication.getApp().getPageCount() + 5);

                    }
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        }


    }

    /**
     * Starts an asynchronous fetch of the next five deeds in the given language, and the answer
     * goes to greenGoodDeedsModelsResultCall. For example, with offsetCount at 5 and no toggle
     * pending, the request asks for offset 10.
     */
    private void loadGreenGoodDeedsFromServer(String localization, int pagposition) {
        Log.e("hi", "2");
        pagiPosition = pagposition;

        // A pending language switch restarts at offset 0; every other call moves on by one page of
        // 5.
        if (isToggleButtonClicked) {
            offsetCount = 0;
            isToggleButtonClicked = false;
        } else {
            offsetCount += 5;
        }
        Call<GreenGoodDeedsModelResult> greenGoodDeedsModelResultCall = PoliticianApplication.getApp().getSessionUtility().getAuthenticationStatus() ?
                PoliticianApplication.getApp().getEndPoints().goodDeedAuthenticated(localization, String.valueOf(offsetCount), "5") :
                PoliticianApplication.getApp().getEndPoints().goodDeedNotAuthenticated(localization, String.valueOf(offsetCount), "5");
        greenGoodDeedsModelResultCall.enqueue(greenGoodDeedsModelsResultCall);

    }

    /** False for a page asked for in the language used before the translator was tapped. */
    private boolean isForCurrentLanguage(Call<GreenGoodDeedsModelResult> call) {
        // Compares the stored language with the request URL's localization query parameter; a URL
        // without that parameter never matches.
        return PoliticianApplication.getApp().getSessionUtility().getLocalization().equals(call.request().url().queryParameter("localization"));
    }

    /**
     * Handles every paging and language-switch load, appending each non-empty page to the shared
     * list.
     */
    retrofit2.Callback<GreenGoodDeedsModelResult> greenGoodDeedsModelsResultCall = new retrofit2.Callback<GreenGoodDeedsModelResult>() {
        @Override
        public void onResponse(Call<GreenGoodDeedsModelResult> call, Response<GreenGoodDeedsModelResult> response) {
            // A stale answer returns before dismissProgress, so the dialog shown by the translator
            // stays up until the new language's page arrives.
            if (!isForCurrentLanguage(call)) return;
            dismissProgress();
            // Retrofit gives a null body for an unsuccessful HTTP status, so such answers end
            // here.
            if (response.body() == null) return;
            if (response.isSuccessful()) {
                Log.e("hi", "3");
                GreenGoodDeedsModelResult responseModel = response.body();
                // An empty or missing list marks the end: isLast becomes true and paging stops.
                if (responseModel.getGreenGoodDeedsModels() != null && responseModel.getGreenGoodDeedsModels().size() >= 1) {
                    PoliticianApplication.getApp().getGoodDeedsModelResult().getGreenGoodDeedsModels().addAll(responseModel.getGreenGoodDeedsModels());
                    // The adapter is rebuilt over the whole shared list, old pages plus the new
                    // ones.
                    verticlePageAdapter = new VerticlePageAdapter(getApplicationContext(), PoliticianApplication.getApp().getGoodDeedsModelResult().getGreenGoodDeedsModels());
                    verticalViewPager.setAdapter(verticlePageAdapter);
                    // The first page after a language switch starts at item 0, while a paging load
                    // returns to the position where it was triggered.
                    if (isToggleFlag) {
                        Log.e("hi i am in", "true");
                        verticalViewPager.setCurrentItem(0);
                        isToggleFlag = false;
                    } else {
                        Log.e("hi i am in", "false");
                        verticalViewPager.setCurrentItem(pagiPosition);
                    }
                    verticlePageAdapter.setGoodDeedsListener(VerticallyPageAdapterActivity.this);
                } else isLast = true;
            }
        }

        @Override
        public void onFailure(Call<GreenGoodDeedsModelResult> call, Throwable t) {
            dismissProgress();
            t.printStackTrace();
            // The alert is skipped while the activity is finishing.
            if (!isFinishing())
                showAlert("Network/Connection error", "The server is taking too long to respond OR something is wrong with your internet connection. Please try again later");
        }
    };

    /**
     * Offers the Hindi and English PDFs. Each choice closes the dialog and passes the file to the
     * system DownloadManager, which saves it in the public Downloads folder under a fixed name and
     * shows a notification when done.
     */
    private void showDownloadDeedPopup() {
        final Dialog dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.download_book_layout);

        TextView title = (TextView) dialog.findViewById(R.id.title);
        title.setText("Download Green Good Deeds");

        LinearLayout hindiVerBT = (LinearLayout) dialog.findViewById(R.id.hindi_version);
        LinearLayout englishVerBT = (LinearLayout) dialog.findViewById(R.id.english_version);

        hindiVerBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse("http://app.greendeeds.example/book/Good_Green_Deeds_Hindi.pdf"));

                request.setDescription("Good Green Deeds Hindi");
                request.setTitle("Good Green Deeds Hindi");
                // Media scanning and the completion notification are set only on API 11 and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                }
                String filepath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/BOOK/";
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Good Green Deeds Hindi.pdf");
                showToastLong("Downloading....");
// get download service and enqueue file
                DownloadManager manager = (DownloadManager) getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
                manager.enqueue(request);

            }
        });

        englishVerBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                DownloadManager.Request request = new DownloadManager.Request(Uri.parse("http://app.greendeeds.example/book/Good_Green_Deeds.pdf"));

                request.setDescription("Good Green Deeds");
                request.setTitle("Good Green Deeds");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                }
                String filepath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/BOOK/";
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Good Green Deeds.pdf");
                showToastLong("Downloading....");
// get download service and enqueue file
                DownloadManager manager = (DownloadManager) getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
                manager.enqueue(request);


            }
        });


        dialog.show();
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked, and both downloading and sharing depend on it.
     */
    private boolean checkPermission() {

        int result = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (result == PackageManager.PERMISSION_GRANTED) {

            return true;

        } else {

            return false;

        }

    }

    /**
     * If the user has denied the permission before, shouldShowRequestPermissionRationale is true
     * and only a toast is shown asking them to allow it in settings; otherwise the system
     * permission dialog appears.
     */
    private void requestPermission() {

        if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(getApplicationContext(), "Write External Storage permission allows us to do store images. Please allow this permission in App Settings.", Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {

            case PERMISSION_REQUEST_CODE:

                // The result is only logged, and the download or share is not resumed, so the user
                // repeats the tap.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Log.e("value", "Permission Granted, Now you can use local drive .");

                } else {

                    Log.e("value", "Permission Denied, You cannot use local drive .");

                }
                break;
        }
    }


    @Override
    public void onGoodDeedsRecommend(View view, GreenGoodDeedsModel model, int adapterPosition) {
        if (!PoliticianApplication.getApp().getSessionUtility().getAuthenticationStatus())
            startActivity(new Intent(getApplicationContext(), SignUpActivity.class));
        else {
            if (model.getRecommendationStatus() == 0) {
                model.setRecommendationStatus(1);
                // setAdapter resets the pager, so the next line returns it to the tapped page.
                verticalViewPager.setAdapter(verticlePageAdapter);
                verticalViewPager.setCurrentItem(adapterPosition);
                PoliticianApplication.getApp().getEndPoints().goodDeedRecommend(model.getId(), 1).enqueue(new Callback<GreenGoodDeedsModelResult>() {
                    @Override
                    public void onResponse(Call<GreenGoodDeedsModelResult> call, Response<GreenGoodDeedsModelResult> response) {
                        GreenGoodDeedsModelResult greenGoodDeedsModelResult = response.body();
                    }

                    @Override
                    public void onFailure(Call<GreenGoodDeedsModelResult> call, Throwable t) {
                        t.printStackTrace();
                    }
                });


            } else if (model.getRecommendationStatus() == 1) {
                // Undoes a recommendation: local status 0, then 0 is sent for this deed's id.
                model.setRecommendationStatus(0);
                verticalViewPager.setAdapter(verticlePageAdapter);
                verticalViewPager.setCurrentItem(adapterPosition);
                PoliticianApplication.getApp().getEndPoints().goodDeedRecommend(model.getId(), 0).enqueue(new Callback<GreenGoodDeedsModelResult>() {
                    @Override
                    public void onResponse(Call<GreenGoodDeedsModelResult> call, Response<GreenGoodDeedsModelResult> response) {

                        GreenGoodDeedsModelResult greenGoodDeedsModelResult = response.body();
                    }

                    @Override
                    public void onFailure(Call<GreenGoodDeedsModelResult> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
            }
        }

    }

    @Override
    public void onGoodDeedsShare(View view, GreenGoodDeedsModel model, int adapterPosition) {
        if (!checkPermission())
            requestPermission();
        else {
            Uri imageUrl = Uri.parse(model.getImageUrl());

            // The image is routed through an ImageView on this screen so that its drawable can be
            // read as a bitmap.
            Picasso.with(this).load(imageUrl).into(propForShare);
            Drawable image = propForShare.getDrawable();
            // Only a BitmapDrawable can be written to the media store. insertImage returns the new
            // entry's content URI as a string; otherwise path stays null.
            String path = image instanceof BitmapDrawable ? MediaStore.Images.Media.insertImage(getContentResolver(), ((BitmapDrawable) image).getBitmap(), "title", null) : null;
            Uri imageUri = null;
            if (path != null) {
                imageUri = Uri.parse(path);
            }
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, model.getTitle());
            // The wildcard type lets apps that take text and apps that take images both appear in
            // the chooser.
            intent.setType("*/*");
            // With a share URL and a saved image, the text is the content, a newline and the URL,
            // and the image is attached as the stream. With a URL but no image, the text is the
            // URL alone. With an empty URL, only the subject is sent.
            if (!model.getShareUrl().equals("") && path != null) {
                intent.putExtra(Intent.EXTRA_TEXT, model.getContent() + "\n" + model.getShareUrl());
                intent.putExtra(Intent.EXTRA_STREAM, imageUri);

            } else if (!model.getShareUrl().equals("")) {
                intent.putExtra(Intent.EXTRA_TEXT, model.getShareUrl());
            }
            startActivity(Intent.createChooser(intent, "Send your pickup using:"));

        }
    }


}
