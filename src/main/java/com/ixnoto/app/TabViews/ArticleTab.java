/*
 * Fragment base that loads one article by the id a subclass supplies, fills its views from it and
 * hands one of the article's sections to the subclass. onCreateView inflates and binds the layout,
 * then enqueues getArticle. A successful response goes to show, which stores the article, fills
 * the views, attaches the click listeners and passes the chosen section's items to showItems.
 * Subclasses route those items to showPosts, showGrid or one of the showList overloads. The
 * article field is shared state: show sets it, react replaces it with the server's copy and every
 * click handler reads it, so clicks only work after show has run.
 */
package com.ixnoto.app.TabViews;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixnoto.app.Activity.SignUpActivity;
import com.ixnoto.app.Activity.URLVideoPlayerActivity;
import com.ixnoto.app.Activity.YoutubeFullScreenActivity;
import com.ixnoto.app.Adapter.BlogTypeLayoutAdapter;
import com.ixnoto.app.Adapter.MyVisionAdapterGrid;
import com.ixnoto.app.Application.PoliticianApplication;
import com.ixnoto.app.Listener.ItemClickSupport;
import com.ixnoto.app.R;
import com.ixnoto.app.Utilities.ErrorHandlingUtility;
import com.ixnoto.app.ViewPageAdapter.SlideshowDialogFragment;
import com.ixnoto.app.Views.ExpandableHeightGridView;
import com.ixnoto.app.Views.ResponsiveScrollView;
import com.ixnoto.app.model.ActivityModel;
import com.ixnoto.app.model.ArticleModels.ArticleModelResult;
import com.ixnoto.app.model.ArticleModels.ArticleSectionCategoryChildListModel;
import com.ixnoto.app.model.ArticleModels.ArticleSectionListModel;
import com.ixnoto.app.model.ArticleModels.ArticleStructureModel;
import com.ixnoto.app.model.DynamicIdModel;
import com.ixnoto.app.model.ErrorModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A tab of the tabbed pages: its article from the server, by the id the app holds for it, with
 * what the tab's binding has of cover, title, text with read more, date, source, like, dislike,
 * share, Hindi/English and book download, and the items of one of its sections below it.
 */
public abstract class ArticleTab extends Fragment implements View.OnClickListener {
    /**
     * Read by show and onClick. show null-checks likeLL, shareLL, sourceText,
     * hindiEnglishChangerTV, downloadBook and sectionHeadingTV, so the layout may lack those
     * views; the other views are used without a check.
     */
    public ImageView backgroundPoster, likeIcon, disLikeIcon, shareIcon, downloadBook;
    public TextView introductionTitleTV, readmoreTextView, dateText, sourceText, hindiEnglishChangerTV,
            sectionHeadingTV, sectionHeadingTVleft, sectionHeadingTVright;
    public WebView introductionTextView;
    public LinearLayout actionbarLL, labVisitLL, likeLL, shareLL, gridviewHeader, gridViewHeaderRight, gridViewHeaderLeft,
            sectionHeaderHeadingLL, sectionHeaderHeadingLLleft, sectionHeaderHeadingLLright;
    public RelativeLayout sectionHeaderLL, sectionHeaderLLLeft, sectionHeaderLLright;
    public View sectionHeaderLineView, sectionHeaderLineViewleft, sectionHeaderLineViewright;
    public FrameLayout playerLayout;
    public ProgressBar progressBar, paginatedProgress;
    public ResponsiveScrollView nestedScrollView;
    public RecyclerView dynamicGridView;

    /**
     * Null until the first successful load. Click listeners are attached only in show, after this
     * field is set, so onClick and showReaction always find it filled.
     */
    protected ArticleStructureModel article;
    /**
     * Starts false and flips on each tap of hindiEnglishChangerTV; only the title is swapped,
     * while the WebView keeps the content it loaded.
     */
    boolean inHindi;

    /** The id of the tab's article. */
    protected abstract int articleId();

    /** Which of the article's sections the tab lists below it. */
    protected int section() {
        // Index into the article's section list. The blog tabs override it with 1 to 3, so each of
        // them shows a different section of the same article.
        return 0;
    }

    /** Shows the items of the tab's section, in the adapter that fits them. */
    protected void showItems(List<ArticleSectionCategoryChildListModel> items) {
    }

    /** The article ids of the news and blog pages, as the home screen keeps them. */
    protected static DynamicIdModel dynamicIds() {
        DynamicIdModel ids = PoliticianApplication.getApp().getDynamicIdModel();
        // Falls back to an empty model when the application holds none, so callers can use
        // getNEWS, getBLOG and the other getters without a null check.
        return ids != null ? ids : new DynamicIdModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.article_tab, container, false);
        // Binding must come before the request is sent, because the callbacks write to progressBar
        // and the other view fields.
        ButterKnife.bind(this, view);
        // The id is sent as a string; Retrofit runs the call in the background and delivers the
        // callback on the main thread.
        PoliticianApplication.getApp().getEndPoints().getArticle(String.valueOf(articleId())).enqueue(new Callback<ArticleModelResult>() {
            @Override
            public void onResponse(Call<ArticleModelResult> call, Response<ArticleModelResult> response) {
                // The fragment may have been detached while the request was running; without this
                // guard, getActivity and the views would be used after detachment.
                if (!isAdded()) return;
                progressBar.setVisibility(View.GONE);
                // A 2xx response is taken to have a body. Any other status parses the error body
                // and toasts its message, if it has one.
                if (response.isSuccessful()) show(response.body().getArticleStructureModel());
                else showError(response);
            }

            @Override
            public void onFailure(Call<ArticleModelResult> call, Throwable t) {
                if (!isAdded()) return;
                progressBar.setVisibility(View.GONE);
                // Network or conversion failures only show a toast; progress is hidden and the tab
                // stays empty.
                toast("Please check your internet connection");
            }
        });
        return view;
    }

    /**
     * The article is stored first because showReaction and the subclasses' showItems read the
     * field, not the parameter; ForIndiaTab, for one, reads the field's second section.
     */
    void show(ArticleStructureModel article) {
        this.article = article;
        introductionTitleTV.setText(article.getTitle());
        // The content is HTML shown in the WebView with no base URL, so relative links in it do
        // not resolve against any server.
        introductionTextView.loadDataWithBaseURL(null, article.getContent(), "text/html", "utf-8", null);
        // The cover loads only for a non-empty URL; otherwise the poster keeps the image the
        // layout gives it.
        if (article.getImageUrl() != null && !article.getImageUrl().isEmpty()) {
            Picasso.with(getActivity()).load(article.getImageUrl()).into(backgroundPoster);
        }
        // When the flag is off, dateText keeps whatever text the layout gave it.
        if (article.isShowPublishedAt()) dateText.setText(article.getPublishedAtFormatted());
        if (sourceText != null) sourceText.setText(article.getSource());
        // Hiding the action bar does not skip the listener wiring below, which still runs.
        actionbarLL.setVisibility(article.isShowActionBar() ? View.VISIBLE : View.GONE);
        // Icons are colored first. Like and share then get their listener on the row container
        // when the layout has one and on the bare icon otherwise, and onClick matches either view.
        showReaction();
        (likeLL != null ? likeLL : likeIcon).setOnClickListener(this);
        disLikeIcon.setOnClickListener(this);
        (shareLL != null ? shareLL : shareIcon).setOnClickListener(this);
        // Collapses the WebView to 150 dp, converted to pixels by the screen density: at density
        // 2.0 that is 300 px. Tapping read more restores WRAP_CONTENT.
        if (article.isShowReadMore()) {
            introductionTextView.getLayoutParams().height = (int) (150 * getResources().getDisplayMetrics().density);
            readmoreTextView.setVisibility(View.VISIBLE);
            readmoreTextView.setOnClickListener(this);
        }
        // Only the value 1 counts as a Hindi title being available; any other value leaves the
        // toggle hidden.
        if (hindiEnglishChangerTV != null && article.getIsHindiContentAvailable() == 1) {
            hindiEnglishChangerTV.setVisibility(View.VISIBLE);
            hindiEnglishChangerTV.setOnClickListener(this);
        }
        // The download button appears only when the article has a source URL, which onClick then
        // downloads.
        if (downloadBook != null && article.getSourceUrl() != null) {
            downloadBook.setVisibility(View.VISIBLE);
            downloadBook.setOnClickListener(this);
        }
        // The list must be non-null and longer than the index: section() of 3 needs at least four
        // sections. Otherwise nothing is listed and showItems is never called.
        List<ArticleSectionListModel> sections = article.getArticleSectionListModelList();
        if (sections != null && sections.size() > section()) {
            ArticleSectionListModel section = sections.get(section());
            // The heading is set only when the layout has sectionHeadingTV, and gridviewHeader is
            // then taken to exist as well.
            if (sectionHeadingTV != null) {
                sectionHeadingTV.setText(section.getTitle());
                gridviewHeader.setVisibility(View.VISIBLE);
            }
            showItems(section.getArticleSectionCategoryList().getArticleSectionCategoryChildListModelList());
        }
    }

    void showReaction() {
        // A reaction of 1 turns like red, -1 turns dislike red, and any other value leaves both
        // grey.
        likeIcon.setColorFilter(getResources().getColor(article.getUserReaction() == 1 ? R.color.light_red : R.color.light_grey));
        disLikeIcon.setColorFilter(getResources().getColor(article.getUserReaction() == -1 ? R.color.light_red : R.color.light_grey));
    }

    @Override
    public void onClick(View view) {
        // Dispatch compares the tapped view with the fields by identity; a view not listed here
        // does nothing.
        if (view == likeLL || view == likeIcon) react(1);
        else if (view == disLikeIcon) react(-1);
        else if (view == shareLL || view == shareIcon) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            // The shared text is the title, a newline, then the share URL.
            share.putExtra(Intent.EXTRA_TEXT, article.getTitle() + "\n" + article.getShareUrl());
            startActivity(Intent.createChooser(share, "Share via"));
        } else if (view == readmoreTextView) {
            // Undoes the read-more collapse. requestLayout is needed because editing the existing
            // LayoutParams in place does not trigger a new layout by itself.
            introductionTextView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            introductionTextView.requestLayout();
            readmoreTextView.setVisibility(View.GONE);
        } else if (view == hindiEnglishChangerTV) {
            inHindi = !inHindi;
            introductionTitleTV.setText(inHindi ? article.getTitleInHindi() : article.getTitle());
            // The label shows the language the next tap will switch to.
            hindiEnglishChangerTV.setText(inHindi ? "English" : "हिंदी");
        } else if (view == downloadBook) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(article.getSourceUrl()));
            request.setTitle(article.getTitle());
            // The file name is the last path segment of the source URL, so a path ending in
            // /book.pdf saves book.pdf to the public Downloads folder; the notification stays
            // after the download completes.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, Uri.parse(article.getSourceUrl()).getLastPathSegment());
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            ((DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            toast("Downloading....");
        }
    }

    /** Likes or dislikes the article, or takes the reaction back when tapped again; a visitor is asked to sign up first. */
    void react(int reaction) {
        // A user who is not signed in is sent to sign-up and no request is made.
        if (!PoliticianApplication.getApp().getSessionUtility().getAuthenticationStatus()) {
            startActivity(new Intent(getActivity(), SignUpActivity.class));
            return;
        }
        // Tapping the current reaction again sends 0 to take it back. With a stored reaction of 1,
        // like sends 0 and dislike sends -1.
        int value = article.getUserReaction() == reaction ? 0 : reaction;
        PoliticianApplication.getApp().getEndPoints().setArticleReaction(String.valueOf(article.getId()), value).enqueue(new Callback<ArticleModelResult>() {
            @Override
            public void onResponse(Call<ArticleModelResult> call, Response<ArticleModelResult> response) {
                if (!isAdded()) return;
                if (!response.isSuccessful()) {
                    showError(response);
                    return;
                }
                // The server's article replaces the stored one, so the next tap compares against
                // the server's reaction. Only the icons are redrawn, not the other views.
                article = response.body().getArticleStructureModel();
                showReaction();
            }

            @Override
            public void onFailure(Call<ArticleModelResult> call, Throwable t) {
                if (isAdded()) toast("Please check your internet connection");
            }
        });
    }

    /** The items as blog posts. */
    protected void showPosts(List<ArticleSectionCategoryChildListModel> items) {
        // Only id, title, image URL and formatted date carry over from each item to its
        // ActivityModel.
        List<ActivityModel> posts = new ArrayList<>();
        for (ArticleSectionCategoryChildListModel item : items) {
            ActivityModel post = new ActivityModel();
            post.setId(item.getId());
            post.setTitle(item.getTitle());
            post.setImageUrl(item.getImageUrl());
            post.setPublishedAtFormatted(item.getPublishedAtFormatted());
            posts.add(post);
        }
        // Fills dynamic_video_image_container as a vertical list.
        showList(R.id.dynamic_video_image_container, new BlogTypeLayoutAdapter(posts, getActivity()));
    }

    /** The items in two columns, as the article pages show an album: a photo opens the slideshow, a video its player. */
    protected void showGrid(final List<ArticleSectionCategoryChildListModel> items) {
        dynamicGridView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        dynamicGridView.setAdapter(new MyVisionAdapterGrid(getActivity(), items, 1005));
        // Positions are indexes into items, the same list given to the adapter.
        ItemClickSupport.addTo(dynamicGridView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                ArticleSectionCategoryChildListModel item = items.get(position);
                // The type is compared ignoring case, and any type other than video is treated as
                // a photo.
                if (!item.getType().equalsIgnoreCase("video")) {
                    Bundle bundle = new Bundle();
                    // The whole list is copied into an ArrayList so it can go in as Serializable.
                    // The position and size let the slideshow start at the tapped item.
                    bundle.putSerializable("images", new ArrayList<>(items));
                    bundle.putInt("position", position);
                    bundle.putInt("data_size", items.size());
                    SlideshowDialogFragment slideshow = SlideshowDialogFragment.newInstance();
                    slideshow.setArguments(bundle);
                    slideshow.show(getFragmentManager(), "slideshow");
                } else if (item.getIsYoutube() == 1) {
                    startActivity(new Intent(getActivity(), YoutubeFullScreenActivity.class)
                            .putExtra("Title", item.getTitle()).putExtra("youTubeID", item.getYoutubeId()));
                } else {
                    startActivity(new Intent(getActivity(), URLVideoPlayerActivity.class)
                            .putExtra("Title", item.getTitle()).putExtra("VIDEO_URL", item.getPath()));
                }
            }
        });
    }

    protected void showList(ListAdapter adapter) {
        // Looked up through getView() at call time, so it needs onCreateView to have returned, as
        // it has when the call comes from the response callback.
        ExpandableHeightGridView grid = (ExpandableHeightGridView) getView().findViewById(R.id.tab_list_grid);
        grid.setExpanded(true);
        grid.setAdapter(adapter);
    }

    protected void showList(int id, RecyclerView.Adapter adapter) {
        RecyclerView list = (RecyclerView) getView().findViewById(id);
        // Each call sets a fresh vertical LinearLayoutManager, so a subclass can fill both
        // dynamic_video_image_container and tab_footer_list this way.
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
    }

    void showError(Response<?> response) {
        // parseError gives null when there is no body or it cannot be read; then, or when there is
        // no message, nothing is shown.
        ErrorModel error = ErrorHandlingUtility.parseError(response);
        if (error != null && error.getMessage() != null) toast(error.getMessage());
    }

    void toast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }
}
