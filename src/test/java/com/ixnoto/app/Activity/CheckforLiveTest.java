package com.ixnoto.app.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixnoto.app.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CheckforLiveTest extends AppTest {

    static Intent check(String id, String source) throws Exception {
        JsonArray streams = server.table("liveStreams");
        while (streams.size() > 0) streams.remove(0);
        if (id != null) {
            JsonObject stream = new JsonObject();
            stream.addProperty("ID", id);
            stream.addProperty("SOURCE", source);
            streams.add(stream);
        }
        CheckforLive live = Robolectric.buildActivity(CheckforLive.class).setup().get();
        await(live::isFinishing);
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void aYoutubeStreamOpensThePlayer() throws Exception {
        Intent next = check("dQw4w9WgXcQ", "YOUTUBE");
        assertEquals(VideoPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("dQw4w9WgXcQ", next.getStringExtra("VIDEO_ID"));
    }

    @Test
    public void anotherSourceOpensTheLivePage() throws Exception {
        Intent next = check("live-1", "FACEBOOK");
        assertEquals(ChatViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Live ", next.getStringExtra("Title"));
        assertEquals("http://app.politician.example/fblive", next.getStringExtra("WebURL"));
    }

    @Test
    public void withNoStreamItSaysSoAndGoesHome() throws Exception {
        Intent next = check(null, null);
        assertEquals("No live streaming available", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
