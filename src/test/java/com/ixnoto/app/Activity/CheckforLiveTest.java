/*
 * Checks both ways CheckforLive can close itself. With the liveStreams table emptied, it toasts
 * that no stream is live and starts MainActivity. With the connection off, it toasts about the
 * internet connection. Each test waits until the screen is finishing before checking its toast.
 */
package com.ixnoto.app.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.ixnoto.app.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CheckforLiveTest extends AppTest {

    @Test
    public void withNoStreamItSaysSoAndGoesHome() throws Exception {
        JsonArray streams = server.table("liveStreams");
        while (streams.size() > 0) streams.remove(0);
        CheckforLive live = Robolectric.buildActivity(CheckforLive.class).setup().get();
        await(live::isFinishing);
        // The home screen is read from the application's shadow, which is where this test expects
        // that start to be recorded.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals("No live streaming available", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withNoConnectionItSaysSoAndCloses() throws Exception {
        // Turned back on in finally so later tests keep a connection even if this one fails.
        connected(false);
        try {
            CheckforLive live = Robolectric.buildActivity(CheckforLive.class).setup().get();
            await(live::isFinishing);
            assertTrue(ShadowToast.getTextOfLatestToast().contains("internet connection"));
        } finally {
            connected(true);
        }
    }
}
