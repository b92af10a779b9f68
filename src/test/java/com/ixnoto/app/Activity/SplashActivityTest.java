/*
 * Covers SplashActivity's two paths, chosen by PrefManager's first-launch flag. On a first launch
 * it plays a song and clears the flag. After its timed animations it reveals both quote lines and
 * a continue area that leads to MainActivity. On later launches it shows the quote at once and
 * moves on to MainActivity by itself after about two seconds.
 */
package com.ixnoto.app.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ixnoto.app.AppTest;
import com.ixnoto.app.Utilities.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

public class SplashActivityTest extends AppTest {
    @Test
    public void firstLaunchPlaysTheSongAnimatesTypesTheQuoteAndContinues() {
        // Each media source reports a 60000 ms duration, which lets the shadow MediaPlayer prepare
        // and play the song during setup.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.songMediaPlayer.isPlaying());
        // The flag is already cleared during setup, so the next launch takes the short path.
        assertFalse(new PrefManager(splash).isFirstTimeLaunch());
        assertEquals(View.INVISIBLE, splash.continueLayout.getVisibility());

        // Fifteen seconds of looper time runs every delayed animation and typing step queued by
        // the first launch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(View.VISIBLE, splash.rightImage.getVisibility());
        assertEquals("\" देश हमें देता है  सब कुछ", splash.meraBharatMahanTV.getText().toString());
        assertEquals("हम भी तो कुछ देना सीखें \"", splash.meraBharatMahanTV1.getText().toString());
        // The typing sound has stopped once both lines are fully typed.
        assertFalse(splash.typingMediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, splash.continueLayout.getVisibility());

        splash.continueLayout.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchShowsTheQuoteAndGoesOnAfterTwoSeconds() {
        // Clearing the flag before the build selects the later-launch path, where no song player
        // is created.
        new PrefManager(app()).setFirstTimeLaunch(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("हम भी तो कुछ देना सीखें\"", splash.meraBharatMahanTV1.getText().toString());
        assertEquals(null, splash.songMediaPlayer);
        // Idling 1900 ms and then 200 ms more shows that the hand-off comes after 1.9 s but no
        // later than 2.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
