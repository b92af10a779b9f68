/*
 * Tests the vertical deed pager. It opens at the deed tapped on the home screen and appends the
 * next five deeds when the last page is reached. Two taps on translatorBT switch the list to Hindi
 * and back, and the translator still works after a failed first load. Liking a deed needs an
 * account, storage permission gates the book download, and ContentAdapter labels its rows. The
 * class setup adds three deeds to the server's goodDeeds table so a second page exists. title
 * finds a page's view by tagging it with the app-wide model at the current index.
 */
package com.ixnoto.app.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixnoto.app.Adapter.ContentAdapter;
import com.ixnoto.app.AppTest;
import com.ixnoto.app.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class VerticallyPageAdapterActivityTest extends AppTest {
    /**
     * JUnit runs AppTest.startServer first, so the table exists here; each added deed copies row 0
     * and takes the ids and titles 10, 11 and 12.
     */
    @BeforeClass
    public static void twelveDeedsInEnglish() {
        for (int id = 10; id <= 12; id++) {
            JsonObject deed = server.table("goodDeeds").get(0).getAsJsonObject().deepCopy();
            deed.addProperty("id", id);
            deed.addProperty("title", "Deed " + id);
            server.table("goodDeeds").add(deed);
        }
    }

    static VerticallyPageAdapterActivity pagerFromHome() throws Exception {
        MainActivity home = MainActivityTest.home(null);
        // The pager is built from the Intent that a tap on the home screen's green-deed list
        // produces, so it opens at the tapped item, index 1 according to the first test.
        return Robolectric.buildActivity(VerticallyPageAdapterActivity.class, MainActivityTest.tap(home, home.greenGoodContainer, 1, 0)).setup().get();
    }

    static String title(VerticallyPageAdapterActivity pager) {
        // The page view is looked up by its tag, which is the model object at the current index;
        // this only works once that page has been instantiated.
        return ((TextView) pager.verticalViewPager.findViewWithTag(
                app().getGoodDeedsModelResult().getGreenGoodDeedsModels().get(pager.verticalViewPager.getCurrentItem())).findViewById(R.id.gg_content)).getText().toString();
    }

    @Test
    public void thePagerOpensAtTheTappedDeedAndLoadsTheNextFiveAtTheEnd() throws Exception {
        final VerticallyPageAdapterActivity pager = pagerFromHome();
        assertEquals(1, pager.verticalViewPager.getCurrentItem());
        assertEquals("Plant a tree", title(pager));
        assertEquals(5, pager.verticalViewPager.getAdapter().getCount());
        // Moving to the last of the five items triggers the next page load; the wait ends when ten
        // items are present, and the current item stays at 4 rather than jumping.
        pager.verticalViewPager.setCurrentItem(4, false);
        await(() -> pager.verticalViewPager.getAdapter().getCount() == 10);
        assertEquals(5, app().getPageCount());
        // The tenth deed is one of the rows added in class setup, so the second page really came
        // from the server.
        assertEquals("Deed 10", app().getGoodDeedsModelResult().getGreenGoodDeedsModels().get(9).getTitle());
        assertEquals(4, pager.verticalViewPager.getCurrentItem());
    }

    @Test
    public void theTranslatorSwitchesToHindiAndBack() throws Exception {
        final VerticallyPageAdapterActivity pager = pagerFromHome();
        // The first tap switches the session to hi and reloads only the two Hindi deeds at item 0;
        // the second tap returns to en and five deeds.
        pager.translatorBT.performClick();
        await(() -> pager.verticalViewPager.getAdapter().getCount() == 2);
        assertEquals("hi", app().getSessionUtility().getLocalization());
        assertEquals(0, pager.verticalViewPager.getCurrentItem());
        assertEquals("कपड़े का थैला रखें", title(pager));
        pager.translatorBT.performClick();
        await(() -> pager.verticalViewPager.getAdapter().getCount() == 5);
        assertEquals("en", app().getSessionUtility().getLocalization());
        assertEquals("Carry a cloth bag", title(pager));
    }

    @Test
    public void theTranslatorTappedAfterTheFirstPageFailedLoadsTheOtherLanguage() throws Exception {
        // A closed port makes the first page fail, and the hidden spinner marks that failure; once
        // reconnected, a translator tap must still load the Hindi list.
        connected(false);
        final VerticallyPageAdapterActivity pager = Robolectric.buildActivity(VerticallyPageAdapterActivity.class).setup().get();
        await(() -> pager.progressBar.getVisibility() == View.GONE);
        connected(true);
        pager.translatorBT.performClick();
        await(() -> pager.verticalViewPager.getAdapter().getCount() == 2);
        assertEquals("कपड़े का थैला रखें", title(pager));
    }

    @Test
    public void recommendingNeedsAnAccountAndIsSaved() throws Exception {
        VerticallyPageAdapterActivity pager = pagerFromHome();
        // Liking while signed out starts SignUpActivity instead of sending anything.
        pager.verticalViewPager.findViewWithTag(app().getGoodDeedsModelResult().getGreenGoodDeedsModels().get(1)).findViewById(R.id.gg_like).performClick();
        assertEquals(SignUpActivity.class.getName(), shadowOf(pager).getNextStartedActivity().getComponent().getClassName());
        signIn("Kiran", "9844444444", "secret1");
        // A new pager is built after sign-in so the like is sent with the account; the deed at
        // index 1 has id 2, which is what the recommendation stores.
        pager = pagerFromHome();
        pager.verticalViewPager.findViewWithTag(app().getGoodDeedsModelResult().getGreenGoodDeedsModels().get(1)).findViewById(R.id.gg_like).performClick();
        await(() -> server.table("recommendations").size() == 1);
        assertEquals(2, server.table("recommendations").get(0).getAsJsonObject().get("deedId").getAsInt());
    }

    @Test
    public void theBookIsDownloadedOnceStorageIsAllowed() throws Exception {
        VerticallyPageAdapterActivity pager = pagerFromHome();
        // Without the storage permission the tap shows no dialog; after granting it, the dialog's
        // english_version choice queues one DownloadManager request for the book and shows a
        // toast.
        pager.goodDeedDownloadLL.performClick();
        assertEquals(null, ShadowDialog.getLatestDialog());
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pager.goodDeedDownloadLL.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.english_version).performClick();
        DownloadManager downloads = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals("http://app.greendeeds.example/book/Good_Green_Deeds.pdf", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        assertEquals("Downloading....", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theContentListNamesEachRow() {
        // The adapter is driven directly with no activity; binding position 3 gives the text
        // "content3".
        ContentAdapter content = new ContentAdapter();
        RecyclerView.ViewHolder row = content.createViewHolder(new LinearLayout(app()), 0);
        content.bindViewHolder(row, 3);
        assertEquals("content3", ((TextView) row.itemView).getText().toString());
    }
}
