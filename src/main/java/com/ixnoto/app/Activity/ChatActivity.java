/*
 * Shows one live chat room. On creation it asks the server for the current chat topic. If a topic
 * exists, it loads that topic's message history over REST and subscribes to the topic's Pusher
 * channel, so messages from other users arrive live. If none exists, it hides the chat area and
 * shows the next scheduled discussion instead. The channel key that comes with the topic is kept
 * in channelName, and the history fetch, the live subscription and sending all use it. Every path
 * adds to chatMessageList (the history before any live message that came first, the others at
 * the end) and then builds a new adapter over that list, so the list is the single ordered
 * record of what is on screen.
 */
package com.ixnoto.app.Activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnoto.app.Adapter.ChatFirebaseAdapter;
import com.ixnoto.app.Application.PoliticianApplication;
import com.ixnoto.app.R;
import com.ixnoto.app.model.ChatDisscussionTopicModel;
import com.ixnoto.app.model.ChatModels.ChatMessageModel;
import com.ixnoto.app.model.ChatModels.ChatMessageModelResult;
import com.ixnoto.app.model.ChatModels.ChatTopicModelResutl;
import com.ixnoto.app.model.ChatModels.PusherMessageObject;
import com.ixnoto.app.model.SendChatMessageModel;
import com.ixnoto.app.model.UserModel;
import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.SubscriptionEventListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ChatActivity extends BaseActivity{

    @BindView(R.id.messageRecyclerView)
    RecyclerView rvListMessage;

    @BindView(R.id.editTextMessage)
    EditText edMessage;

    @BindView(R.id.buttonMessage)
    ImageView btSendMessage;

    @BindView(R.id.chat_topic)
    TextView chatTopic;

    @BindView(R.id.chat_topic_text)
    TextView chatTopicText;

    @BindView(R.id.chat_discussion_ll)
    LinearLayout chatDiscussionLL;

    @BindView(R.id.main_chat_ll)
    LinearLayout mainChatLL;

    @BindView(R.id.chat_date_time)
    TextView upcomingchatDateTime;

    private View contentRoot;

    /**
     * Messages in display order, oldest first. Every ChatFirebaseAdapter built here wraps this
     * same list, so a new message appears by being added to it and then having an adapter set
     * again.
     */
    List<ChatMessageModel> chatMessageList = new ArrayList<>();

    /**
     * Holds the history as the server returned it, reversed in place before it is copied into
     * chatMessageList.
     */
    List<ChatMessageModel> chatMessageListReversed = new ArrayList<>();

    /**
     * Channel key of the current topic, set only by the getChatTopic response and null until then.
     * sendMessage, getChatMessages and the Pusher subscription all use this key.
     */
    String channelName;

    /**
     * Id of the signed-in user, read once in onCreate and passed to every adapter built in this
     * class.
     */
    int userId;

    private LinearLayoutManager mLinearLayoutManager;

    ChatFirebaseAdapter chatAdapter;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy lets that library apply its font handling to
        // the views this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity);
        // Binding must follow setContentView so the @BindView fields resolve against the inflated
        // chat_activity layout; before this every view field is null.
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_left_arrow_button);

        // The translucent flag is cleared and the draw-system-bar-backgrounds flag added so that
        // setStatusBarColor takes effect. setStatusBarColor exists only from Lollipop on, hence
        // the version check.
        Window window = getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this,R.color.chat_room));
        }

        TextView toolbarTV = toolbar.findViewById(R.id.toolbar_title);
        toolbarTV.setText("Chat");
        toolbar.setBackgroundColor(getResources().getColor(R.color.chat_room));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mLinearLayoutManager = new LinearLayoutManager(this);
        // Stacking from the end anchors the list at the bottom, so with chatMessageList
        // oldest-first the newest message is what shows when an adapter is set.
        mLinearLayoutManager.setStackFromEnd(true);
        rvListMessage.setLayoutManager(mLinearLayoutManager);


        // Read before getChatTopic starts, so userId is already set when any response callback
        // builds an adapter.
        userId = PoliticianApplication.getApp().getSessionUtility().getUserModel().getId();

        // Starts the asynchronous chain: first the topic, then either the subscription and history
        // or the upcoming-discussion fallback.
        getChatTopic();

        // The send button follows whether the input is empty: GONE at length zero, VISIBLE
        // otherwise. For example, typing "h" shows it and deleting that character hides it again.
        edMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (s.length() == 0) {
                    btSendMessage.setVisibility(View.GONE);
                } else {
                    btSendMessage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    btSendMessage.setVisibility(View.GONE);
                } else {
                    btSendMessage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        btSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The text is copied before the field is cleared, because the request runs later
                // and sends this copy.
                final String message = edMessage.getText().toString();

                // CLEAR EDITTEXT
                edMessage.setText("");

                // On success the server returns the stored message, and that returned copy is what
                // gets appended. This is why the Pusher listener drops events whose sender is the
                // signed-in user: it avoids showing the message twice.
                PoliticianApplication.getApp().getEndPoints().sendMessage(channelName, message)
                        .enqueue(new Callback<SendChatMessageModel>() {
                            @Override
                            public void onResponse(Call<SendChatMessageModel> call, Response<SendChatMessageModel> response) {

                                if(response.isSuccessful()) {

                                    SendChatMessageModel sendMessageModel = response.body();

                                    // A successful response with no message object adds nothing,
                                    // but it still rebuilds the adapter.
                                    if(sendMessageModel.getChatMessageModel()!=null) {

                                        // ADD NEW AND THEN NOTIFY DATASET CHANGED
                                        chatMessageList.add(sendMessageModel.getChatMessageModel());
                                    }

                                    // NOTIFY DATASET
                                    chatAdapter = new ChatFirebaseAdapter(chatMessageList,
                                            userId, ChatActivity.this);
                                    rvListMessage.setAdapter(chatAdapter);
                                    chatAdapter.notifyDataSetChanged();
                                } else {
                                    // A refused message, for example on an expired session, also
                                    // goes back in the input, with the server's message.
                                    edMessage.getText().insert(0, message);
                                    handleError(response);
                                }
                            }

                            @Override
                            public void onFailure(Call<SendChatMessageModel> call, Throwable t) {
                                // The unsent text goes back in front of anything typed since, so it
                                // can be sent again.
                                edMessage.getText().insert(0, message);
                                if (!isFinishing()) {
                                    showAlert("Network/Connection error", "The server is taking too long to respond OR something is wrong with your internet connection. Please try again later");
                                }
                            }
                        });
            }
        });
    }

    /**
     * Fetches the chat topics and uses only the first one: its title fills chatTopic and its
     * channel key becomes channelName. A non-empty key starts both the live subscription and the
     * history load; an empty key leaves the chat area visible but empty. An empty topic list hides
     * the chat area, shows the discussion panel and calls getUpcomingChatTopic. A non-2xx response
     * changes nothing, and a network failure shows an alert.
     */
    private void getChatTopic(){

        PoliticianApplication.getApp().getEndPoints().getChatTopic()
                .enqueue(new Callback<ChatTopicModelResutl>() {
                    @Override
                    public void onResponse(Call<ChatTopicModelResutl> call, Response<ChatTopicModelResutl> response) {

                        if(response.isSuccessful()){

                            ChatTopicModelResutl model = response.body();

                            if(model.getChatTopicModelList().size()>0) {

                                // UPDATE LAYOUT
                                chatTopic.setText(model.getChatTopicModelList().get(0).getTitle());

                                // GET CHANNEL NAME
                                channelName = model.getChatTopicModelList().get(0).getChannelKey();

                                mainChatLL.setVisibility(View.VISIBLE);

                                // SUBSCRIBE TO THE CHANNEL
                                if(!channelName.equalsIgnoreCase("")){
                                    subscribeChatMessageChannel(channelName);
                                    getChatMessageList(channelName);
                                }
                            }
                            else{

                                // GET UPCOMING CHAT DISCUSSION TOPIC
                                mainChatLL.setVisibility(View.GONE);
                                chatDiscussionLL.setVisibility(View.VISIBLE);

                                getUpcomingChatTopic();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ChatTopicModelResutl> call, Throwable t) {
                        t.printStackTrace();

                        // The alert is skipped when the activity is already finishing, so no
                        // dialog is opened on a window that is closing.
                        if (!isFinishing()) {
                            showAlert("Network/Connection error", "The server is taking too long to respond OR something is wrong with your internet connection. Please try again later");
                        }
                    }
                });
    }

    /**
     * Used only when no topic is live. It shows the next discussion's title and its start time,
     * reformatted by parseDate. A response whose topic is null leaves the panel text unchanged,
     * and a failure is only logged.
     */
    private void getUpcomingChatTopic(){
        PoliticianApplication.getApp().getEndPoints().getUpcomingChatDisucssion()
                .enqueue(new Callback<ChatDisscussionTopicModel>() {
                    @Override
                    public void onResponse(Call<ChatDisscussionTopicModel> call, Response<ChatDisscussionTopicModel> response) {

                        if(response.isSuccessful()){

                            ChatDisscussionTopicModel model = response.body();

                            if(model.getChatDisscussionTopic()!=null){

                                chatTopicText.setText(model.getChatDisscussionTopic().getTitle());
                                // parseDate returns null for input it cannot parse, and
                                // setText(null) leaves the field empty.
                                upcomingchatDateTime.setText(parseDate(model.getChatDisscussionTopic().getStartDate()));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ChatDisscussionTopicModel> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Loads the stored history for the channel behind a progress dialog. The server's list is
     * reversed before it is added ahead of any live message already shown, so the server's first
     * entry ends up last of the history, at the bottom of a stack-from-end list. Every answer and
     * failure dismisses the dialog; any 2xx response rebuilds the adapter, even when status is
     * false or the list is empty. A network failure shows the same alert as getChatTopic.
     */
    private void getChatMessageList(String channelName){

        showProgressDialog("Please Wait", "");

        PoliticianApplication.getApp().getEndPoints().getChatMessages(channelName)
                .enqueue(new Callback<ChatMessageModelResult>() {
                    @Override
                    public void onResponse(Call<ChatMessageModelResult> call, Response<ChatMessageModelResult> response) {

                        dismissProgress();

                        if(response.isSuccessful()){

                            ChatMessageModelResult model = response.body();

                            if(model.getStatus()&&model.getChatMessageModelList().size()>0){

                                // REVERSE THE LIST
                                chatMessageListReversed.addAll(model.getChatMessageModelList());
                                // Example: a server order of [A, B, C] becomes [C, B, A], and that
                                // order is what chatMessageList receives.
                                Collections.reverse(chatMessageListReversed);

                                // ADD REVERSED LIST BEFORE ANY LIVE MESSAGE THAT CAME FIRST
                                chatMessageList.addAll(0, chatMessageListReversed);

                                for (int i = 0; i <chatMessageList.size() ; i++) {

                                    String firstDate = chatMessageList.get(i).getCreated();
                                    String timeIs = firstDate.substring(10);

                                    for (int j = 0; j <chatMessageList.size() ; j++) {

                                        String changeDate = chatMessageList.get(j).getCreated();
                                        String changeTimeIs = changeDate.substring(10);

                                        boolean isGreat = changeTimeIs.equalsIgnoreCase(timeIs);
                                    }
                                }
                            }

                            // NOTIFY DATASET
                            chatAdapter = new ChatFirebaseAdapter(chatMessageList, userId,
                                    ChatActivity.this);
                            // A fresh adapter over the whole list is set, which redraws every row.
                            // The notify call then follows, as in the send path.
                            rvListMessage.setAdapter(chatAdapter);
                            chatAdapter.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void onFailure(Call<ChatMessageModelResult> call, Throwable t) {
                        t.printStackTrace();
                        dismissProgress();

                        if (!isFinishing()) {
                            showAlert("Network/Connection error", "The server is taking too long to respond OR something is wrong with your internet connection. Please try again later");
                        }
                    }
                });
    }

    /**
     * Opens a Pusher connection and listens for "chat-message" events on the topic's channel. Each
     * payload is JSON with a "message" object that holds message, created and id, plus a userInfo
     * object with id, profileImageUrl and name. These are copied into a new ChatMessageModel and
     * UserModel. A payload missing any of these keys throws JSONException, which is logged, and
     * the event is dropped. The Pusher instance lives only in this method, and connect is called
     * after the listener is bound.
     */
    private void subscribeChatMessageChannel(String channelName){

        PusherOptions options = new PusherOptions();
        options.setCluster("ap2");
        if (System.getProperty("ixnoto.pusherHost") != null) {
            options.setHost(System.getProperty("ixnoto.pusherHost")).setWsPort(Integer.getInteger("ixnoto.pusherPort")).setEncrypted(false);
        }
        Pusher pusher = new Pusher("YOUR_PUSHER_APP_KEY", options);

        String channel = channelName;
        String eventName = "chat-message";

        // SUBSCRIBE CHANNEL
        pusher.subscribe(channel).bind(eventName, new SubscriptionEventListener() {
            @Override
            public void onEvent(final String channelName, String eventName, final String data) {

                PusherMessageObject pusherMessageObject = new PusherMessageObject();

                try {

                    JSONObject jsonObject = new JSONObject(data);
                    String messageText = jsonObject.getJSONObject("message").get("message").toString();
                    String createdDate = jsonObject.getJSONObject("message").get("created").toString();
                    JSONObject userInfoObject = jsonObject.getJSONObject("message").getJSONObject("userInfo");
                    // The id is read as any JSON value and parsed from its string form, so both 42
                    // and "42" yield 42.
                    int messageId = Integer.valueOf(jsonObject.getJSONObject("message").get("id").toString());

                    final ChatMessageModel chatMessageModel = new ChatMessageModel();

                    UserModel userModel = new UserModel();
                    userModel.setId(userInfoObject.getInt("id"));
                    userModel.setProfileImageUrl(userInfoObject.get("profileImageUrl").toString());
                    userModel.setName(userInfoObject.getString("name"));

                    chatMessageModel.setMessage(messageText);
                    chatMessageModel.setId(messageId);
                    chatMessageModel.setCreated(createdDate);
                    chatMessageModel.setUserInfo(userModel);

                    // only messages from other users are added here
                    if(userModel.getId()!=PoliticianApplication.getApp().getSessionUtility().getUserModel().getId()){

                        // Pusher delivers events on its own background thread, so the list and the
                        // RecyclerView are changed only inside runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateMessageList(chatMessageModel);
                            }
                        });
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        pusher.connect();
    }

    /**
     * Appends one live message and swaps in a new adapter over the same list. Unlike the other
     * paths it does not call notifyDataSetChanged and relies on setAdapter to redraw.
     */
    private void updateMessageList(ChatMessageModel messageModel){
        chatMessageList.add(messageModel);
        chatAdapter = new ChatFirebaseAdapter(chatMessageList,
                userId, ChatActivity.this);
        rvListMessage.setAdapter(chatAdapter);
    }

    @Override
    public String parseDate(String inputDate) {

        SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat outDate = new SimpleDateFormat("hh:mm a , dd MMM yyyy" );
        String outString = null;

        try {
            Date date = sdf.parse(inputDate);
            outString = outDate.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outString;
    }

}
