/*
 * The home screen: the "tap to know more" strip, my activities, news about me, the video sections,
 * green good deeds, jingles, initiatives and the footer, all loaded from the server and cached in
 * PoliticianApplication for the screens opened from here, with pull to refresh and an offline
 * state. The drawer, the strip and the footer open the screens held in one title-to-Intent map.
 */
package com.ixnoto.app.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixnoto.app.Adapter.ActivityListHomeAdapter;
import com.ixnoto.app.Adapter.ConcludedInitiativeAdapter;
import com.ixnoto.app.Adapter.GreenGoodDeedsAdapterHome;
import com.ixnoto.app.Adapter.HomeAdapter;
import com.ixnoto.app.Adapter.HomeFooterAdapter;
import com.ixnoto.app.Adapter.JinglesAdapter;
import com.ixnoto.app.Adapter.MenuExpandableListAdapter;
import com.ixnoto.app.Adapter.NewsAboutMeAdapter;
import com.ixnoto.app.Adapter.VideoListAdapter;
import com.ixnoto.app.Application.PoliticianApplication;
import com.ixnoto.app.Listener.GreenGoodDeedsListener;
import com.ixnoto.app.Listener.HomeCenterViewListener;
import com.ixnoto.app.Listener.HomeFooterViewListener;
import com.ixnoto.app.Listener.HomeHeaderViewListener;
import com.ixnoto.app.Listener.NewsAboutMeListener;
import com.ixnoto.app.Listener.TakePledgeListenerConcluded;
import com.ixnoto.app.R;
import com.ixnoto.app.Utilities.ConnectionCheckUtility;
import com.ixnoto.app.model.ActivityModel;
import com.ixnoto.app.model.ActivityModelResult;
import com.ixnoto.app.model.ArticleModels.ArticleModelResult;
import com.ixnoto.app.model.ArticleModels.ArticleSectionCategoryChildListModel;
import com.ixnoto.app.model.BaseModel;
import com.ixnoto.app.model.DynamicIdModelResult;
import com.ixnoto.app.model.GreenGoodDeedsModel;
import com.ixnoto.app.model.GreenGoodDeedsModelResult;
import com.ixnoto.app.model.Home;
import com.ixnoto.app.model.HomeFooterModel;
import com.ixnoto.app.model.JoinInitiativeModelConcluded;
import com.ixnoto.app.model.JoinIntiativeModelResult;
import com.ixnoto.app.model.LoadMoreDataModelResult;
import com.ixnoto.app.model.VideoModelList;
import com.ixnoto.app.model.VideoModelListResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Acts as the listener of every adapter on the home, so each click on a card, strip icon or footer
 * icon comes back to a method here. Most of these end in open() with a title or in a direct
 * startActivity.
 */
public class MainActivity extends BaseActivity implements HomeHeaderViewListener, HomeCenterViewListener, NewsAboutMeListener,
        GreenGoodDeedsListener, TakePledgeListenerConcluded, HomeFooterViewListener {
    RelativeLayout homeBottom, homeView, noConnectionLayout;
    ProgressBar progressBar, itemProgressBar;
    ImageView propForShare, mainYoutubeLink;
    TextView joinInitTitle, peopleSpeakTitle, goodSamartiansTitle, goodDeedsTitle, myActivitiesHeading, newsHeading,
            peopleSpeakHeading, greenGoodHeading, joinHeading, goodSamartiansHeading, sendVideoHome, getFeatHome,
            jinglesViewAll, jinglesHeading, jinglesTitle, memoriesHeading, memoriesTitle, memoriesViewAll;
    RecyclerView newsAboutMeContainer, jinglesContainer, memoriesContainer;
    LinearLayout jinglesll, newLL, peopleLL, goodDeedLL, initiativeLL, goodSMRLL, memoriesLL;
    Button tryAgain;
    SwipeRefreshLayout refreshLayout;

    RecyclerView headerContainer, activitiesContainer, peopleSpeakContainer, goodSamartiansContainer, greenGoodContainer,
            initiativeContainer, footerContainer;
    LinearLayout activitiesLL;
    DrawerLayout drawerLayout;
    ExpandableListView menuList;

    /** What each title of the drawer, the strip and the footer opens; one line adds a screen in buildMenu. */
    final HashMap<String, Intent> screens = new HashMap<>();
    /**
     * menuTitles and menuIcons are parallel lists with one entry per drawer group, so a group
     * position indexes both. menuChildren holds the child titles of the groups that have any,
     * keyed by the group's title.
     */
    final List<String> menuTitles = new ArrayList<>();
    final List<Integer> menuIcons = new ArrayList<>();
    final HashMap<String, List<String>> menuChildren = new HashMap<>();
    /**
     * The strip's items in display order; the first, Tap to know more, is only a label with no
     * screen behind it.
     */
    final List<Home> headerItems = new ArrayList<>();
    /**
     * Each successful jingles call replaces this list, and playAllJingles reads whichever list is
     * current.
     */
    List<ArticleSectionCategoryChildListModel> jingles = new ArrayList<>();
    HomeAdapter homeAdapter;
    /**
     * The adapters are kept so that react() and onResume can redraw the section whose model
     * objects changed.
     */
    RecyclerView.Adapter activitiesAdapter, newsAdapter, goodDeedsAdapter;
    /**
     * Counts how many of loadHome's calls have not yet answered; the spinners stop when it reaches
     * zero.
     */
    int pendingCalls;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // init() sets endPoints, which loadHome at the end of this method needs.
        init();
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.app_name);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle puts the drawer button on the toolbar, and syncState makes its icon match
        // whether the drawer is open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        menuList = (ExpandableListView) findViewById(R.id.menu_list);
        // list() gives each container a linear layout manager; passing true makes the row scroll
        // sideways.
        headerContainer = list(R.id.home_header_container, true);
        activitiesContainer = list(R.id.activities_container, false);
        peopleSpeakContainer = list(R.id.people_speak_container, true);
        goodSamartiansContainer = list(R.id.good_samartians_container, true);
        greenGoodContainer = list(R.id.green_good_container, false);
        initiativeContainer = list(R.id.initiative_container, false);
        footerContainer = list(R.id.home_footer_container, true);
        activitiesLL = (LinearLayout) findViewById(R.id.activities_ll);
        list(R.id.news_about_me_container, false);
        list(R.id.jingles_container, true);
        list(R.id.memories_container, true);

        // Each page() call adds its title to the strip and maps it to MyBlogActivity with its
        // GROUP, so the strip ends with seven items: the label and six pages.
        headerItems.add(new Home("Tap to know more"));
        page("About Me", "ABOUT_ME");
        page("My Vision", "VISION");
        page("News", "NEWS");
        page("Blog", "BLOG");
        page("Awards", "AWARDS");
        page("Departments", "DEPARTMENTS");
        homeAdapter = new HomeAdapter(this, headerItems);
        homeAdapter.setHomeHeaderViewListener(this);
        headerContainer.setAdapter(homeAdapter);
        List<HomeFooterModel> footer = new ArrayList<>();
        // open() looks up footer titles in screens, so each must match a drawer title exactly.
        // buildMenu fills those entries in onResume, which runs before any click can arrive.
        footer.add(new HomeFooterModel("Live Chat", R.drawable.ic_home_chat));
        footer.add(new HomeFooterModel("Watch Live", R.drawable.ic_home_live));
        footer.add(new HomeFooterModel("Send Video Message", R.drawable.ic_home_video));
        footer.add(new HomeFooterModel("Green Good Deeds", R.drawable.ic_home_deeds));
        footer.add(new HomeFooterModel("Notifications", R.drawable.ic_home_bell));
        HomeFooterAdapter footerAdapter = new HomeFooterAdapter(footer, this);
        footerAdapter.setHomeHeaderViewListener(this);
        footerContainer.setAdapter(footerAdapter);

        // Returning open's result decides the click: true consumes it, and false lets the list
        // expand the group. My Social Corner maps to null, so tapping it expands its four children
        // instead of starting a screen.
        menuList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return open(menuTitles.get(groupPosition));
            }
        });
        menuList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // A child's title, such as Twitter, is found through its group's list and opened
                // like any other title.
                return open(menuChildren.get(menuTitles.get(groupPosition)).get(childPosition));
            }
        });
        // Both views share one listener that opens the Send Video Message entry.
        View.OnClickListener sendVideo = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open("Send Video Message");
            }
        };
        sendVideoHome.setOnClickListener(sendVideo);
        getFeatHome.setOnClickListener(sendVideo);
        mainYoutubeLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open("Watch Live");
            }
        });
        memoriesViewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, DMLVideoListActivity.class));
            }
        });
        jinglesViewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playAllJingles();
            }
        });
        // Try again and pull to refresh both rerun the whole home load.
        tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadHome();
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadHome();
            }
        });
        loadHome();
    }

    /**
     * The drawer is rebuilt on every resume because its labels and gated intents depend on the
     * sign-in state, which may have changed on the screen just left. The good deeds rows are
     * redrawn too, once their adapter exists.
     */
    @Override
    protected void onResume() {
        super.onResume();
        buildMenu();
        if (goodDeedsAdapter != null) goodDeedsAdapter.notifyDataSetChanged();
    }

    /**
     * For example, list(R.id.home_footer_container, true) gives the footer a horizontal,
     * non-reversed layout.
     */
    private RecyclerView list(int id, boolean horizontal) {
        RecyclerView recyclerView = (RecyclerView) findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, horizontal ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL, false));
        return recyclerView;
    }

    /** The drawer; the screens that need an account send a signed-out user to sign up first. */
    void buildMenu() {
        // Clearing first keeps repeated resumes from adding each title again. screens is not
        // cleared; put replaces the intent stored under a title that comes back.
        menuTitles.clear();
        menuIcons.clear();
        menuChildren.clear();
        // When signed in, the first group reads My Profile; when signed out, it reads Log In.
        if (signedIn()) menu("My Profile", R.drawable.circle_background_blue, new Intent(this, MyProfileActivity.class));
        else menu("Log In", R.drawable.circle_background_blue, new Intent(this, LoginActivity.class));
        menu("Notifications", R.drawable.ic_home_bell, new Intent(this, NotificationActivity.class));
        // signedInFor is resolved now, not at click time, so a signed-out user's Live Chat entry
        // holds the sign-up intent until the menu is rebuilt.
        menu("Live Chat", R.drawable.ic_home_chat, signedInFor(new Intent(this, ChatActivity.class)));
        menu("Watch Live", R.drawable.ic_home_live, new Intent(this, CheckforLive.class));
        menu("Send Video Message", R.drawable.ic_home_video, signedInFor(new Intent(this, SendVideoMessageActivity.class)));
        menu("Green Good Deeds", R.drawable.ic_home_deeds, new Intent(this, GreenGoodDeeds.class));
        menu("Cast Your Vote", R.drawable.circle_background_blue, signedInFor(new Intent(this, PollsAndSurveyActivity.class)));
        menu("Submit an Idea", R.drawable.circle_background_blue, signedInFor(new Intent(this, IdeaCategoryActivity.class)));
        menu("Know Your Booth", R.drawable.circle_background_blue, new Intent(this, KnowYourBoothActivity.class));
        menu("Search", R.drawable.circle_background_blue, new Intent(this, SearchActivity.class));
        // A null intent makes this group expand only. The social() calls must come right after it,
        // because each one attaches to whichever group was added last.
        menu("My Social Corner", R.drawable.circle_background_blue, null);
        social("Facebook", "FB");
        social("Twitter", "TWITTER");
        social("Instagram", "INSTAGRAM");
        social("YouTube", "YOUTUBE");
        menu("Recommended Apps", R.drawable.circle_background_blue, new Intent(this, RecommendedAppsActivity.class));
        menu("Share App", R.drawable.circle_background_blue, new Intent(this, ShareAppActivity.class));
        menu("Notification Settings", R.drawable.ic_home_bell, new Intent(this, AcitvityNotificationSetting.class));
        // A new adapter is built on the refreshed lists each time.
        menuList.setAdapter(new MenuExpandableListAdapter(this, menuTitles, menuIcons, menuChildren));
    }

    /**
     * Adding to titles and icons together keeps the two lists the same length.
     */
    private void menu(String title, int icon, Intent intent) {
        menuTitles.add(title);
        menuIcons.add(icon);
        screens.put(title, intent);
    }

    /**
     * For example, after menu("My Social Corner", ...), social("Facebook", "FB") creates that
     * group's child list, adds Facebook to it, and maps Facebook to SocialFeedsActivity with
     * SOCIAL_FLAG FB.
     */
    private void social(String title, String flag) {
        String group = menuTitles.get(menuTitles.size() - 1);
        if (!menuChildren.containsKey(group)) menuChildren.put(group, new ArrayList<String>());
        menuChildren.get(group).add(title);
        screens.put(title, new Intent(this, SocialFeedsActivity.class).putExtra("SOCIAL_FLAG", flag));
    }

    private boolean signedIn() {
        return PoliticianApplication.getApp().getSessionUtility().getAuthenticationStatus();
    }

    /**
     * When nobody is signed in, a screen that needs an account is swapped for the sign-up screen.
     */
    private Intent signedInFor(Intent intent) {
        return signedIn() ? intent : new Intent(this, SignUpActivity.class);
    }

    /** Opens the screen held under the title; false when it holds none (a group that only expands). */
    boolean open(String title) {
        // A title with no entry and a title mapped to null both give null here, so the click is
        // not consumed.
        Intent intent = screens.get(title);
        if (intent == null) return false;
        // The drawer is closed first so it is not left open when the user comes back.
        drawerLayout.closeDrawers();
        startActivity(intent);
        return true;
    }

    void loadHome() {
        // Without a connection no call is made; the offline layout shows, and its Try again button
        // calls this method again.
        if (!new ConnectionCheckUtility(this).isConnected()) {
            showNoConnection();
            return;
        }
        noConnectionLayout.setVisibility(View.GONE);
        // During pull to refresh the swipe indicator already spins, so the central progress bar is
        // shown only for other loads.
        if (!refreshLayout.isRefreshing()) progressBar.setVisibility(View.VISIBLE);
        // Seven is the number of calls enqueued below. Each HomeCallback calls finished() once, on
        // an answer or on a failure, so adding or removing a call here must change this count.
        pendingCalls = 7;
        final PoliticianApplication app = PoliticianApplication.getApp();
        endPoints.getDynamicIds().enqueue(new HomeCallback<DynamicIdModelResult>() {
            @Override
            void onData(DynamicIdModelResult result) {
                // The dynamic ids are only cached in the app; nothing on this screen shows them.
                app.setDynamicIdModel(result.getDynamicIdModel());
            }
        });
        endPoints.getHomeArticles("ACTIVITIES").enqueue(new HomeCallback<ActivityModelResult>() {
            @Override
            void onData(ActivityModelResult result) {
                ActivityListHomeAdapter adapter = new ActivityListHomeAdapter(result.getActivityModelList(), MainActivity.this);
                adapter.setCenterViewListener(MainActivity.this);
                // The adapter is kept for react(), which redraws it after a like or dislike.
                activitiesAdapter = show(activitiesLL, activitiesContainer, adapter);
            }
        });
        endPoints.getHomeArticles("NEWS").enqueue(new HomeCallback<ActivityModelResult>() {
            @Override
            void onData(ActivityModelResult result) {
                NewsAboutMeAdapter adapter = new NewsAboutMeAdapter(result.getActivityModelList(), MainActivity.this);
                adapter.setNewsAboutMeListener(MainActivity.this);
                newsAdapter = show(newLL, newsAboutMeContainer, adapter);
            }
        });
        endPoints.getHomeVideoList().enqueue(new HomeCallback<VideoModelListResult>() {
            @Override
            void onData(VideoModelListResult result) {
                // The result is cached so DMLVideoListActivity can list the memories later without
                // a call of its own.
                app.setVideoModelListResult(result);
                VideoModelList videos = result.getVideoModelList();
                // One answer fills three sections, people speak, good samaritans and memories, and
                // each is hidden when its list is empty.
                show(peopleLL, peopleSpeakContainer, new VideoListAdapter(videos.getVideoModelListPeopleSpeak(), MainActivity.this, false, false));
                show(goodSMRLL, goodSamartiansContainer, new VideoListAdapter(videos.getVideoModelListSamartians(), MainActivity.this, true, false));
                show(memoriesLL, memoriesContainer, new VideoListAdapter(videos.getVideoModelListMemories(), MainActivity.this, false, true));
            }
        });
        // Signed-in users get the authenticated good deeds call and others the plain one, both
        // with the saved localization.
        String localization = app.getSessionUtility().getLocalization();
        (signedIn() ? endPoints.goodDeedAuthenticated(localization, "0", "5") : endPoints.goodDeedNotAuthenticated(localization, "0", "5"))
                .enqueue(new HomeCallback<GreenGoodDeedsModelResult>() {
                    @Override
                    void onData(GreenGoodDeedsModelResult result) {
                        app.setGoodDeedsModelResult(result);
                        // The page count is reset to 0 together with the new result, which the app
                        // also caches.
                        app.setPageCount(0);
                        GreenGoodDeedsAdapterHome adapter = new GreenGoodDeedsAdapterHome(result.getGreenGoodDeedsModels(), MainActivity.this);
                        adapter.setGoodDeedsListener(MainActivity.this);
                        goodDeedsAdapter = show(goodDeedLL, greenGoodContainer, adapter);
                    }
                });
        endPoints.getJingles().enqueue(new HomeCallback<LoadMoreDataModelResult>() {
            @Override
            void onData(LoadMoreDataModelResult result) {
                // The jingles are kept so View all can play them without another call.
                jingles = result.getArticleSectionCategoryChildListModelList();
                show(jinglesll, jinglesContainer, new JinglesAdapter(MainActivity.this, jingles));
            }
        });
        endPoints.getInitiatives().enqueue(new HomeCallback<JoinIntiativeModelResult>() {
            @Override
            void onData(JoinIntiativeModelResult result) {
                ConcludedInitiativeAdapter adapter = new ConcludedInitiativeAdapter(MainActivity.this, result.getJoinInitiativeModel().getInitiativeModelConcludedList());
                adapter.setTakePledgeListenerConcluded(MainActivity.this);
                show(initiativeLL, initiativeContainer, adapter);
            }
        });
    }

    private void showNoConnection() {
        // Both indicators are stopped here directly, because on the offline path no call runs and
        // finished() is never reached.
        refreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        noConnectionLayout.setVisibility(View.VISIBLE);
    }

    /** A section is shown only when it has something to show. */
    private RecyclerView.Adapter show(LinearLayout section, RecyclerView container, RecyclerView.Adapter adapter) {
        // Visibility follows the item count; for example, an empty jingles list hides jinglesll.
        // The adapter is returned so callers can keep it for later redraws.
        container.setAdapter(adapter);
        section.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        return adapter;
    }

    /** One of the home's calls: a good answer fills its section, a server error shows its message, no answer the offline state. */
    abstract class HomeCallback<T extends BaseModel> implements Callback<T> {
        /**
         * Runs only for a body whose status is true, and each subclass fills its section from that
         * body.
         */
        abstract void onData(T result);

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // A missing body, or one with a false status, goes to handleError, which shows the
            // server's message if the error body has one. Either way finished() counts the call
            // off.
            if (response.body() != null && response.body().isStatus()) onData(response.body());
            else handleError(response);
            finished();
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // A failure on any one call shows the offline layout over the home, even if the other
            // calls have answered.
            t.printStackTrace();
            showNoConnection();
            finished();
        }
    }

    private void finished() {
        // For example, with seven calls out, the first six answers bring the count down to 6, 5
        // and so on to 1 and return early. The seventh brings it to 0 and stops both indicators.
        if (--pendingCalls > 0) return;
        progressBar.setVisibility(View.GONE);
        refreshLayout.setRefreshing(false);
    }

    /** The strip: its first item is the "tap to know more" sign, then a group of tabbed pages each. */
    private void page(String title, String group) {
        // The title goes into both the strip and screens, so a tap on it reaches open() with the
        // same text.
        headerItems.add(new Home(title));
        screens.put(title, new Intent(this, MyBlogActivity.class).putExtra("GROUP", group));
    }

    private void playAllJingles() {
        ArrayList<String> ids = new ArrayList<>(), titles = new ArrayList<>();
        for (ArticleSectionCategoryChildListModel jingle : jingles) {
            // Only jingles flagged 1 as YouTube are kept. For YouTube A, other B and YouTube C,
            // the lists become ids A and C with their titles, and playing starts at A, position 0.
            if (jingle.getIsYoutube() != 1) continue;
            ids.add(jingle.getYoutubeId());
            titles.add(jingle.getTitle());
        }
        // When no jingle is a YouTube one, nothing starts.
        if (ids.isEmpty()) return;
        startActivity(new Intent(this, YoutubeFullScreenActivity.class).putExtra("Title", titles.get(0)).putExtra("youTubeID", ids.get(0))
                .putStringArrayListExtra("VIDEO_LIST", ids).putStringArrayListExtra("VIDEO_LIST_TITLE", titles).putExtra("VIDEO_POSITION", 0));
    }

    @Override
    public void onHeaderIconClick(View view, Home home, int position) {
        // Tapping Tap to know more finds no entry in screens, so nothing opens.
        open(home.getViewTitle());
    }

    @Override
    public void onFooterIconClick(View view, HomeFooterModel homeFooterModel, int position) {
        open(homeFooterModel.getViewTitle());
    }

    @Override
    public void onActivityCardClick(View view, ActivityModel activityModel, int position) {
        // Video cards open a player: YouTube videos by id, others by URL. All other cards open the
        // detail view with the excerpt as content and two colors given as hex strings.
        if (activityModel.isVideo()) {
            startActivity(activityModel.isYoutubeVideo()
                    ? new Intent(this, YoutubeFullScreenActivity.class).putExtra("Title", activityModel.getTitle()).putExtra("youTubeID", activityModel.getVideoUrl())
                    : new Intent(this, URLVideoPlayerActivity.class).putExtra("Title", activityModel.getTitle()).putExtra("VIDEO_URL", activityModel.getVideoUrl()));
            return;
        }
        startActivity(new Intent(this, MyActivityDetailView.class)
                .putExtra("HEADER_TITLE", activityModel.getTitle())
                .putExtra("CONTENT", activityModel.getExcerpt())
                .putExtra("CONTENT_DATE", activityModel.getPublishedAtFormatted())
                .putExtra("HEADER_IMAGE", activityModel.getImageUrl())
                .putExtra("SHOWACTIONBAR", true)
                .putExtra("HeaderFontColor", color(R.color.white))
                .putExtra("HeaderBackgroundColor", color(R.color.colorPrimary)));
    }

    private String color(int id) {
        // Masking with 0xFFFFFF drops the alpha byte, so a color of 0xFF112233 becomes "#112233".
        return String.format("#%06X", 0xFFFFFF & getResources().getColor(id));
    }

    @Override
    public void onActivityLike(View view, ActivityModel activityModel, int position) {
        // A like always sends 1 and a dislike -1, and the activities adapter is redrawn after the
        // answer.
        react(activityModel, 1, activitiesAdapter);
    }

    @Override
    public void onActivityDislike(View view, ActivityModel activityModel, int position) {
        react(activityModel, -1, activitiesAdapter);
    }

    @Override
    public void onActivityShare(View view, ActivityModel activityModel, int position) {
        share(activityModel.getTitle(), activityModel.getTitle() + "\n" + activityModel.getSharableUrl());
    }

    @Override
    public void onNewsCardClick(View view, ActivityModel activityModel, int position) {
        // The news page opens in ChatViewActivity, which reads these Title and WebURL extras.
        startActivity(new Intent(this, ChatViewActivity.class).putExtra("Title", activityModel.getTitle()).putExtra("WebURL", activityModel.getWebViewUrl()));
    }

    @Override
    public void onNewsCardShare(View view, ActivityModel activityModel, int position) {
        // Sharing a news card sends the same title-and-link text as an activity card.
        onActivityShare(view, activityModel, position);
    }

    @Override
    public void onNewsCardLike(View view, ActivityModel activityModel, int position) {
        // A news like toggles: a card at reaction 1 sends 0, and any other card sends 1.
        // Signed-out users are sent to sign up instead.
        if (signedIn()) react(activityModel, activityModel.getUserReaction() == 1 ? 0 : 1, newsAdapter);
        else startActivity(new Intent(this, SignUpActivity.class));
    }

    /** Sends the user's reaction to the card's article and shows the counts the server answers. */
    private void react(final ActivityModel activityModel, int reaction, final RecyclerView.Adapter adapter) {
        // The article id is sent as a string.
        endPoints.setArticleReaction(String.valueOf(activityModel.getId()), reaction).enqueue(new Callback<ArticleModelResult>() {
            @Override
            public void onResponse(Call<ArticleModelResult> call, Response<ArticleModelResult> response) {
                // Without a body, the error message is shown and the card keeps its local counts.
                if (response.body() == null) {
                    handleError(response);
                } else {
                    // On success, the server's likes, dislikes and user reaction replace the
                    // card's own, so the row shows the server's counts.
                    activityModel.setLikes(response.body().getArticleStructureModel().getLikes());
                    activityModel.setDislikes(response.body().getArticleStructureModel().getDislikes());
                    activityModel.setUserReaction(response.body().getArticleStructureModel().getUserReaction());
                }
                // The row is redrawn whether the answer had a body or not, and on failure too.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<ArticleModelResult> call, Throwable t) {
                t.printStackTrace();
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onGoodDeedsRecommend(View view, final GreenGoodDeedsModel greenGoodDeedsModel, int position) {
        // Signed-out users are sent to sign up, and nothing is sent to the server.
        if (!signedIn()) {
            startActivity(new Intent(this, SignUpActivity.class));
            return;
        }
        // The status flips locally before the call, 1 to 0 and anything else to 1, and the row
        // redraws at once. The answer is never applied, so a failed or rejected call leaves the
        // flipped status in place.
        greenGoodDeedsModel.setRecommendationStatus(greenGoodDeedsModel.getRecommendationStatus() == 1 ? 0 : 1);
        goodDeedsAdapter.notifyDataSetChanged();
        endPoints.goodDeedRecommend(greenGoodDeedsModel.getId(), greenGoodDeedsModel.getRecommendationStatus()).enqueue(new Callback<GreenGoodDeedsModelResult>() {
            @Override
            public void onResponse(Call<GreenGoodDeedsModelResult> call, Response<GreenGoodDeedsModelResult> response) {
                if (response.body() == null) handleError(response);
            }

            @Override
            public void onFailure(Call<GreenGoodDeedsModelResult> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onGoodDeedsShare(View view, GreenGoodDeedsModel greenGoodDeedsModel, int position) {
        // The shared text is the deed's content, a line break, then its share URL.
        share(greenGoodDeedsModel.getTitle(), greenGoodDeedsModel.getContent() + "\n" + greenGoodDeedsModel.getShareUrl());
    }

    @Override
    public void takePledgeConcluded(View view, JoinInitiativeModelConcluded initiative, int position) {
        // For an initiative titled Clean Streets with 12 volunteers, the text reads "Clean
        // Streets: 12 volunteers joined".
        share(initiative.getTitle(), initiative.getTitle() + ": " + initiative.getVolunteersCount() + " volunteers joined");
    }

    private void share(String subject, String text) {
        // The subject and text travel as plain-text extras, and the chooser asks the user to pick
        // the app each time.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(intent, "Share using:"));
    }
}
