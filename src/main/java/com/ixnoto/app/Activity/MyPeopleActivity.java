/*
 * Shows one article fetched by id and, below it, its sections. onCreate inflates layoutId(), binds
 * views, sets up the toolbar and click handlers, then requests getArticle; the reply is stored in
 * the article field and drawn by showArticle and, when present, by showSections. The click
 * handlers, the share and player intents and react all read that shared field, so they rely on the
 * fetch having completed. react sends a new reaction, stores the returned article and recolours
 * only the icons. layoutId and showSections are package-level hooks that MyPeopleActvityOptimized
 * overrides to change the layout and the section display.
 */
package com.ixnoto.app.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnoto.app.Adapter.ExpandableDynamicViewAdapter;
import com.ixnoto.app.Application.PoliticianApplication;
import com.ixnoto.app.R;
import com.ixnoto.app.Views.ResponsiveScrollView;
import com.ixnoto.app.model.ArticleModels.ArticleModelResult;
import com.ixnoto.app.model.ArticleModels.ArticleSectionCategoryChildListModel;
import com.ixnoto.app.model.ArticleModels.ArticleSectionCategoryListModel;
import com.ixnoto.app.model.ArticleModels.ArticleSectionListModel;
import com.ixnoto.app.model.ArticleModels.ArticleStructureModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The article page for ArticleId: cover, title (with its Hindi form), text, date, source, like,
 * dislike, share and the article's own video, then its sections through
 * ExpandableDynamicViewAdapter, every section expanded in the page's scroll view.
 */
public class MyPeopleActivity extends BaseActivity {
    @BindView(R.id.background_poster_image)
    ImageView backgroundPoster;
    @BindView(R.id.introduction_title)
    TextView introductionTitleTV;
    @BindView(R.id.introduction_title_hindi)
    TextView introductionTitleTVHindi;
    @BindView(R.id.introduction_vision_tv)
    WebView introductionTextView;
    @BindView(R.id.read_more_tv)
    TextView readmoreTextView;
    @BindView(R.id.action_bar_ll)
    LinearLayout actionbarLL;
    @BindView(R.id.date_text)
    TextView dateText;
    @BindView(R.id.source)
    TextView sourceText;
    @BindView(R.id.like_icon)
    ImageView likeIcon;
    @BindView(R.id.dislike_icon)
    ImageView disLikeIcon;
    @BindView(R.id.share_layout)
    ImageView shareIcon;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.frame_fragment)
    FrameLayout playerLayout;
    @BindView(R.id.lab_visit)
    LinearLayout labVisitLL;
    @BindView(R.id.local_video_ll)
    LinearLayout localLLPlayer;
    @BindView(R.id.native_video_thumbnail)
    ImageView playerThumbnail;
    @BindView(R.id.like_ll)
    LinearLayout likeLL;
    @BindView(R.id.share_ll)
    LinearLayout shareLL;
    @BindView(R.id.nested_scrollview)
    ResponsiveScrollView nestedScrollView;
    @BindView(R.id.hindi_english_changer)
    TextView hindiEnglishChangerTV;

    /**
     * Read from the ArticleId extra; the same id is used for the initial fetch and for every
     * reaction request.
     */
    String articleId;
    /**
     * Null until getArticle answers; afterwards every click handler reads it, and each reaction
     * reply replaces it whole.
     */
    ArticleStructureModel article;
    /**
     * Which title language is shown; starts as English and flips on each tap of the language
     * toggle.
     */
    boolean showHindi = false;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Overridden by MyPeopleActvityOptimized to inflate its own layout; onCreate uses whatever
     * this returns.
     */
    int layoutId() {
        return R.layout.activity_my_people;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks up each annotated id
        // in the inflated view tree.
        setContentView(layoutId());
        ButterKnife.bind(this);
        init();
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        // setSupportActionBar just above is what makes getSupportActionBar return this toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_left_arrow_button);
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(getIntent().getStringExtra("Title"));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened from a push notification, back goes on to the home screen
                if (getIntent().getIntExtra("FROM_NOTIFICATION", 0) == 1) {
                    // There is no finish here, so this page stays in the back stack beneath the
                    // home screen.
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                } else {
                    finish();
                }
            }
        });
        articleId = getIntent().getStringExtra("ArticleId");
        likeLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping like on an already liked article sends 0 to clear it; otherwise it sends
                // 1, so a disliked article (-1) switches straight to liked.
                react(article.getUserReaction() == 1 ? 0 : 1);
            }
        });
        disLikeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the like toggle: -1 becomes 0, and any other value becomes -1.
                react(article.getUserReaction() == -1 ? 0 : -1);
            }
        });
        shareLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, article.getTitle());
                // The shared text is the title, a line break, then the article's share URL.
                shareIntent.putExtra(Intent.EXTRA_TEXT, article.getTitle() + "\n" + article.getShareUrl());
                startActivity(Intent.createChooser(shareIntent, "Share using:"));
            }
        });
        hindiEnglishChangerTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showTitle reads this flag to pick which title view is visible and to relabel the
                // toggle.
                showHindi = !showHindi;
                showTitle();
            }
        });
        readmoreTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops the 150dp cap set in showArticle; requestLayout is needed because changing
                // the params alone does not re-measure the view.
                introductionTextView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                introductionTextView.requestLayout();
                readmoreTextView.setVisibility(View.GONE);
            }
        });
        playerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), YoutubeFullScreenActivity.class);
                intent.putExtra("Title", article.getTitle());
                // The same videoUrl field is sent here as the YouTube id and, below, as a plain
                // URL to the other player; which player view is visible is decided in showArticle
                // from isYoutubeVideo.
                intent.putExtra("youTubeID", article.getVideoUrl());
                startActivity(intent);
            }
        });
        localLLPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), URLVideoPlayerActivity.class);
                intent.putExtra("VIDEO_URL", article.getVideoUrl());
                intent.putExtra("Title", article.getTitle());
                startActivity(intent);
            }
        });
        // Asynchronous: the progress bar stays until one of the callbacks runs, and everything
        // that depends on article happens inside onResponse.
        endPoints.getArticle(articleId).enqueue(new Callback<ArticleModelResult>() {
            @Override
            public void onResponse(Call<ArticleModelResult> call, Response<ArticleModelResult> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // Reaction state arrives with the article, so showArticle can colour the icons
                    // straight away.
                    article = response.body().getArticleStructureModel();
                    showArticle();
                    // Articles without sections skip the section area.
                    if (article.getArticleSectionListModelList() != null) {
                        showSections(article.getArticleSectionListModelList());
                    }
                } else {
                    handleError(response);
                }
            }

            @Override
            public void onFailure(Call<ArticleModelResult> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                // Called for transport problems such as timeouts or no connection; server error
                // codes reach onResponse instead.
                showAlert("Network/Connection error", "The server is taking too long to respond OR something is wrong with your internet connection. Please try again later");
            }
        });
    }

    void showArticle() {
        // Flags arrive as ints, and only 1 counts as on.
        if (article.getShowCover() == 1) {
            Picasso.with(this).load(article.getImageUrl()).into(backgroundPoster);
        } else {
            backgroundPoster.setVisibility(View.GONE);
        }
        introductionTitleTV.setText(article.getTitle());
        introductionTitleTVHindi.setText(article.getTitleInHindi());
        // A notification passes no title: the toolbar takes the article's
        if (getIntent().getStringExtra("Title") == null) ((TextView) findViewById(R.id.toolbar_title)).setText(article.getTitle());
        // The toggle is offered only for articles with Hindi content; without it showHindi stays
        // false and the English title stays.
        hindiEnglishChangerTV.setVisibility(article.getIsHindiContentAvailable() == 1 ? View.VISIBLE : View.GONE);
        showTitle();
        if (article.getShowContent() == 1) {
            // Content is rendered as UTF-8 HTML with no base URL.
            introductionTextView.loadDataWithBaseURL(null, article.getContent(), "text/html", "utf-8", null);
            if (article.isShowReadMore() && !article.isExpandedView()) {
                // Collapses long content to 150dp converted to pixels, e.g. 300 px at density 2.0
                // (the cast drops any fraction), until Read more lifts the cap.
                introductionTextView.getLayoutParams().height = (int) (150 * getResources().getDisplayMetrics().density);
                readmoreTextView.setVisibility(View.VISIBLE);
            }
        } else {
            introductionTextView.setVisibility(View.GONE);
        }
        actionbarLL.setVisibility(article.isShowActionBar() ? View.VISIBLE : View.GONE);
        // A hidden date becomes empty text rather than a gone view, so the row keeps its place.
        dateText.setText(article.isShowPublishedAt() ? article.getPublishedAtFormatted() : "");
        sourceText.setText(article.getSource());
        showReaction();
        playerLayout.setVisibility(article.isYoutubeVideo() ? View.VISIBLE : View.GONE);
        // A non-YouTube video uses the local player, with the article's cover image as its
        // thumbnail.
        if (article.isVideo() && !article.isYoutubeVideo()) {
            localLLPlayer.setVisibility(View.VISIBLE);
            Picasso.with(this).load(article.getImageUrl()).into(playerThumbnail);
        }
    }

    void showTitle() {
        // When the article's showTitle flag is off, both titles are hidden; when it is on, exactly
        // one of the English and Hindi views is visible. The toggle is labelled with the language
        // it will switch to, so it shows the Hindi label while English is shown.
        boolean shown = article.getShowTitle() == 1;
        introductionTitleTV.setVisibility(shown && !showHindi ? View.VISIBLE : View.GONE);
        introductionTitleTVHindi.setVisibility(shown && showHindi ? View.VISIBLE : View.GONE);
        hindiEnglishChangerTV.setText(showHindi ? "English" : "हिंदी");
    }

    void showReaction() {
        // Reaction 1 is like and -1 is dislike; the active icon turns red and the other grey,
        // while 0 leaves both grey.
        likeIcon.setColorFilter(getResources().getColor(article.getUserReaction() == 1 ? R.color.light_red : R.color.light_grey));
        disLikeIcon.setColorFilter(getResources().getColor(article.getUserReaction() == -1 ? R.color.light_red : R.color.light_grey));
    }

    void react(int reaction) {
        // Signed-out users go to sign-up, and no request is made.
        if (!PoliticianApplication.getApp().getSessionUtility().getAuthenticationStatus()) {
            startActivity(new Intent(getApplicationContext(), SignUpActivity.class));
            return;
        }
        endPoints.setArticleReaction(articleId, reaction).enqueue(new Callback<ArticleModelResult>() {
            @Override
            public void onResponse(Call<ArticleModelResult> call, Response<ArticleModelResult> response) {
                if (response.isSuccessful()) {
                    // Only the icons are redrawn from the returned article; the title, content and
                    // other views keep what showArticle drew.
                    article = response.body().getArticleStructureModel();
                    showReaction();
                } else {
                    handleError(response);
                }
            }

            @Override
            public void onFailure(Call<ArticleModelResult> call, Throwable t) {
                // On failure nothing is shown to the user, and the icons keep their previous
                // state.
                t.printStackTrace();
            }
        });
    }

    void showSections(List<ArticleSectionListModel> sections) {
        // Builds the three parallel inputs the adapter takes: the sections, their category lists
        // in the same order, and a map from each section to its category's children.
        List<ArticleSectionCategoryListModel> categories = new ArrayList<>();
        HashMap<ArticleSectionListModel, List<ArticleSectionCategoryChildListModel>> children = new HashMap<>();
        for (ArticleSectionListModel section : sections) {
            categories.add(section.getArticleSectionCategoryList());
            children.put(section, section.getArticleSectionCategoryList().getArticleSectionCategoryChildListModelList());
        }
        // The adapter is used only as a view factory here and is never attached to a list view.
        ExpandableDynamicViewAdapter adapter = new ExpandableDynamicViewAdapter(this, sections, categories, children, article, nestedScrollView);
        // Each section's views are made once and stay: the adapter keeps its paging state in them
        LinearLayout sectionsLL = (LinearLayout) findViewById(R.id.article_sections);
        // Every group is drawn expanded (isExpanded true) with no recycled view, followed by all
        // its children; only the last child of each group is flagged as last, e.g. with 3 children
        // only c = 2 gets true.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            sectionsLL.addView(adapter.getGroupView(i, true, null, sectionsLL));
            for (int c = 0; c < adapter.getChildrenCount(i); c++) {
                sectionsLL.addView(adapter.getChildView(i, c, c == adapter.getChildrenCount(i) - 1, null, sectionsLL));
            }
        }
    }
}
