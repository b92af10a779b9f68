/*
 * Opens SocialFeedsActivity the way a notification does, with FROM_NOTIFICATION and a SOCIAL_FLAG
 * tab name. It then checks which of the four feed WebViews is visible, what each one loaded, and
 * how their WebViewClients hand links off to other activities. It also checks that the toolbar's
 * up button leads to MainActivity. The helpers open and visibility are static so other test
 * classes can reuse them.
 */
package com.ixnoto.app.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.ixnoto.app.AppTest;
import com.ixnoto.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SocialFeedsActivityTest extends AppTest {

    /**
     * Idling the main looper after setup runs posted work, such as the web views' loads, before
     * the caller asserts anything.
     */
    static SocialFeedsActivity open(String tab) {
        Intent intent = new Intent(app(), SocialFeedsActivity.class).putExtra("FROM_NOTIFICATION", 1).putExtra("SOCIAL_FLAG", tab);
        SocialFeedsActivity feeds = Robolectric.buildActivity(SocialFeedsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return feeds;
    }

    static List<Integer> visibility(SocialFeedsActivity f) {
        // The order is fixed: faceBookWebView, twitterWebView, youTubeWebview, instagramWebView.
        // Every expected list in these tests depends on it.
        return Arrays.asList(f.faceBookWebView.getVisibility(), f.twitterWebView.getVisibility(), f.youTubeWebview.getVisibility(), f.instagramWebView.getVisibility());
    }

    @Test
    public void opensOnTheTabItIsGivenAndEachTabShowsItsFeed() {
        // The flag values used in this class are "twitter", "FB" and "YOUTUBE", and the visibility
        // assertions show which tab each one picks.
        SocialFeedsActivity feeds = open("twitter");
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE, View.GONE, View.GONE), visibility(feeds));
        List<String> urls = new ArrayList<>();
        // All four views have loaded their own feed at start, not only the visible one.
        for (WebView view : new WebView[]{feeds.faceBookWebView, feeds.twitterWebView, feeds.youTubeWebview, feeds.instagramWebView}) {
            urls.add(shadowOf(view).getLastLoadedUrl());
        }
        assertEquals(Arrays.asList("https://m.facebook.com/samplepage/", "https://app.samplepage.example/dummy/twitter/feed",
                "https://www.youtube.com/channel/UC0000000000000000000000/videos", "https://www.instagram.com/samplepage"), urls);

        // Tapping the instagram tab hides the twitter feed and shows only the fourth view.
        feeds.instagram.performClick();
        assertEquals(Arrays.asList(View.GONE, View.GONE, View.GONE, View.VISIBLE), visibility(feeds));
    }

    @Test
    public void facebookLinksGoThroughTheAppsRouting() {
        SocialFeedsActivity feeds = open("FB");
        // A true return means the client took the link itself; the started activity carries that
        // same URL as its data.
        assertTrue(shadowOf(feeds.faceBookWebView).getWebViewClient().shouldOverrideUrlLoading(feeds.faceBookWebView, "https://m.facebook.com/samplepage/posts/1"));
        assertEquals("https://m.facebook.com/samplepage/posts/1", shadowOf(app()).getNextStartedActivity().getDataString());
    }

    @Test
    public void twitterLinksOpenOutsideAndBackFromANotificationGoesHome() {
        SocialFeedsActivity feeds = open("YOUTUBE");
        assertEquals(Arrays.asList(View.GONE, View.GONE, View.VISIBLE, View.GONE), visibility(feeds));
        // The twitter view's client handles links even while the YOUTUBE tab is showing, and opens
        // them with an ACTION_VIEW Intent.
        assertTrue(shadowOf(feeds.twitterWebView).getWebViewClient().shouldOverrideUrlLoading(feeds.twitterWebView, "https://twitter.example/status/1"));
        Intent link = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://twitter.example/status/1", link.getDataString());

        Toolbar toolbar = feeds.findViewById(R.id.tool_bar);
        // The toolbar's navigation button is its ImageButton child, so the loop clicks it without
        // needing an id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }
}
