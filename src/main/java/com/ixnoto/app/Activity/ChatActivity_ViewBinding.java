/*
 * Connects ChatActivity's view fields to views found by id, in the form ButterKnife.bind expects.
 * Each lookup is required and checked by type, so a missing id or a wrong view class fails at bind
 * time, with the field name in the message. unbind nulls every field and can be called only once.
 */
package com.ixnoto.app.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnoto.app.R;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Searches from the window's decor view, so any id in the content view is found;
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    target.chatTopic = Utils.findRequiredViewAsType(source, R.id.chat_topic, "field 'chatTopic'", TextView.class);
    target.rvListMessage = Utils.findRequiredViewAsType(source, R.id.messageRecyclerView, "field 'rvListMessage'", RecyclerView.class);
    target.edMessage = Utils.findRequiredViewAsType(source, R.id.editTextMessage, "field 'edMessage'", EditText.class);
    target.btSendMessage = Utils.findRequiredViewAsType(source, R.id.buttonMessage, "field 'btSendMessage'", ImageView.class);
    target.chatDiscussionLL = Utils.findRequiredViewAsType(source, R.id.chat_discussion_ll, "field 'chatDiscussionLL'", LinearLayout.class);
    target.mainChatLL = Utils.findRequiredViewAsType(source, R.id.main_chat_ll, "field 'mainChatLL'", LinearLayout.class);
    target.upcomingchatDateTime = Utils.findRequiredViewAsType(source, R.id.chat_date_time, "field 'upcomingchatDateTime'", TextView.class);
    target.chatTopicText = Utils.findRequiredViewAsType(source, R.id.chat_topic_text, "field 'chatTopicText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind throws here, because the first call sets target to null before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the references to the views; after this any use of a bound field in
    // ChatActivity is a null dereference.
    target.chatTopic = null;
    target.rvListMessage = null;
    target.edMessage = null;
    target.btSendMessage = null;
    target.chatDiscussionLL = null;
    target.mainChatLL = null;
    target.upcomingchatDateTime = null;
    target.chatTopicText = null;
  }
}
