/*
 * Robolectric tests for the article screens. These screens load an article's sections from the
 * server, page through each section's items, and open albums, slideshows, videos and share intents
 * when tapped. Helpers open a page for an article id, find a section's list by its position, and
 * count a section's rows in the server's sectionItems table, so each wait can compare against the
 * full total. Some tests add rows to the server tables to reach paging or playlist cases. The
 * sections helper builds a separate adapter to check that a view handed back from one section is
 * rebuilt for the section it is given to.
 */
package com.ixnoto.app.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixnoto.app.Adapter.ExpandableDynamicViewAdapter;
import com.ixnoto.app.Adapter.JinglesAdapter;
import com.ixnoto.app.AppTest;
import com.ixnoto.app.R;
import com.ixnoto.app.model.ArticleModels.ArticleSectionCategoryChildListModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.List;

public class ArticlePagesTest extends AppTest {

    /**
     * Points the intent at the requested class and runs setup, so the page's views exist and its
     * first requests have started when it returns.
     */
    static <T extends MyPeopleActivity> T open(Class<T> page, Intent intent) {
        return Robolectric.buildActivity(page, intent.setClass(app(), page)).setup().get();
    }

    /**
     * Supplies the extras the article screens read: a fixed title and the article id as a string.
     */
    static Intent article(String id) {
        return new Intent().putExtra("Title", "Article").putExtra("ArticleId", id);
    }

    /**
     * Sections are added in pairs, a header followed by its body, so section n's body is child
     * 2n+1; for example, section 1 is child 3. It waits for that child because sections are added
     * only after the reply arrives.
     */
    static RecyclerView sectionList(MyPeopleActivity page, int section) throws Exception {
        LinearLayout sections = page.findViewById(R.id.article_sections);
        await(() -> sections.getChildCount() > 2 * section + 1);
        return sections.getChildAt(2 * section + 1).findViewById(R.id.dynamic_video_image_container);
    }

    /**
     * Counts the server rows with the given section id, which is the total a fully paged list
     * should show.
     */
    static int itemsOfSection(int sectionId) {
        int count = 0;
        for (JsonElement item : server.table("sectionItems")) {
            if (item.getAsJsonObject().get("sectionId").getAsInt() == sectionId) count++;
        }
        return count;
    }

    @Test
    public void articleWithGridAndAlbumSectionsPagesToTheEndAndAnAlbumOpensTheSlideshowAtTheTappedImage() throws Exception {
        MyPeopleActivity page = open(MyPeopleActivity.class, article("1"));
        RecyclerView grid = sectionList(page, 0);
        View gridProgress = ((View) grid.getParent()).findViewById(R.id.progress_bar);
        // Waiting for the full count with the progress bar gone shows that every page was fetched
        // and loading has ended.
        await(() -> grid.getChildCount() == itemsOfSection(1) && gridProgress.getVisibility() == View.GONE);
        assertEquals("Our vision for the city", page.introductionTitleTV.getText().toString());
        LinearLayout sections = page.findViewById(R.id.article_sections);
        assertEquals("Photo albums", ((TextView) sections.getChildAt(2).findViewById(R.id.section_heading_tv)).getText().toString());

        // Tapping the first album in section 1 opens it as its own article, with id 201.
        sectionList(page, 1).getChildAt(0).performClick();
        Intent albumIntent = shadowOf(app()).getNextStartedActivity();
        assertEquals("201", albumIntent.getStringExtra("ArticleId"));
        MyPeopleActivity album = open(MyPeopleActivity.class, albumIntent);
        RecyclerView photos = sectionList(album, 0);
        await(() -> photos.getChildCount() == itemsOfSection(3));
        photos.getChildAt(2).performClick();
        // idle runs the work posted to the main thread so the slideshow is shown. Tapping the
        // third photo gives position 2 and the one-based label "3 of 4".
        shadowOf(Looper.getMainLooper()).idle();
        MediaViewersTest.SlideshowShown slideshow = new MediaViewersTest.SlideshowShown(album);
        assertEquals(2, slideshow.position);
        assertEquals("3 of 4", slideshow.count);
    }

    @Test
    public void signedInReaderLikesDislikesSharesAndReadsTheTitleInHindi() throws Exception {
        // Signing in means reactions go to the server instead of redirecting to sign-up.
        signIn("Ravi", "9822222222", "secret1");
        MyPeopleActivity page = open(MyPeopleActivity.class, article("1"));
        await(() -> page.article != null);
        page.likeLL.performClick();
        // A like sets the reaction and the like count to 1. A dislike then replaces it, so there
        // are 0 likes and 1 dislike.
        await(() -> page.article.getUserReaction() == 1 && page.article.getLikes() == 1);
        page.disLikeIcon.performClick();
        await(() -> page.article.getUserReaction() == -1 && page.article.getLikes() == 0 && page.article.getDislikes() == 1);

        page.shareLL.performClick();
        // The share opens a chooser. The share intent itself is its EXTRA_INTENT extra, and its
        // text must end with the article link.
        Intent share = shadowOf(app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://campaign-app.example/articles/1"));

        // The language toggle hides the English title and shows the Hindi one.
        page.hindiEnglishChangerTV.performClick();
        assertEquals(View.GONE, page.introductionTitleTV.getVisibility());
        assertEquals(View.VISIBLE, page.introductionTitleTVHindi.getVisibility());
        assertEquals("शहर के लिए हमारा सपना", page.introductionTitleTVHindi.getText().toString());
    }

    @Test
    public void readerWhoIsNotSignedInIsSentToSignUpAndAnUnknownArticleShowsTheServersMessage() throws Exception {
        MyPeopleActivity page = open(MyPeopleActivity.class, article("1"));
        await(() -> page.article != null);
        // Without a session, a tap on like sends the reader to sign-up.
        page.likeLL.performClick();
        assertEquals(SignUpActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        // Article 999 has no row, so the server's not-found message appears as a toast.
        open(MyPeopleActivity.class, article("999"));
        await(() -> "Article 999 not found".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void listItemOpensTheRecyclerViewPageWhichPagesItsSectionAndArticleVideosPlay() throws Exception {
        MyPeopleActivity page = open(MyPeopleActivity.class, article("101"));
        RecyclerView list = sectionList(page, 0);
        await(() -> list.getChildCount() == 1);
        // The article's own player passes its video id under youTubeID.
        page.playerLayout.performClick();
        assertEquals("dQw4w9WgXcQ", shadowOf(app()).getNextStartedActivity().getStringExtra("youTubeID"));

        list.getChildAt(0).performClick();
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(MyPeopleActvityOptimized.class.getName(), intent.getComponent().getClassName());
        MyPeopleActvityOptimized optimized = open(MyPeopleActvityOptimized.class, intent);
        // The wait needs isListEmpty to be true and every row with sectionId 6 to be in the grid.
        await(() -> optimized.isListEmpty && optimized.dynamicGridView.getChildCount() == itemsOfSection(6));
        assertEquals(View.VISIBLE, optimized.gridViewHeaderLeft.getVisibility());
        assertEquals("Read next", optimized.sectionHeadingTVleft.getText().toString());
        assertEquals(View.GONE, optimized.paginatedProgress.getVisibility());

        // The local player passes the direct media URL under VIDEO_URL.
        optimized.localLLPlayer.performClick();
        assertEquals("https://media.campaign-app.example/a103.mp4", shadowOf(app()).getNextStartedActivity().getStringExtra("VIDEO_URL"));
    }

    @Test
    public void jingleFromTheHomeListPlaysInItsPlayer() throws Exception {
        // execute() makes the request synchronously, so the items are ready before the adapter is
        // built.
        List<ArticleSectionCategoryChildListModel> jingles = app().getEndPoints().loadMoreData("8", "0").execute().body()
                .getArticleSectionCategoryChildListModelList();
        RecyclerView list = new RecyclerView(app());
        list.setLayoutManager(new LinearLayoutManager(app()));
        list.setAdapter(new JinglesAdapter(app(), jingles));
        // A detached RecyclerView creates no rows until it is measured and laid out, so this 1080
        // by 1920 pass makes the rows that are clicked below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // The first jingle opens the web player, whose loaded HTML must contain the video id. The
        // second opens the URL player with the audio address.
        list.getChildAt(0).performClick();
        YoutubeFullScreenActivity youTube = Robolectric.buildActivity(YoutubeFullScreenActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        assertTrue(shadowOf(youTube.webView).getLastLoadDataWithBaseURL().data.contains("videoId:'dQw4w9WgXcQ'"));
        assertEquals("Campaign song", youTube.titleTV.getText().toString());

        list.getChildAt(1).performClick();
        URLVideoPlayerActivity player = Robolectric.buildActivity(URLVideoPlayerActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        assertEquals("https://media.campaign-app.example/jingle1.mp3", shadowOf(player.videoView).getVideoURIString());
    }

    /** A new adapter over the page's sections, for handing its views back as a list does. */
    static ExpandableDynamicViewAdapter sections(MyPeopleActivity page) throws Exception {
        // Waits for the article, because the adapter is built from its section list.
        await(() -> page.article != null);
        return new ExpandableDynamicViewAdapter(page, page.article.getArticleSectionListModelList(), null, new HashMap<>(), page.article, null);
    }

    @Test
    public void aHeaderOrSectionHandedBackForAnotherSectionIsMadeForItAndEachSectionPagesOnItsOwn() throws Exception {
        MyPeopleActivity page = open(MyPeopleActivity.class, article("1"));
        ExpandableDynamicViewAdapter adapter = sections(page);
        LinearLayout parent = new LinearLayout(page);
        // The header made for group 0 is handed back as the view for group 1, and it must come
        // back showing group 1's heading.
        View header = adapter.getGroupView(1, true, adapter.getGroupView(0, true, null, parent), parent);
        assertEquals("Photo albums", ((TextView) header.findViewById(R.id.section_heading_tv)).getText().toString());
        // In the same way, section 0's body handed back for section 1 must hold section 1's single
        // album.
        View albums = adapter.getChildView(1, 0, true, adapter.getChildView(0, 0, true, null, parent), parent);
        assertEquals(1, ((RecyclerView) albums.findViewById(R.id.dynamic_video_image_container)).getAdapter().getItemCount());

        View albumsProgress = albums.findViewById(R.id.progress_bar);
        // Laying out the view starts its first page load, so the progress bar shows while the load
        // runs and is gone once it finishes.
        PollsAndSurveyActivityTest.layout(albums);
        assertEquals(View.VISIBLE, albumsProgress.getVisibility());
        await(() -> albumsProgress.getVisibility() == View.GONE);
        // A body made fresh for section 0 pages on its own until it holds every row with sectionId
        // 1.
        View work = adapter.getChildView(0, 0, true, null, parent);
        PollsAndSurveyActivityTest.layout(work);
        RecyclerView workList = work.findViewById(R.id.dynamic_video_image_container);
        await(() -> workList.getAdapter().getItemCount() == itemsOfSection(1));
    }

    @Test
    public void theOneRowGridAsksForOnePageAtATimeAndARowHandedBackShowsItsOwnItem() throws Exception {
        // Adds a third row to section 5 so the one-row grid has another page to fetch. The finally
        // block removes it so later tests see the usual table.
        JsonObject more = new JsonParser().parse("{\"sectionId\": 5, \"id\": 503, \"type\": \"image\", \"title\": \"Tea after the meeting\","
                + " \"imageUrl\": \"https://img.campaign-app.example/p503.jpg\"}").getAsJsonObject();
        server.table("sectionItems").add(more);
        try {
            MyPeopleActivity page = open(MyPeopleActivity.class, article("101"));
            View highlights = sections(page).getChildView(1, 0, true, null, new LinearLayout(page));
            GridView grid = highlights.findViewById(R.id.dynamic_video_image_container_two);
            // The view for row 0 is handed back for row 1, which must show row 1's own
            // description.
            View second = grid.getAdapter().getView(1, grid.getAdapter().getView(0, null, grid), grid);
            assertEquals("Questions from the floor", ((TextView) second.findViewById(R.id.description)).getText().toString());

            // The listener is read from AbsListView's private mOnScrollListener field. A touch
            // scroll followed by a fling is what asks for the next page.
            AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(grid, "mOnScrollListener");
            scroll.onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
            scroll.onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_FLING);
            await(() -> grid.getAdapter().getCount() > 2);
            // After the count passes 2, a pause and an idle let any extra requests finish. The
            // count must then be exactly 3, which shows that only one page was requested.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(3, grid.getAdapter().getCount());
        } finally {
            server.table("sectionItems").remove(more);
        }
    }

    @Test
    public void aVideoTappedBeforeAnyFurtherPagePlaysWithTheSectionAsItsPlaylist() throws Exception {
        // Copies article 201 as article 990 with section id 99 and adds a video item to the
        // section's first-page data, so the list holds four items before any further page is
        // loaded.
        JsonObject clips = null;
        for (JsonElement a : server.table("articles")) {
            if (a.getAsJsonObject().get("id").getAsInt() == 201) clips = a.getAsJsonObject().deepCopy();
        }
        clips.addProperty("id", 990);
        JsonObject section = clips.getAsJsonArray("articleSections").get(0).getAsJsonObject();
        section.addProperty("id", 99);
        section.getAsJsonObject("section").getAsJsonArray("data").add(new JsonParser().parse(
                "{\"id\": 992, \"type\": \"video\", \"title\": \"Rally\", \"isYoutube\": 1, \"youtubeId\": \"dQw4w9WgXcQ\"}"));
        server.table("articles").add(clips);
        MyPeopleActivity page = open(MyPeopleActivity.class, article("990"));
        RecyclerView clipList = sectionList(page, 0);
        View progress = ((View) clipList.getParent()).findViewById(R.id.progress_bar);
        await(() -> clipList.getChildCount() == 4 && progress.getVisibility() == View.GONE);
        // The tapped fourth item opens at position 3, with the section's items as the playlist and
        // its id and title at index 3 of the two lists.
        clipList.getChildAt(3).performClick();
        Intent video = shadowOf(app()).getNextStartedActivity();
        assertEquals(3, video.getIntExtra("VIDEO_POSITION", 0));
        assertEquals("dQw4w9WgXcQ", video.getStringArrayListExtra("VIDEO_LIST").get(3));
        assertEquals("Rally", video.getStringArrayListExtra("VIDEO_LIST_TITLE").get(3));
    }
}
