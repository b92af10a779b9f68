/*
 * Tests the chat screen against the test server's HTTP routes and its Pusher socket. The register
 * and post helpers act as a second user's app, while signIn logs this app in. The first test opens
 * the screen after two messages already exist, then checks the history, a live message each way
 * and which side each row sits on. The others cover a day with no live topic, a server that stops
 * answering, and a message date the adapter cannot read.
 */
package com.ixnoto.app.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ixnoto.app.Adapter.ChatFirebaseAdapter;
import com.ixnoto.app.AppTest;
import com.ixnoto.app.R;
import com.ixnoto.app.model.ChatModels.ChatMessageModel;
import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.PusherSubscribers;

public class ChatActivityTest extends AppTest {

    @Test
    public void twoUsersSeeEachOthersMessagesTheSendersOnTheRight() throws Exception {
        // register returns the new user's access token, and the two posts go in before the screen
        // opens, so they arrive as history.
        String meena = register("Meena", "9000000302");
        post(meena, "Good morning");
        post(meena, "Jobs first");
        signIn("Ravi", "9000000301", "secret");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        // Both conditions matter. Two history rows are loaded, and the screen's own subscription
        // to chat-jobs is counted by the server, so later broadcasts can reach it.
        await(() -> chat.chatMessageList.size() == 2 && PusherSubscribers.count(server, "chat-jobs") == 1);
        assertEquals("Jobs for the young", chat.chatTopic.getText().toString());

        // A second Pusher client on the server's plain WebSocket port plays the other user's app
        // and queues every chat-message payload it hears.
        Pusher meenasApp = new Pusher("YOUR_PUSHER_APP_KEY", new PusherOptions().setHost("127.0.0.1").setWsPort(server.pusherPort()).setEncrypted(false));
        BlockingQueue<String> meenaHears = new LinkedBlockingQueue<>();
        meenasApp.subscribe("chat-jobs").bind("chat-message", (channel, event, data) -> meenaHears.add(data));
        meenasApp.connect();
        try {
            // Two subscribers on chat-jobs means the listener is in place before anything is sent;
            // a message sent earlier could be missed.
            await(() -> PusherSubscribers.count(server, "chat-jobs") == 2);
            // The send button stays hidden while the box is empty and appears once text is typed.
            assertEquals(View.GONE, chat.btSendMessage.getVisibility());
            chat.edMessage.setText("Hello all");
            assertEquals(View.VISIBLE, chat.btSendMessage.getVisibility());
            chat.btSendMessage.performClick();
            await(() -> chat.chatMessageList.size() == 3);
            // poll returns null if nothing arrives within 10 seconds, which the assertNotNull
            // turns into a failure.
            String heard = meenaHears.poll(10, TimeUnit.SECONDS);
            assertNotNull(heard);
            // The broadcast wraps the message under a "message" key, with the sender's name in
            // userInfo.
            JsonObject message = new JsonParser().parse(heard).getAsJsonObject().getAsJsonObject("message");
            assertEquals("Hello all", message.get("message").getAsString());
            assertEquals("Ravi", message.getAsJsonObject("userInfo").get("name").getAsString());

            post(meena, "Welcome Ravi");
            await(() -> chat.chatMessageList.size() == 4);
            // Expected rows in arrival order: this user's own message sits on the right and the
            // other user's on the left.
            assertEquals(Arrays.asList("left Meena: Good morning", "left Meena: Jobs first", "right Ravi: Hello all", "left Meena: Welcome Ravi"), rows(chat));
        } finally {
            meenasApp.disconnect();
        }
    }

    @Test
    public void withNoLiveTopicTheNextDiscussionShows() throws Exception {
        signIn("Asha", "9000000303", "secret");
        // The topics are copied before the shared table is emptied, and the finally block puts
        // them back so later tests still find a live topic.
        JsonArray topics = server.table("chatTopics"), live = topics.deepCopy();
        while (topics.size() > 0) topics.remove(0);
        try {
            ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
            // The upcoming date text is filled only once the next discussion has loaded, so the
            // test waits on it before checking which panel shows.
            await(() -> chat.upcomingchatDateTime.getText().length() > 0);
            assertEquals(View.GONE, chat.mainChatLL.getVisibility());
            assertEquals(View.VISIBLE, chat.chatDiscussionLL.getVisibility());
            assertEquals("Clean rivers", chat.chatTopicText.getText().toString());
            // Expected layout: the hour with AM or PM, a space, a comma, then day, short month and
            // year.
            assertEquals("06:00 PM , 15 Jan 2030", chat.upcomingchatDateTime.getText().toString());
        } finally {
            topics.addAll(live);
        }
    }

    @Test
    public void withTheServerGoneTheHistoryDialogClosesAndAnUnsentMessageStaysTyped() throws Exception {
        signIn("Dev", "9000000304", "secret");
        ChatActivity chat;
        synchronized (server) { // the stand-in answers the topic only once the app points at a closed port
            chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
            connected(false);
        }
        try {
            // When the topic call fails, an AlertDialog is expected and no progress dialog may
            // still be showing.
            await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            Dialog historyAlert = ShadowDialog.getLatestDialog();
            for (Dialog dialog : ShadowDialog.getShownDialogs()) assertFalse(dialog instanceof ProgressDialog && dialog.isShowing());
            chat.edMessage.setText("Hello all");
            chat.btSendMessage.performClick();
            // A failed send leaves the typed text in place, and a different dialog from the
            // history alert is expected to report the failure.
            await(() -> "Hello all".equals(chat.edMessage.getText().toString()));
            assertNotSame(historyAlert, ShadowDialog.getLatestDialog());
        } finally {
            // Restored in finally so a failed assertion cannot leave later tests without a
            // connection.
            connected(true);
        }
    }

    @Test
    public void aMessageWhoseDateIsInAnotherFormatIsShownWithoutItsTime() {
        // A created value in a format the adapter cannot read still binds the row: the name shows
        // and the timestamp stays empty.
        List<ChatMessageModel> messages = new Gson().fromJson("[{\"id\": 900, \"message\": \"Hi all\", \"created\": \"01/05/2018 10:00\","
                + " \"userInfo\": {\"id\": 7, \"name\": \"Dev\"}}]", new TypeToken<List<ChatMessageModel>>() {}.getType());
        ChatFirebaseAdapter adapter = new ChatFirebaseAdapter(messages, 1, app());
        // The row is created and bound directly, with a bare LinearLayout as parent, so no
        // RecyclerView or screen is needed.
        ChatFirebaseAdapter.RequestViewHolder row = adapter.createViewHolder(new LinearLayout(app()), adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        assertEquals("Dev", ((TextView) row.itemView.findViewById(R.id.user_name)).getText().toString());
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.timestamp)).getText().toString());
    }

    /**
     * Lays out the window first so the RecyclerView has child rows, then writes each row as side,
     * name and text. The side comes from the gravity's RIGHT bits: RIGHT and END both pass the
     * mask, while LEFT (0x03 & 0x05 = 0x01) does not.
     */
    static List<String> rows(ChatActivity chat) {
        PollsAndSurveyActivityTest.layout(chat.getWindow().getDecorView());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < chat.rvListMessage.getChildCount(); i++) {
            LinearLayout row = (LinearLayout) chat.rvListMessage.getChildAt(i);
            rows.add(((row.getGravity() & Gravity.RIGHT) == Gravity.RIGHT ? "right " : "left ")
                    + ((TextView) row.findViewById(R.id.user_name)).getText() + ": " + ((TextView) row.findViewById(R.id.txtMessage)).getText());
        }
        return rows;
    }

    static String register(String name, String phone) throws Exception {
        String body = "{\"name\":\"" + name + "\",\"phone\":\"" + phone + "\",\"password\":\"secret\"}";
        String json = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "users")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute().body().string();
        // The server's reply holds the token under data.access_token, which post sends back as a
        // bearer token.
        return new JsonParser().parse(json).getAsJsonObject().getAsJsonObject("data").get("access_token").getAsString();
    }

    /** A message sent by another user's app through the server's send route. */
    static void post(String token, String text) throws Exception {
        // Sends as the token's user, on chat-jobs. The response is closed because its body is not
        // read.
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "chat/messages").header("Authorization", "Bearer " + token)
                .post(new FormBody.Builder().add("channel", "chat-jobs").add("message", text).build()).build()).execute().close();
    }
}
