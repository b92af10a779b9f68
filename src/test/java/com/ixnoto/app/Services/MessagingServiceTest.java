/*
 * Hands MessagingService Intents carrying the fields a push data message has, then checks the
 * notification it posts and the activity its content intent starts. The click action picks the
 * target: polls when signed in, home when signed out or when the action is unknown, the social
 * feeds on a given tab, or the article screen. A mediaUrl served by the stub server adds a big
 * picture. deliver clears all notifications first, so its wait for exactly one finds only the new
 * one.
 */
package com.ixnoto.app.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.ixnoto.app.Activity.MainActivity;
import com.ixnoto.app.Activity.MyPeopleActvityOptimized;
import com.ixnoto.app.Activity.PollsAndSurveyActivity;
import com.ixnoto.app.Activity.SocialFeedsActivity;
import com.ixnoto.app.AppTest;
import com.ixnoto.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

public class MessagingServiceTest extends AppTest {

    /** Hands the service a data message as the push service would, and waits for its notification. */
    static Notification deliver(String clickAction, String mediaUrl) throws Exception {
        final NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing first matters because the wait below counts every notification posted, not just
        // the latest.
        manager.cancelAll();
        // typeId "7" goes with the article test, which adds an article with id 7 for the message
        // to open.
        Intent message = new Intent(app(), MessagingService.class).putExtra("typeId", "7").putExtra("title", "New poll")
                .putExtra("content", "Have your say").putExtra("clickAction", clickAction);
        if (mediaUrl != null) message.putExtra("mediaUrl", mediaUrl);
        // The service is created and then started with flags 0 and startId 1; since the picture is
        // fetched over the network, the notification can appear later, hence the wait.
        Robolectric.buildService(MessagingService.class, message).create().startCommand(0, 1);
        await(() -> shadowOf(manager).getAllNotifications().size() == 1);
        return shadowOf(manager).getAllNotifications().get(0);
    }

    /** The screen that a tap on the notification opens. */
    static Intent tap(Notification notification) throws Exception {
        // Sending the PendingIntent makes the shadow application record the activity it starts,
        // which is read next.
        notification.contentIntent.send();
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void pollMessageWithItsImageOpensThePollsLoggedInAndTheHomeLoggedOut() throws Exception {
        signIn("Asha", "9876500011", "secret1");
        Notification notification = deliver("OPEN_POLL_ACTIVE", server.baseUrl() + "media/1");
        assertEquals("New poll", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Have your say", notification.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
        assertEquals(PollsAndSurveyActivity.class.getName(), tap(notification).getComponent().getClassName());

        // Only the authentication status changes, yet the same poll message now opens MainActivity
        // instead of the polls screen.
        app().getSessionUtility().setAuthenticationStatus(false);
        assertEquals(MainActivity.class.getName(), tap(deliver("OPEN_POLL_ACTIVE", server.baseUrl() + "media/1")).getComponent().getClassName());
    }

    @Test
    public void unknownActionWithoutImageOpensTheHome() throws Exception {
        signIn("Asha", "9876500012", "secret1");
        Notification notification = deliver("OPEN_SOMETHING_NEW", null);
        assertNull(notification.extras.get(Notification.EXTRA_PICTURE));
        assertEquals(MainActivity.class.getName(), tap(notification).getComponent().getClassName());
    }

    @Test
    public void socialBuzzMessageOpensTheFeedsOnItsTab() throws Exception {
        Intent open = tap(deliver("OPEN_SOCIAL_BUZZ_TWITTER", null));
        assertEquals(SocialFeedsActivity.class.getName(), open.getComponent().getClassName());
        // FROM_NOTIFICATION is set to 1, which tells the feeds screen it came from a notification.
        assertEquals(1, open.getIntExtra("FROM_NOTIFICATION", 0));
        SocialFeedsActivity feeds = Robolectric.buildActivity(SocialFeedsActivity.class, open).setup().get();
        // The OPEN_SOCIAL_BUZZ_TWITTER action selects the tweetview tab and hides fbview.
        assertEquals(View.VISIBLE, feeds.findViewById(R.id.tweetview).getVisibility());
        assertEquals(View.GONE, feeds.findViewById(R.id.fbview).getVisibility());
    }

    @Test
    public void articleMessageOpensTheArticleWhoseTitleTheToolbarShowsOnceItLoads() throws Exception {
        // A copy of the first article is added with id 7 and a distinct title, so the toolbar
        // check can only pass if the screen loaded that article.
        JsonObject article = server.table("articles").get(0).getAsJsonObject().deepCopy();
        article.addProperty("id", 7);
        article.addProperty("title", "Budget notes");
        server.table("articles").add(article);
        MyPeopleActvityOptimized page = Robolectric.buildActivity(MyPeopleActvityOptimized.class, tap(deliver("OPEN_ARTICLE_VIEW", null))).setup().get();
        final TextView title = page.findViewById(R.id.toolbar_title);
        // The toolbar title stays empty until the article arrives from the server.
        await(() -> title.getText().length() > 0);
        assertEquals("Budget notes", title.getText().toString());
    }

    @Test
    public void eachPushOfOneServiceKeepsItsOwnNotificationAndPicture() throws Exception {
        final NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
        // One service instance is started twice, with startIds 1 and 2, using Intents that carry
        // only a title and optionally a mediaUrl; the second post must not replace the first.
        ServiceController<MessagingService> service = Robolectric.buildService(MessagingService.class,
                new Intent().putExtra("title", "With picture").putExtra("mediaUrl", server.baseUrl() + "media/1")).create().startCommand(0, 1);
        await(() -> shadowOf(manager).getAllNotifications().size() == 1);
        service.withIntent(new Intent().putExtra("title", "Without picture")).startCommand(0, 2);
        await(() -> shadowOf(manager).getAllNotifications().size() == 2);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            boolean picture = notification.extras.get(Notification.EXTRA_PICTURE) != null;
            // A notification has a picture exactly when its title is "With picture", so neither
            // picture nor notification leaked into the other.
            assertEquals(picture, "With picture".equals(notification.extras.getString(Notification.EXTRA_TITLE)));
        }
    }
}
