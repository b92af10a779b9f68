/*
 * Tests the share screen's two buttons and the recommended-apps list against the stub server
 * started by AppTest. Share starts a chooser that wraps an ACTION_SEND. Its text is the first
 * playStore row's google_store_url. Recommend opens RecommendedAppsActivity, which should list
 * every row of the apps table, and tapping a row opens that row's storeUrl. An error answer must
 * still hide the spinner. Expected values are read from server.table, so the assertions follow the
 * server's data rather than fixed strings.
 */
package com.ixnoto.app.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.ixnoto.app.AppTest;
import com.ixnoto.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A 3000dp-tall screen lets the RecyclerView lay out a child for every app row, since it only
 * creates views for rows that fit; the child-count wait below relies on this.
 */
@Config(qualifiers = "h3000dp")
public class ShareAppActivityTest extends AppTest {

    @Test
    public void shareOffersTheStoreLinkFromTheServer() throws Exception {
        ShareAppActivity activity = Robolectric.buildActivity(ShareAppActivity.class).setup().get();
        activity.findViewById(R.id.share_button).performClick();
        // A one-element array lets the lambda store the activity it finds, because a captured
        // local must stay effectively final.
        Intent[] chooser = new Intent[1];
        // The chooser is started only after the store link arrives from the server, so the test
        // polls for it instead of reading it at once.
        await(() -> (chooser[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(server.table("playStore").get(0).getAsJsonObject().get("google_store_url").getAsString(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void recommendListsTheServersAppsAndATapOpensItsStoreLink() throws Exception {
        ShareAppActivity share = Robolectric.buildActivity(ShareAppActivity.class).setup().get();
        share.findViewById(R.id.recommend_button).performClick();
        // Unlike share, recommend starts its activity straight from the click, with no server
        // wait.
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(RecommendedAppsActivity.class.getName(), opened.getComponent().getClassName());
        RecommendedAppsActivity activity = Robolectric.buildActivity(RecommendedAppsActivity.class, opened).setup().get();
        RecyclerView apps = activity.findViewById(R.id.recommend_app_container);
        // Waits until one row per server app has been bound.
        await(() -> apps.getChildCount() == server.table("apps").size());
        JsonObject second = server.table("apps").get(1).getAsJsonObject();
        // Checks the second row (index 1), not the first, so a list that repeats or shows one item
        // would fail.
        assertEquals(second.get("title").getAsString(), SearchActivityTest.texts(apps.getChildAt(1)));
        apps.getChildAt(1).performClick();
        Intent store = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(second.get("storeUrl").getAsString(), store.getDataString());
    }

    @Test
    public void recommendedAppsStopTheSpinnerOnAnErrorAnswer() throws Exception {
        String baseUrl = System.getProperty("ixnoto.baseUrl");
        // Adding v0/ makes the app request /v0/apps, which the stub server has no route for, so
        // the answer is an error whose message the toast shows; initRetrofit rebuilds the client
        // so it reads the changed property.
        System.setProperty("ixnoto.baseUrl", baseUrl + "v0/");
        try {
            app().initRetrofit();
            final RecommendedAppsActivity activity = Robolectric.buildActivity(RecommendedAppsActivity.class).setup().get();
            await(() -> activity.progressBar.getVisibility() == View.GONE);
            assertEquals("No route for GET /v0/apps", ShadowToast.getTextOfLatestToast());
        } finally {
            // Puts the property back so later tests in this class see the server's normal base
            // URL.
            System.setProperty("ixnoto.baseUrl", baseUrl);
        }
    }
}
