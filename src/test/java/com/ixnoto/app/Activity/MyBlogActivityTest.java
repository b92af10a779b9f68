/*
 * Robolectric tests for the article screen, which shows a set of article tabs chosen by the GROUP
 * extra. Before each test the home ids for blog, news, press and interviews are set on the
 * application, and some groups take their tab articles from those ids. Articles come from the
 * tabArticles fixture table. The helpers open a group, switch the pager to a tab and wait for its
 * load, and look up the fixture article the tab should match. The tests compare titles, HTML
 * content, dates, like and share actions, media cells and book downloads with that fixture, and
 * hand grid adapters cells built for other rows to check a reused cell is refreshed.
 */
package com.ixnoto.app.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnoto.app.Adapter.MyBlogAdapter;
import com.ixnoto.app.AppTest;
import com.ixnoto.app.R;
import com.ixnoto.app.TabViews.ArticleTab;
import com.ixnoto.app.model.DynamicIdModel;
import com.ixnoto.app.model.MyBlogModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Arrays;

/**
 * A 3000 dp tall screen gives the grids room to lay out every cell, so getChildAt reaches rows
 * further down.
 */
@Config(qualifiers = "h3000dp")
public class MyBlogActivityTest extends AppTest {

    @Before
    public void homeIds() {
        // BLOG and NEWS draw their tab ids from this model: the test below expects BLOG to show
        // 155 on all four tabs and NEWS to show 156, 157 and 158.
        DynamicIdModel ids = new DynamicIdModel();
        ids.setBLOG(155);
        ids.setNEWS(156);
        ids.setPRESS(157);
        ids.setINTERVIEWS(158);
        app().setDynamicIdModel(ids);
    }

    static MyBlogActivity open(String group) {
        // The intent carries only GROUP; buildActivity sets the component.
        return Robolectric.buildActivity(MyBlogActivity.class, new Intent().putExtra("GROUP", group)).setup().get();
    }

    static ArticleTab shown(MyBlogActivity page, int position) throws Exception {
        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(position);
        final ArticleTab tab = (ArticleTab) page.tabs[position];
        await(() -> tab.getView() != null && tab.progressBar.getVisibility() == View.GONE);
        return tab;
    }

    static JsonObject article(int id) {
        // Linear search of the fixture table; an unknown id fails the test with an AssertionError
        // rather than returning null.
        for (JsonElement e : server.table("tabArticles")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new AssertionError("no article " + id);
    }

    @Test
    public void eachGroupOpensWithItsTabsAndEachTabShowsItsArticle() throws Exception {
        String[] groups = {"ABOUT_ME", "AWARDS", "BLOG", "DEPARTMENTS", "NEWS", "VISION"};
        // ids[g] lists the article id for each tab of group g, so its length is also the expected
        // tab count.
        int[][] ids = {{141, 142, 143, 144, 145}, {146}, {155, 155, 155, 155}, {147, 148, 149}, {156, 157, 158}, {150, 151, 152, 153, 154}};
        for (int g = 0; g < groups.length; g++) {
            MyBlogActivity page = open(groups[g]);
            assertEquals(ids[g].length, ((TabLayout) page.findViewById(R.id.tab_layout)).getTabCount());
            for (int t = 0; t < ids[g].length; t++) {
                ArticleTab tab = shown(page, t);
                JsonObject expected = article(ids[g][t]);
                assertEquals(expected.get("title").getAsString(), tab.introductionTitleTV.getText().toString());
                // The content is rendered as HTML in a web view, so it is compared with the data
                // of the last loadDataWithBaseURL call.
                assertEquals(expected.get("content").getAsString(), shadowOf(tab.introductionTextView).getLastLoadDataWithBaseURL().data);
                assertEquals(expected.get("publishedAtFormatted").getAsString(), tab.dateText.getText().toString());
            }
        }
        MyBlogActivity blog = open("BLOG");
        assertEquals("My Blog", blog.activityTitle.getText().toString());
        ArticleTab political = shown(blog, 2);
        assertEquals("Political", political.sectionHeadingTV.getText().toString());
        // Tab 2 of BLOG has a section headed Political, whose first grid cell text is read with
        // the helper from SearchActivityTest.
        assertEquals("Why every vote counts", SearchActivityTest.texts(political.dynamicGridView.getChildAt(0)));
    }

    @Test
    public void aLikeIsCountedTakenBackOnASecondTapAndAVisitorIsAskedToSignUp() throws Exception {
        ArticleTab awards = shown(open("AWARDS"), 0);
        // Without a session a like only starts the sign-up screen.
        awards.likeIcon.performClick();
        assertEquals(SignUpActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        signIn("Meena", "9811111111", "secret1");
        final ArticleTab tab = shown(open("AWARDS"), 0);
        // A selected icon carries a light red SRC_ATOP colour filter, so equality with this filter
        // tells whether it is lit.
        final PorterDuffColorFilter red = new PorterDuffColorFilter(app().getResources().getColor(R.color.light_red), PorterDuff.Mode.SRC_ATOP);
        tab.likeIcon.performClick();
        await(() -> red.equals(tab.likeIcon.getColorFilter()));
        // The reaction for the awards article (146) is stored in one row: 1 for like, back to 0 on
        // a second like tap, -1 for a dislike; the final size check shows the row is updated in
        // place rather than added again.
        JsonObject row = server.table("reactions").get(0).getAsJsonObject();
        assertEquals(146, row.get("articleId").getAsInt());
        assertEquals(1, row.get("reaction").getAsInt());
        tab.likeIcon.performClick();
        await(() -> !red.equals(tab.likeIcon.getColorFilter()));
        assertEquals(0, row.get("reaction").getAsInt());
        tab.disLikeIcon.performClick();
        await(() -> red.equals(tab.disLikeIcon.getColorFilter()));
        assertEquals(-1, row.get("reaction").getAsInt());
        assertEquals(1, server.table("reactions").size());
    }

    @Test
    public void aboutMeTabsSwitchToHindiReadOnShareOpenPhotosAndVideosAndDownloadTheBook() throws Exception {
        MyBlogActivity page = open("ABOUT_ME");
        ArticleTab brief = shown(page, 0);
        // Read more starts visible and hides itself once tapped.
        assertEquals(View.VISIBLE, brief.readmoreTextView.getVisibility());
        brief.readmoreTextView.performClick();
        assertEquals(View.GONE, brief.readmoreTextView.getVisibility());
        // The changer toggles: the first tap shows the Hindi title and relabels itself English,
        // the second restores the English title.
        brief.hindiEnglishChangerTV.performClick();
        assertEquals(article(141).get("titleInHindi").getAsString(), brief.introductionTitleTV.getText().toString());
        assertEquals("English", brief.hindiEnglishChangerTV.getText().toString());
        brief.hindiEnglishChangerTV.performClick();
        assertEquals("About me in brief", brief.introductionTitleTV.getText().toString());

        brief.shareIcon.performClick();
        // The share text ends with the article's shareUrl and comes wrapped as EXTRA_INTENT.
        Intent share = shadowOf(app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(article(141).get("shareUrl").getAsString()));

        ArticleTab photos = shown(page, 2);
        assertEquals("Photos", photos.sectionHeadingTV.getText().toString());
        // The photos tab holds three cells; tapping the second opens the slideshow at index 1,
        // read with the MediaViewersTest helper.
        assertEquals(3, photos.dynamicGridView.getAdapter().getItemCount());
        photos.dynamicGridView.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, new MediaViewersTest.SlideshowShown(page).position);
        ArticleTab videos = shown(page, 3);
        assertEquals(2, videos.dynamicGridView.getAdapter().getItemCount());
        videos.dynamicGridView.getChildAt(0).performClick();
        // The first video cell passes a YouTube id and the second a direct file URL, each in its
        // own extra.
        assertEquals("dQw4w9WgXcQ", shadowOf(app()).getNextStartedActivity().getStringExtra("youTubeID"));
        videos.dynamicGridView.getChildAt(1).performClick();
        assertEquals("https://media.campaign-app.example/v1442.mp4", shadowOf(app()).getNextStartedActivity().getStringExtra("VIDEO_URL"));

        ArticleTab books = shown(page, 4);
        assertEquals("Science for allEssays for school students.", SearchActivityTest.texts(
                ((android.widget.GridView) books.getView().findViewById(R.id.tab_list_grid)).getChildAt(0)));
        // Download enqueues one DownloadManager request for article 145's sourceUrl, saved as
        // my-books.pdf in the public downloads folder.
        books.downloadBook.performClick();
        DownloadManager downloads = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(article(145).get("sourceUrl").getAsString(), shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        assertEquals(Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "my-books.pdf")),
                shadowOf(shadowOf(downloads).getRequest(0)).getDestination());
    }

    @Test
    public void aDepartmentCellHandedBackForAnotherRowShowsThatRow() throws Exception {
        android.widget.GridView grid = (android.widget.GridView) shown(open("DEPARTMENTS"), 0).getView().findViewById(R.id.tab_list_grid);
        // A fresh cell for row 0 is passed back as convertView for row 1, as a grid does when it
        // recycles; the result must show row 1's text.
        View recycled = grid.getAdapter().getView(0, null, grid);
        assertEquals("Earthquake early warning", SearchActivityTest.texts(grid.getAdapter().getView(1, recycled, grid)));
    }

    static String text(ListAdapter rows, int position, int recycledFrom, int id) {
        // Builds a cell for row recycledFrom, passes it in as the convertView for row position,
        // and reads the TextView with the given id.
        View recycled = rows.getView(recycledFrom, null, null);
        return ((TextView) rows.getView(position, recycled, null).findViewById(id)).getText().toString();
    }

    @Test
    public void awardBookAndBlogRowsHandedBackForAnotherRowShowThatRow() throws Exception {
        // A third award is appended to the first section's data of article 146 and removed in the
        // finally block, so later tests see the fixture unchanged.
        JsonArray awards = article(146).getAsJsonArray("articleSections").get(0).getAsJsonObject().getAsJsonObject("section").getAsJsonArray("data");
        JsonObject third = awards.get(0).getAsJsonObject().deepCopy();
        third.addProperty("title", "Clean city prize");
        awards.add(third);
        try {
            ListAdapter rows = ((GridView) shown(open("AWARDS"), 0).getView().findViewById(R.id.tab_list_grid)).getAdapter();
            // The awards adapter declares two view types and row 1 uses type 1; row 2 is then
            // given row 0's cell and must still show the new title.
            assertEquals(2, rows.getViewTypeCount());
            assertEquals(1, rows.getItemViewType(1));
            assertEquals("Clean city prize", text(rows, 2, 0, R.id.awards_text));
        } finally {
            awards.remove(third);
        }
        ListAdapter books = ((GridView) shown(open("ABOUT_ME"), 4).getView().findViewById(R.id.tab_list_grid)).getAdapter();
        assertEquals("A healthy city", text(books, 1, 0, R.id.book_title));
        // MyBlogAdapter is built directly from two models, since only its getView is checked.
        MyBlogAdapter blog = new MyBlogAdapter(app(), Arrays.asList(new MyBlogModel("Roads", R.drawable.cover_loader, "Repaired", R.drawable.cover_loader, R.drawable.cover_loader),
                new MyBlogModel("Parks", R.drawable.cover_loader, "Opened", R.drawable.cover_loader, R.drawable.cover_loader)));
        assertEquals("Opened", text(blog, 1, 0, R.id.my_blog_text_detail));
    }
}
