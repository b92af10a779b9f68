/*
 * Shows four social feeds in WebViews stacked on one screen, with a row of tabs that chooses which
 * one is visible. onCreate reads two intent extras, one for the back-arrow behaviour and one for
 * the first tab to show, then sets up each WebView and queues its page load with post, and finally
 * attaches the tab click listeners. Selecting a tab pauses the other three WebViews and resumes
 * the chosen one. It shows only that one and gives its underline the primary color and its label
 * black, while the other underlines turn white and their labels dark grey. The activity's onPause
 * and onResume pass through to all four WebViews.
 */
package com.ixnoto.app.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnoto.app.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SocialFeedsActivity extends BaseActivity {

    /**
     * The four feed views fill the same area, and the tab code always makes exactly one of them
     * VISIBLE and the other three GONE.
     */
    WebView youTubeWebview, faceBookWebView, twitterWebView, instagramWebView;
    /**
     * Clickable tab containers; the listeners set at the end of onCreate switch the visible feed.
     */
    LinearLayout facebook, youtube, twitter, instagram;
    /**
     * Tab labels; the selected tab's label is black and the rest are text_dark_grey.
     */
    TextView tweet, insta, youtube1, fb;
    /**
     * Only the Facebook view's progress callback hides this bar, and nothing here shows it again.
     */
    ProgressBar progressBar;
    /**
     * Set from the system display width in onCreate; in this class it is only logged.
     */
    int screenWidth;
    String webUrl;
    /**
     * Underline views filled by ButterKnife.bind in onCreate through
     * SocialFeedsActivity_ViewBinding; they stay null until that call.
     */
    @BindView(R.id.linefb)
    View lineFB;
    @BindView(R.id.linetwitter)
    View lineTwitter;
    @BindView(R.id.line_youtube)
    View lineYoutube;
    @BindView(R.id.line_instagram)
    View lineInstagram;
    /**
     * 1 means the FROM_NOTIFICATION extra was set to 1; it decides what the toolbar back arrow
     * does.
     */
    int fromNoti = 0;
    @BindView(R.id.activity_title)
    TextView activityTitle;

    /**
     * Case-insensitive key for the first tab, matched against FB, TWITTER, INSTAGRAM and YOUTUBE;
     * null or any other value leaves the layout's own visibility and colors.
     */
    String socialFlag;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped here, before any view is inflated, so the Calligraphy
        // wrapper can apply its fonts to the views that setContentView creates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_media);
        // Must come after setContentView, because the binding looks the views up in the window's
        // decor view and throws if a required id is missing.
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        // setSupportActionBar on the previous line is what makes getSupportActionBar return this
        // toolbar's action bar here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Window window = getWindow();
        // Clearing the translucent flag and asking the window to draw the system bar backgrounds
        // lets the status bar color below take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        // Defaults to 0 when the extra is absent, which makes the back arrow simply finish.
        fromNoti = getIntent().getIntExtra("FROM_NOTIFICATION", 0);
        socialFlag = getIntent().getStringExtra("SOCIAL_FLAG");
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_left_arrow_button);
        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("My Social Corner");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With fromNoti 1, the arrow starts MainActivity on top of this screen and does
                // not finish it; with any other value it closes this screen.
                if (fromNoti == 1) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                } else {
                    finish();
                }
            }
        });
        activityTitle.setText("My Social Corner");
        activityTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        youTubeWebview = (WebView) findViewById(R.id.youtubeview);
        faceBookWebView = (WebView) findViewById(R.id.fbview);
        twitterWebView = (WebView) findViewById(R.id.tweetview);
        instagramWebView = (WebView) findViewById(R.id.instagramview);
        facebook = (LinearLayout) findViewById(R.id.fb_ll);
        fb = (TextView) findViewById(R.id.fb_text_view);
        twitter = (LinearLayout) findViewById(R.id.Twitter);
        tweet = (TextView) findViewById(R.id.twitter_text_view);
        youtube = (LinearLayout) findViewById(R.id.youtube_ll);
        youtube1 = (TextView) findViewById(R.id.youtube_text_view);
        instagram = (LinearLayout) findViewById(R.id.instagram_ll);
        insta = (TextView) findViewById(R.id.instagram_text_view);
        // Read from the system resources rather than this activity's window, through the static
        // helper below.
        screenWidth = getScreenWidth();
        Log.e("screen width", screenWidth + "");
        // Example: SOCIAL_FLAG "twitter" matches the TWITTER branch because equalsIgnoreCase
        // ignores case, so only twitterWebView is shown and lineTwitter gets colorPrimary.
        if (socialFlag != null) {
            if (socialFlag.equalsIgnoreCase("FB")) {
                faceBookWebView.setVisibility(View.VISIBLE);
                twitterWebView.setVisibility(View.GONE);
                youTubeWebview.setVisibility(View.GONE);
                instagramWebView.setVisibility(View.GONE);
                // The selected tab's underline gets colorPrimary and the others white; this same
                // pattern repeats in each branch and in the click listeners, which must stay in
                // step.
                lineFB.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                lineYoutube.setBackgroundColor(getResources().getColor(R.color.white));
                lineTwitter.setBackgroundColor(getResources().getColor(R.color.white));
                lineInstagram.setBackgroundColor(getResources().getColor(R.color.white));
                fb.setTextColor(getResources().getColor(R.color.black));

                tweet.setTextColor(getResources().getColor(R.color.text_dark_grey));
                youtube1.setTextColor(getResources().getColor(R.color.text_dark_grey));
                insta.setTextColor(getResources().getColor(R.color.text_dark_grey));


            } else if (socialFlag.equalsIgnoreCase("TWITTER")) {
                faceBookWebView.setVisibility(View.GONE);
                twitterWebView.setVisibility(View.VISIBLE);
                youTubeWebview.setVisibility(View.GONE);
                instagramWebView.setVisibility(View.GONE);
                lineTwitter.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                lineFB.setBackgroundColor(getResources().getColor(R.color.white));
                lineYoutube.setBackgroundColor(getResources().getColor(R.color.white));
                lineInstagram.setBackgroundColor(getResources().getColor(R.color.white));
                fb.setTextColor(getResources().getColor(R.color.text_dark_grey));
                tweet.setTextColor(getResources().getColor(R.color.black));
                youtube1.setTextColor(getResources().getColor(R.color.text_dark_grey));
                insta.setTextColor(getResources().getColor(R.color.text_dark_grey));

            } else if (socialFlag.equalsIgnoreCase("INSTAGRAM")) {
                faceBookWebView.setVisibility(View.GONE);
                twitterWebView.setVisibility(View.GONE);
                youTubeWebview.setVisibility(View.GONE);
                instagramWebView.setVisibility(View.VISIBLE);
                lineYoutube.setBackgroundColor(getResources().getColor(R.color.white));
                lineTwitter.setBackgroundColor(getResources().getColor(R.color.white));
                lineFB.setBackgroundColor(getResources().getColor(R.color.white));
                lineInstagram.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                fb.setTextColor(getResources().getColor(R.color.text_dark_grey));
                tweet.setTextColor(getResources().getColor(R.color.text_dark_grey));
                youtube1.setTextColor(getResources().getColor(R.color.text_dark_grey));
                insta.setTextColor(getResources().getColor(R.color.black));

            } else if (socialFlag.equalsIgnoreCase("YOUTUBE")) {
                faceBookWebView.setVisibility(View.GONE);
                twitterWebView.setVisibility(View.GONE);
                youTubeWebview.setVisibility(View.VISIBLE);
                instagramWebView.setVisibility(View.GONE);
                lineYoutube.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                lineTwitter.setBackgroundColor(getResources().getColor(R.color.white));
                lineFB.setBackgroundColor(getResources().getColor(R.color.white));
                lineInstagram.setBackgroundColor(getResources().getColor(R.color.white));
                fb.setTextColor(getResources().getColor(R.color.text_dark_grey));
                tweet.setTextColor(getResources().getColor(R.color.text_dark_grey));
                youtube1.setTextColor(getResources().getColor(R.color.black));
                insta.setTextColor(getResources().getColor(R.color.text_dark_grey));

            }
        }


        // Each feed gets JavaScript and DOM storage enabled before its load is queued.
        WebSettings settings = youTubeWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);


        youTubeWebview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // post delays the load until after onCreate has returned, so the WebViewClient set a few
        // lines below is already attached when the first page starts loading.
        youTubeWebview.post(new Runnable() {
            @Override
            public void run() {
                youTubeWebview.loadUrl("https://www.youtube.com/channel/UC0000000000000000000000/videos");
            }
        });


        youTubeWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps every link navigation inside this WebView.
                return false;
            }
        });


        WebSettings settings1 = twitterWebView.getSettings();
        settings1.setJavaScriptEnabled(true);
        settings1.setDomStorageEnabled(true);

        twitterWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        twitterWebView.post(new Runnable() {
            @Override
            public void run() {
                twitterWebView.loadUrl("https://app.samplepage.example/dummy/twitter/feed");
            }
        });


        twitterWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link tapped in the Twitter feed is handed to an outside ACTION_VIEW
                // handler, and returning true stops the WebView from loading it itself; if no app
                // can handle the URL, nothing opens and the feed stays as it is.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // no app for this link's scheme
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        WebSettings settings2 = faceBookWebView.getSettings();
        settings2.setJavaScriptEnabled(true);
        settings2.setDomStorageEnabled(true);
        // Only the Facebook view turns on the application cache as well.
        settings2.setAppCacheEnabled(true);
        faceBookWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        faceBookWebView.post(new Runnable() {
            @Override
            public void run() {
                faceBookWebView.loadUrl("https://m.facebook.com/samplepage/");
            }
        });

        // Link taps and redirects in the Facebook feed reach this web client, which routes them
        // to the Facebook app or the browser.
        faceBookWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                try {
                    int codeVersion = SocialFeedsActivity.this.getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;
                    if (codeVersion >= 3002850) {
                        Uri uri;

                        if (url.contains("sharer") || url.contains("posts")) {
                            if (url.contains("sharer.php?app_id")) {
                                uri = Uri.parse("fb://facewebmodal/f?href=https://m.facebook.com/samplepage");
                                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            } else {
                                uri = Uri.parse("fb://facewebmodal/f?href=" + url);
                                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            }

                        } else {
                            uri = Uri.parse("fb://facewebmodal/f?href=https://m.facebook.com/samplepage");
                            startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        }

                        uri = Uri.parse("fb://facewebmodal/f?href=" + url);
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));

                        Log.e("fbsync", "fb://facewebmodal/f?href=" + url);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        Log.e("fbsync", url);
                        startActivity(intent);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // Facebook app isn't installed
                    //load in browser
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException notFound) {
                        // no app for this link's scheme
                    }
                }
                return true;

            }
        });

        faceBookWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Log.e("progress", newProgress + "");
                super.onProgressChanged(view, newProgress);
                // Example: a progress of 50 leaves the bar showing and 75 or more hides it; the
                // other three views have no chrome client, so their progress never touches the
                // bar.
                if (newProgress >= 75) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });


        WebSettings settings3 = instagramWebView.getSettings();
        settings3.setJavaScriptEnabled(true);
        settings3.setDomStorageEnabled(true);
        instagramWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        instagramWebView.post(new Runnable() {
            @Override
            public void run() {
                // Loaded on creation like the other three, so every feed starts loading even while
                // it is hidden.
                instagramWebView.loadUrl("https://www.instagram.com/samplepage");
            }
        });


        instagramWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Like the YouTube view, Instagram keeps all link navigation inside its own
                // WebView.
                return false;
            }
        });


        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The hidden views are paused and the chosen one resumed before visibility
                // changes; every tab listener follows this same order.
                youTubeWebview.onPause();
                faceBookWebView.onResume();
                twitterWebView.onPause();
                instagramWebView.onPause();

                faceBookWebView.setVisibility(View.VISIBLE);
                twitterWebView.setVisibility(View.GONE);
                youTubeWebview.setVisibility(View.GONE);
                instagramWebView.setVisibility(View.GONE);

                // Same colors as the FB branch in the SOCIAL_FLAG handling above, so a screen
                // opened with a flag looks the same as one switched by tapping.
                lineFB.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                lineYoutube.setBackgroundColor(getResources().getColor(R.color.white));
                lineTwitter.setBackgroundColor(getResources().getColor(R.color.white));
                lineInstagram.setBackgroundColor(getResources().getColor(R.color.white));
                fb.setTextColor(getResources().getColor(R.color.black));

                tweet.setTextColor(getResources().getColor(R.color.text_dark_grey));
                youtube1.setTextColor(getResources().getColor(R.color.text_dark_grey));
                insta.setTextColor(getResources().getColor(R.color.text_dark_grey));
            }
        });


        twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Twitter tab: only twitterWebView stays resumed and visible.
                faceBookWebView.onPause();
                twitterWebView.onResume();
                youTubeWebview.onPause();
                instagramWebView.onPause();

                faceBookWebView.setVisibility(View.GONE);
                twitterWebView.setVisibility(View.VISIBLE);
                youTubeWebview.setVisibility(View.GONE);
                instagramWebView.setVisibility(View.GONE);

                lineTwitter.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                lineFB.setBackgroundColor(getResources().getColor(R.color.white));
                lineYoutube.setBackgroundColor(getResources().getColor(R.color.white));
                lineInstagram.setBackgroundColor(getResources().getColor(R.color.white));
                fb.setTextColor(getResources().getColor(R.color.text_dark_grey));

                tweet.setTextColor(getResources().getColor(R.color.black));
                youtube1.setTextColor(getResources().getColor(R.color.text_dark_grey));
                insta.setTextColor(getResources().getColor(R.color.text_dark_grey));
            }
        });

        youtube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // YouTube tab: only youTubeWebview stays resumed and visible.
                faceBookWebView.onPause();
                twitterWebView.onPause();
                youTubeWebview.onResume();
                instagramWebView.onPause();

                faceBookWebView.setVisibility(View.GONE);
                twitterWebView.setVisibility(View.GONE);
                youTubeWebview.setVisibility(View.VISIBLE);
                instagramWebView.setVisibility(View.GONE);

                lineYoutube.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                lineTwitter.setBackgroundColor(getResources().getColor(R.color.white));
                lineFB.setBackgroundColor(getResources().getColor(R.color.white));
                lineInstagram.setBackgroundColor(getResources().getColor(R.color.white));
                fb.setTextColor(getResources().getColor(R.color.text_dark_grey));

                tweet.setTextColor(getResources().getColor(R.color.text_dark_grey));
                youtube1.setTextColor(getResources().getColor(R.color.black));
                insta.setTextColor(getResources().getColor(R.color.text_dark_grey));
            }
        });

        instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Instagram tab: only instagramWebView stays resumed and visible.
                faceBookWebView.onPause();
                twitterWebView.onPause();
                youTubeWebview.onPause();
                instagramWebView.onResume();

                faceBookWebView.setVisibility(View.GONE);
                twitterWebView.setVisibility(View.GONE);
                youTubeWebview.setVisibility(View.GONE);
                instagramWebView.setVisibility(View.VISIBLE);

                lineYoutube.setBackgroundColor(getResources().getColor(R.color.white));
                lineTwitter.setBackgroundColor(getResources().getColor(R.color.white));
                lineFB.setBackgroundColor(getResources().getColor(R.color.white));
                lineInstagram.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                fb.setTextColor(getResources().getColor(R.color.text_dark_grey));
                tweet.setTextColor(getResources().getColor(R.color.text_dark_grey));
                youtube1.setTextColor(getResources().getColor(R.color.text_dark_grey));
                insta.setTextColor(getResources().getColor(R.color.black));
            }
        });
    }


    private int getScale() {
        int width = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();

        Double val = new Double(width) / new Double(getScreenWidth());
        val = val * 100d;
        return val.intValue();
    }

    /**
     * Static and based on Resources.getSystem(), so it needs no activity instance and gives the
     * display width in pixels.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Same as getScreenWidth but for the height in pixels.
     */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the default path and ignores fromNoti, unlike the toolbar
        // arrow, which may start MainActivity.
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // All four views are paused, including the hidden ones, when the activity leaves the
        // foreground.
        faceBookWebView.onPause();
        twitterWebView.onPause();
        youTubeWebview.onPause();
        instagramWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // All four are resumed here, so the hidden feeds run again until the next tab tap pauses
        // them.
        faceBookWebView.onResume();
        twitterWebView.onResume();
        youTubeWebview.onResume();
        instagramWebView.onResume();
    }
}
