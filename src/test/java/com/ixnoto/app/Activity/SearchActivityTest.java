/*
 * Robolectric tests for the search screen against the test server. Typing fills a suggestion list,
 * and the IME search action fills a results list. Checking a tag or clicking a keyword narrows the
 * results by putting a SearchResultAdapter in place of SearchResultsAdapter. An empty box shows
 * recent searches. rows and texts flatten rows into strings so that whole lists can be compared,
 * and the last test binds an album row twice to check that old pictures are cleared.
 */
package com.ixnoto.app.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ixnoto.app.AppTest;
import com.ixnoto.app.Adapter.SearchResultAdapter;
import com.ixnoto.app.Adapter.SearchResultsAdapter;
import com.ixnoto.app.R;
import com.ixnoto.app.model.SearchResultsModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

/**
 * The very tall screen qualifier lets each RecyclerView lay out every row, so getChildCount and
 * getChildAt see all the results rather than only the first screenful.
 */
@Config(qualifiers = "h3000dp")
public class SearchActivityTest extends AppTest {

    /** The texts shown in a list's rows, one line per row. */
    static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        // Only children that are laid out are read, so a row the list has not laid out would be
        // missing.
        for (int i = 0; i < list.getChildCount(); i++) out.append(texts(list.getChildAt(i))).append('\n');
        return out.toString();
    }

    /**
     * Joins the text of every TextView under a view in depth-first child order with no separator,
     * so a title is followed directly by its date. Views that are neither TextViews nor ViewGroups
     * add nothing.
     */
    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder out = new StringBuilder();
        // The instanceof check in the loop condition ends the loop at once for leaf views that are
        // not TextViews.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    @Test
    public void suggestsSearchesFiltersKeepsTheSearchAndOpensAResult() throws Exception {
        // Adds a video row so that the search matches a video as well as the articles and albums
        // already on the server.
        server.table("videos").add(new JsonParser().parse("{\"id\": 77, \"title\": \"Water tanker drive\", \"description\": \"Tankers for every lane.\","
                + " \"thumbnail\": \"https://img.campaign-app.example/v77.jpg\", \"isPrivate\": 0}"));
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        final SearchActivity activity = controller.get();
        final RecyclerView suggestions = activity.findViewById(R.id.search_suggestion_list);
        final RecyclerView results = activity.findViewById(R.id.search_results_list);
        EditText box = activity.findViewById(R.id.search_edit_text);

        box.setText("wat");
        // The wait is for more than one row because the first row repeats the typed text; the real
        // suggestions follow it.
        await(() -> suggestions.getVisibility() == View.VISIBLE && suggestions.getChildCount() > 1);
        String suggested = rows(suggestions);
        // Each suggestion after the first reads as a title followed by "in" and its section, and a
        // title that does not match is not suggested.
        assertTrue(suggested, suggested.startsWith("wat\n"));
        assertTrue(suggested, suggested.contains("Clean water for every home in Articles\n"));
        assertTrue(suggested, suggested.contains("Water tanker drive in Videos\n"));
        assertTrue(suggested, suggested.contains("Water walk along the Yamuna in Albums\n"));
        assertFalse(suggested, suggested.contains("Schools"));

        box.setText("water");
        // The search itself runs only on the IME search action, not while the text is typed.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> activity.findViewById(R.id.search_results_layout).getVisibility() == View.VISIBLE && results.getChildCount() > 0);
        String found = rows(results);
        assertTrue(found, found.contains("Clean water for every home") && found.contains("Rivers and water bodies") && found.contains("Water tanker drive"));

        RecyclerView tags = activity.findViewById(R.id.search_tag_list);
        await(() -> tags.getChildCount() == 2);
        assertEquals("rivers", texts(tags.getChildAt(0)));
        // Checking the second tag puts SearchResultAdapter in place of the mixed adapter, leaving
        // one matching article.
        tags.getChildAt(1).findViewById(R.id.select_search_tag_cb).performClick();
        await(() -> results.getAdapter() instanceof SearchResultAdapter && results.getChildCount() > 0);
        assertEquals("Clean water for every home04 Apr 2018\n", rows(results));

        results.getChildAt(0).performClick();
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(MyPeopleActivity.class.getName(), opened.getComponent().getClassName());
        // The article id travels as a String extra, while videos use an int extra named VIDEO_ID.
        assertEquals("153", opened.getStringExtra("ArticleId"));
        final MyPeopleActivity page = Robolectric.buildActivity(MyPeopleActivity.class, opened).setup().get();
        await(() -> "Clean water for every home".equals(page.introductionTitleTV.getText().toString()));
        // The first screen is destroyed before a second one is built, and the recent list of the
        // new one must begin with the submitted query.
        controller.pause().stop().destroy();

        SearchActivity reopened = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView recent = reopened.findViewById(R.id.recent_search_list);
        await(() -> recent.getChildCount() > 0);
        assertEquals("water", texts(recent.getChildAt(0)));
    }

    @Test
    public void aVideoOpensItsDetailUncheckingRestoresTheTypesAKeywordNarrowsAndAnEmptyBoxShowsRecentSearches() throws Exception {
        server.table("videos").add(new JsonParser().parse("{\"id\": 78, \"title\": \"Water for schools\", \"thumbnail\": \"https://img.campaign-app.example/v78.jpg\", \"isPrivate\": 0}"));
        final SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        final RecyclerView results = activity.findViewById(R.id.search_results_list);
        EditText box = activity.findViewById(R.id.search_edit_text);
        box.setText("water");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> results.getChildCount() > 0);
        String found = rows(results);
        // Finds the video's row index by counting the newline-ended rows before its title's first
        // occurrence. split with -1 keeps the trailing empty piece, so for a prefix "A\nB\n" the
        // pieces are [A, B, ""] and length - 1 gives index 2.
        View video = results.getChildAt(found.substring(0, found.indexOf("Water for schools")).split("\n", -1).length - 1);
        video.performClick();
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(ActivityVideoDetailView.class.getName(), opened.getComponent().getClassName());
        // The VIDEO_ID extra is the id of the video row added at the start of this test.
        assertEquals(78, opened.getIntExtra("VIDEO_ID", 0));

        RecyclerView tags = activity.findViewById(R.id.search_tag_list);
        View health = tags.getChildAt(1).findViewById(R.id.select_search_tag_cb);
        health.performClick();
        await(() -> results.getAdapter() instanceof SearchResultAdapter);
        // Unchecking the same tag restores the mixed SearchResultsAdapter, and the rows must match
        // the unfiltered search exactly.
        health.performClick();
        await(() -> results.getAdapter() instanceof SearchResultsAdapter && results.getChildCount() > 0);
        assertEquals(found, rows(results));

        RecyclerView keywords = activity.findViewById(R.id.search_keyword_list);
        assertEquals("Departments\nVision\n", rows(keywords));
        // Clicking the first keyword narrows the results to a single article through the same
        // single-type adapter.
        keywords.getChildAt(0).performClick();
        await(() -> results.getAdapter() instanceof SearchResultAdapter && results.getChildCount() > 0);
        assertEquals("Rivers and water bodies02 Mar 2018\n", rows(results));

        // Clearing the box switches the lists synchronously, so no await is needed: recent
        // searches are shown and the results are hidden.
        box.setText("");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recent_search_list).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.search_results_layout).getVisibility());
    }

    @Test
    public void anAlbumRowBoundAgainForAnAlbumWithFewerPicturesShowsNoneOfTheOldOnes() throws Exception {
        // Both albums point every picture at the same server media address; the first album has
        // four pictures and the second has one.
        String media = server.baseUrl() + "media/1", picture = "{\"thumbnailUrl\": \"" + media + "\"}", album = "{\"type\": \"SEARCH_RESULT_TYPE_PHOTO_ALBUM\", \"image\": \"" + media + "\", \"media\": [";
        List<SearchResultsModel> albums = new Gson().fromJson("[" + album + picture + "," + picture + "," + picture + "," + picture + "]}, " + album + picture + "]}]", new TypeToken<List<SearchResultsModel>>() {}.getType());
        SearchResultsAdapter adapter = new SearchResultsAdapter(albums, app());
        // A LinearLayout is created only to serve as the parent for inflating the row, with view
        // type 0.
        SearchResultsAdapter.SearchResultsViewHolder row = adapter.createViewHolder(new LinearLayout(app()), 0);
        adapter.bindViewHolder(row, 0);
        ImageView last = row.itemView.findViewById(R.id.image4);
        // Picasso hands its results over in 200 ms batches
        await(() -> {
            // Each poll moves the main looper clock on by 200 ms so that the next batch can be
            // delivered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return last.getDrawable() != null;
        });
        // Binds the same row to the one-picture album and gives one more batch period so that any
        // pending load for the old album could arrive.
        adapter.bindViewHolder(row, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Slots two to four must be empty, so the old pictures were cleared and no late load
        // refilled them.
        for (int id : new int[]{R.id.image2, R.id.image3, R.id.image4}) assertNull(((ImageView) row.itemView.findViewById(id)).getDrawable());
    }
}
