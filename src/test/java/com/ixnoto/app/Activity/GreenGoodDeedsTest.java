/*
 * Tests the good deeds list, reached through the intent the home screen keeps for its Green Good
 * Deeds menu entry. open() builds the list from that intent and waits until rows arrive. The tests
 * check the row count and the first deed's text. They check that recommending starts LoginActivity
 * until the user signs in, and is stored on the server after. They also check what sharing a deed
 * sends, and that a reused row gets its bottom padding back.
 */
package com.ixnoto.app.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixnoto.app.AppTest;
import com.ixnoto.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The good deeds list, opened from the home's menu. */
public class GreenGoodDeedsTest extends AppTest {
    static Activity open() throws Exception {
        MainActivity home = MainActivityTest.home(null);
        // screens maps menu titles to the intents the home screen would start, so the list opens
        // exactly as the menu would open it.
        Intent intent = home.screens.get("Green Good Deeds");
        final Activity list = Robolectric.buildActivity(GreenGoodDeeds.class, intent).setup().get();
        // Rows come from the server, so the list is returned only once its adapter holds at least
        // one deed.
        await(() -> ((RecyclerView) list.findViewById(R.id.green_good_container)).getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void theListShowsTheDeedsAfterTheHomesFiveAndRecommendingNeedsALogIn() throws Exception {
        Activity list = open();
        RecyclerView deeds = (RecyclerView) list.findViewById(R.id.green_good_container);
        assertEquals(4, deeds.getAdapter().getItemCount());
        assertEquals("Compost kitchen waste", ((TextView) deeds.getLayoutManager().findViewByPosition(0).findViewById(R.id.gg_content)).getText().toString());
        deeds.getLayoutManager().findViewByPosition(0).findViewById(R.id.gg_like).performClick();
        // Signed out, recommending opens the login screen and does not call the server.
        assertEquals("com.ixnoto.app.Activity.LoginActivity", shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        signIn("Nisha", "9855555555", "secret1");
        // Reopened after signIn so the new screen starts with the session.
        list = open();
        deeds = (RecyclerView) list.findViewById(R.id.green_good_container);
        deeds.getLayoutManager().findViewByPosition(0).findViewById(R.id.gg_like).performClick();
        await(() -> server.table("recommendations").size() == 1);
        // The first row is the deed with id 6, and that id is what the server stores for the
        // recommendation.
        assertEquals(6, server.table("recommendations").get(0).getAsJsonObject().get("deedId").getAsInt());
    }

    @Test
    public void sharingADeedWhosePictureHasNotLoadedSendsItsLink() throws Exception {
        // Storage permission is granted so sharing does not stop at a permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity list = open();
        ((RecyclerView) list.findViewById(R.id.green_good_container)).getLayoutManager().findViewByPosition(0).findViewById(R.id.gg_share).performClick();
        // The started intent is a chooser, and the send intent it wraps is read from EXTRA_INTENT.
        // With no loaded picture, the deed's title is the subject and its link is the text.
        Intent share = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Compost kitchen waste", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://campaign-app.example/deeds/6", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aRowBoundLastAndThenForAnotherDeedLosesTheEndGap() throws Exception {
        RecyclerView deeds = (RecyclerView) open().findViewById(R.id.green_good_container);
        RecyclerView.Adapter adapter = deeds.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(deeds, 0);
        int bottom = row.itemView.getPaddingBottom();
        // Binding the last position and then position 0 to the same holder must leave the bottom
        // padding as created. Any end gap added for the last row is expected to be undone when the
        // holder is bound again.
        adapter.bindViewHolder(row, adapter.getItemCount() - 1);
        adapter.bindViewHolder(row, 0);
        assertEquals(bottom, row.itemView.getPaddingBottom());
    }
}
