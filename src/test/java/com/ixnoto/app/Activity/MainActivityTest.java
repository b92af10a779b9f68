/*
 * Drives the home screen under Robolectric against the test server that AppTest starts for the
 * class, checking that each section fills from the server, that some answers are kept on the
 * application object, and where taps on cards, chips, menu items and the footer lead. home builds
 * the screen and waits until its pendingCalls field is zero, the point at which the tests expect
 * every section filled; tap clicks a row or a view inside it and returns the intent that click
 * started. Several tests check a tap signed out, then call signIn and rebuild the screen so it
 * reads the new session.
 */
package com.ixnoto.app.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnoto.app.AppTest;
import com.ixnoto.app.R;
import com.ixnoto.app.model.ActivityModel;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTest {
    static MainActivity home(Intent intent) throws Exception {
        final MainActivity home = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Network answers reach the screen through the main looper, so await keeps idling it;
        // asserting any earlier would find sections still empty.
        await(() -> home.pendingCalls == 0);
        return home;
    }

    /**
     * Clicks the row at that position when id is 0, or the view with that id inside it, and
     * returns the next started intent, which is null if nothing started.
     */
    static Intent tap(MainActivity home, RecyclerView list, int row, int id) {
        // Only rows the layout manager has laid out are found; any other position gives null and a
        // NullPointerException.
        View item = list.getLayoutManager().findViewByPosition(row);
        (id == 0 ? item : item.findViewById(id)).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void eachSectionIsFilledFromTheServerAndCachedForTheOtherScreens() throws Exception {
        MainActivity home = home(null);
        assertEquals(View.GONE, home.progressBar.getVisibility());
        // Each count is what the server's data gives for that section, so changing that data
        // changes these numbers.
        assertEquals(7, home.headerContainer.getAdapter().getItemCount());
        assertEquals(2, home.activitiesContainer.getAdapter().getItemCount());
        assertEquals(2, home.newsAboutMeContainer.getAdapter().getItemCount());
        assertEquals(2, home.peopleSpeakContainer.getAdapter().getItemCount());
        assertEquals(1, home.goodSamartiansContainer.getAdapter().getItemCount());
        assertEquals(2, home.memoriesContainer.getAdapter().getItemCount());
        assertEquals(5, home.greenGoodContainer.getAdapter().getItemCount());
        assertEquals(2, home.jinglesContainer.getAdapter().getItemCount());
        assertEquals(2, home.initiativeContainer.getAdapter().getItemCount());
        assertEquals(5, home.footerContainer.getAdapter().getItemCount());
        for (View section : new View[]{home.activitiesLL, home.newLL, home.peopleLL, home.goodSMRLL, home.memoriesLL, home.goodDeedLL, home.jinglesll, home.initiativeLL}) {
            assertEquals(View.VISIBLE, section.getVisibility());
        }
        // Loading also leaves results on the application object, holding the same two memories and
        // five good deeds the lists show.
        assertEquals(156, app().getDynamicIdModel().getNEWS());
        assertEquals(2, app().getVideoModelListResult().getVideoModelList().getVideoModelListMemories().size());
        assertEquals(5, app().getGoodDeedsModelResult().getGreenGoodDeedsModels().size());
        assertEquals(0, app().getPageCount());
    }

    @Test
    public void aCardsLikeOpensSignUpWhenSignedOutAndIsSentWhenSignedIn() throws Exception {
        MainActivity home = home(null);
        // Signed out, the like button starts sign-up instead of sending a reaction.
        assertEquals(SignUpActivity.class.getName(), tap(home, home.activitiesContainer, 0, R.id.like_ll).getComponent().getClassName());

        signIn("Ravi", "9811111111", "secret1");
        // Rebuilt after signIn so the new screen reads the signed-in session.
        home = home(null);
        // Holds the adapter's own model object, which the like updates in place, so the waits
        // below poll it directly.
        final ActivityModel card = ((com.ixnoto.app.Adapter.ActivityListHomeAdapter) home.activitiesContainer.getAdapter()).activityModelsList.get(0);
        tap(home, home.activitiesContainer, 0, R.id.like_ll);
        await(() -> card.getLikes() == 1 && card.getUserReaction() == 1);
        // The first row of the shared reactions table, naming the first card's article id.
        JsonElement row = server.table("reactions").get(0);
        assertEquals(701, row.getAsJsonObject().get("articleId").getAsInt());
        assertEquals(1, row.getAsJsonObject().get("reaction").getAsInt());

        tap(home, home.activitiesContainer, 0, R.id.dislike_icon);
        // Disliking after a like takes the like back: likes return to 0 while dislikes reach 1.
        await(() -> card.getLikes() == 0 && card.getDislikes() == 1);
    }

    @Test
    public void aCardOpensItsDetailOrPlaysItsVideoAndNewsItsPage() throws Exception {
        MainActivity home = home(null);
        // The first card opens the text detail while the second opens the full-screen video
        // player, depending on each card's data.
        Intent detail = tap(home, home.activitiesContainer, 0, R.id.activity_layout);
        assertEquals("Cleaning the river ghats", detail.getStringExtra("HEADER_TITLE"));
        MyActivityDetailView view = Robolectric.buildActivity(MyActivityDetailView.class, detail).setup().get();
        assertEquals("Two hundred volunteers cleared the ghats on Sunday morning.", ((android.widget.TextView) view.findViewById(R.id.activity_content_view)).getText().toString());
        Intent video = tap(home, home.activitiesContainer, 1, R.id.activity_layout);
        assertEquals(YoutubeFullScreenActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("dQw4w9WgXcQ", video.getStringExtra("youTubeID"));
        Intent news = tap(home, home.newsAboutMeContainer, 0, R.id.activity_layout);
        assertEquals(ChatViewActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("https://news.example/ward-12-library", news.getStringExtra("WebURL"));
        // Share starts a chooser, so the send intent sits inside EXTRA_INTENT and its text ends
        // with the news page's URL.
        Intent share = tap(home, home.newsAboutMeContainer, 0, R.id.share_ll);
        assertTrue(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).endsWith("https://news.example/ward-12-library"));
    }

    @Test
    public void withNoConnectionTryAgainLoadsTheHome() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The active network is saved, then cleared so the screen sees no connection, and put back
        // before Try again.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Built without waiting: with no connection the screen shows its no-connection layout and
        // leaves the news list without an adapter.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, home.noConnectionLayout.getVisibility());
        assertEquals(null, home.newsAboutMeContainer.getAdapter());

        // Restored before the click, so Try again finds a connection and loads the sections.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        home.tryAgain.performClick();
        final MainActivity loaded = home;
        // Waits on the same screen, since Try again loads into it rather than starting a new one.
        await(() -> loaded.pendingCalls == 0);
        assertEquals(View.GONE, home.noConnectionLayout.getVisibility());
        assertEquals(2, home.newsAboutMeContainer.getAdapter().getItemCount());
    }

    @Test
    public void memoriesViewAllListsThemAndARowOpensTheVideo() throws Exception {
        MainActivity home = home(null);
        home.memoriesViewAll.performClick();
        Intent all = shadowOf(home).getNextStartedActivity();
        DMLVideoListActivity memories = Robolectric.buildActivity(DMLVideoListActivity.class, all).setup().get();
        RecyclerView list = (RecyclerView) memories.findViewById(R.id.dml_video_list);
        // Checked straight after setup with no await, so the rows must not wait on a network
        // answer.
        assertEquals(2, list.getAdapter().getItemCount());
        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.tap_to_know_ll).performClick();
        Intent video = shadowOf(memories).getNextStartedActivity();
        assertEquals(43, video.getIntExtra("VIDEO_ID", 0));
        assertTrue(video.getBooleanExtra("FROM_MEMORIES", false));
    }

    @Test
    public void aGoodDeedOpensThePagerAndItsRecommendNeedsAnAccount() throws Exception {
        MainActivity home = home(null);
        // Tapping the row itself, id 0, opens the pager at that deed: row 2 gives POSITION 2.
        Intent pager = tap(home, home.greenGoodContainer, 2, 0);
        assertEquals(VerticallyPageAdapterActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals(2, pager.getIntExtra("POSITION", -1));
        // On a good deed the like button recommends it, and signed out it too leads to sign-up.
        assertEquals(SignUpActivity.class.getName(), tap(home, home.greenGoodContainer, 0, R.id.like_ll).getComponent().getClassName());

        signIn("Meena", "9822222222", "secret1");
        home = home(null);
        tap(home, home.greenGoodContainer, 0, R.id.like_ll);
        // The shared table is expected to hold only this one recommendation, the first deed's.
        await(() -> server.table("recommendations").size() == 1);
        assertEquals(1, server.table("recommendations").get(0).getAsJsonObject().get("deedId").getAsInt());
    }

    @Test
    public void theMenuStripAndFooterOpenTheirScreens() throws Exception {
        MainActivity home = home(null);
        home.menuList.performItemClick(null, 0, 0);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(SignUpActivity.class.getName(), tap(home, home.footerContainer, 0, 0).getComponent().getClassName());
        // open takes a menu title; Cast Your Vote leads to sign-up here and to the polls after
        // signIn.
        home.open("Cast Your Vote");
        assertEquals(SignUpActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        Intent page = tap(home, home.headerContainer, 2, R.id.tap_to_know_ll);
        assertEquals(MyBlogActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("VISION", page.getStringExtra("GROUP"));

        int social = home.menuTitles.indexOf("My Social Corner");
        home.menuList.expandGroup(social);
        // performItemClick takes a flat position: with the groups before it collapsed, the group
        // sits at its own index and its children follow, so if social is 5 then 6 is its first
        // child and 7, social + 2, its second, the Twitter feed.
        home.menuList.performItemClick(null, social + 2, 0);
        Intent twitter = shadowOf(home).getNextStartedActivity();
        assertEquals(SocialFeedsActivity.class.getName(), twitter.getComponent().getClassName());
        assertEquals("TWITTER", twitter.getStringExtra("SOCIAL_FLAG"));

        signIn("Asha", "9833333333", "secret1");
        home = home(null);
        // The same entries after signIn: item 0 now opens the profile, footer row 0 the chat and
        // the vote entry the polls.
        home.menuList.performItemClick(null, 0, 0);
        assertEquals(MyProfileActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(ChatActivity.class.getName(), tap(home, home.footerContainer, 0, 0).getComponent().getClassName());
        home.open("Cast Your Vote");
        assertEquals(PollsAndSurveyActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aHeaderChipBoundForAnotherPageShowsItAndAVideoWithoutItsUploaderOpensItsDetail() throws Exception {
        MainActivity home = home(null);
        RecyclerView.Adapter header = home.headerContainer.getAdapter();
        // A fresh holder of view type 0, bound by hand outside the list's own layout.
        RecyclerView.ViewHolder chip = header.createViewHolder(home.headerContainer, 0);
        header.bindViewHolder(chip, 0);
        // Rebinding the same holder from position 0 to 2 reuses it as recycling would; the slider
        // view must then be invisible.
        header.bindViewHolder(chip, 2);
        assertEquals(View.INVISIBLE, chip.itemView.findViewById(R.id.slider_view).getVisibility());
        header.bindViewHolder(chip, 0);
        // Clears intents left from loading, so the null check below sees only this tap.
        shadowOf(home).clearNextStartedActivities();
        chip.itemView.findViewById(R.id.tap_to_know_ll).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());

        JsonObject video = server.table("videos").get(1).getAsJsonObject();
        JsonElement uploader = video.remove("user");
        try {
            home = home(null);
            // Without its uploader the video row still opens its detail with video id 43.
            assertEquals(43, tap(home, home.peopleSpeakContainer, 1, R.id.tap_to_know_ll).getIntExtra("VIDEO_ID", 0));
        } finally {
            // Put back in finally because all tests in the class share the server and its tables;
            // otherwise a failure above would leave the video without its uploader for later
            // tests.
            video.add("user", uploader);
        }
    }
}
