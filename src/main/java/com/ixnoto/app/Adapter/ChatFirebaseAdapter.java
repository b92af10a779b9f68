/*
 * Binds a list of chat messages to a RecyclerView, putting messages whose sender id equals the
 * given userId on the right and all others on the left. getItemViewType picks the side, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills in the message text, the
 * sender avatar via Glide, the sender name and a relative time built by converteTimestamp. The
 * constructor keeps the list and context without copying them, so the caller changes that same
 * list and must notify the adapter.
 */
package com.ixnoto.app.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnoto.app.R;
import com.ixnoto.app.model.ChatModels.ChatMessageModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.himanshusoni.chatmessageview.ChatMessageView;

public class ChatFirebaseAdapter extends RecyclerView.Adapter<ChatFirebaseAdapter.RequestViewHolder> {

    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int RIGHT_MSG = 0;
    private static final int LEFT_MSG = 1;
    List<ChatMessageModel> chatModelList;
    /**
     * Compared with each message sender's id to decide whether the row is drawn as the current
     * user's own message.
     */
    int userId;
    Context context;

    public ChatFirebaseAdapter(List<ChatMessageModel> chatModelList, int  userId, Context context) {
        this.chatModelList = chatModelList;
        this.userId = userId;
        this.context = context;
    }

    @Override
    public RequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Any type other than LEFT_MSG, which here means RIGHT_MSG, falls through to the
        // right-side layout below.
        if (viewType == LEFT_MSG) {
            View view = layoutInflater.inflate(R.layout.item_message_left, parent, false);
            return new RequestViewHolder(view);
        }

        View view = layoutInflater.inflate(R.layout.item_message_right, parent, false);
        return new RequestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RequestViewHolder holder, int position) {
        ChatMessageModel chatModel = chatModelList.get(position);

        if(chatModel.getMessage() != null){
            // The model is stored as the view's tag so code that only holds the view can get the
            // message back.
            holder.txtMessage.setTag(chatModel);
            holder.txtMessage.setText(chatModel.getMessage());
        }

        // Rows without sender info cancel any pending Glide load and blank the avatar, name and
        // time, so a recycled holder does not show the previous sender. The early return skips the
        // rest of the binding.
        if(chatModel.getUserInfo() == null) {
            Glide.with(context).clear(holder.userImageView);
            holder.userImageView.setImageResource(R.color.light_grey);
            holder.userNameTextView.setText("");
            holder.timeStampTV.setText("");
            return;
        }

        // Loads the avatar at 100x100 with fitCenter. Glide binds the request to this ImageView,
        // so a new load replaces any earlier one when the holder is reused.
        Glide.with(context).load(chatModel.getUserInfo().getProfileImageUrl())
                .apply(new RequestOptions()
                        .override(100, 100)
                        .fitCenter())
                .into(holder.userImageView);

        holder.userNameTextView.setText(chatModel.getUserInfo().getName());

        // The time is filled only when a creation string is present.
        if(chatModel.getCreated() != null){
            holder.timeStampTV.setText(converteTimestamp(chatModel.getCreated()));
            Log.e("created",chatModel.getCreated());
        }
    }

    @Override
    public int getItemCount() {
        return chatModelList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Messages sent by the current user are shown on the right
        if (chatModelList != null && chatModelList.get(position).getUserInfo() != null && chatModelList.get(position).getUserInfo().getId() == userId)
            return RIGHT_MSG;

        // Reached when the list is null, the sender info is missing or the sender id differs from
        // userId.
        return LEFT_MSG;
    }

    // Turns a "yyyy-MM-dd HH:mm:ss" date into a relative time such as "5 min. ago"
    private CharSequence converteTimestamp(String dateTime){
        // Returns an empty string when the text does not parse. Otherwise it converts the date to
        // epoch millis, passes them through a string and back to a long, and asks DateUtils for
        // the span from now.
        CharSequence dateFull = "";
        String timestampString;
        // SimpleDateFormat uses the device's default time zone, so the stored time is read as
        // local time.
        SimpleDateFormat draft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            Date date = draft.parse(dateTime);
            timestampString = String.valueOf(date.getTime());
            System.out.println("Date in milli :: " + timestampString);
        } catch (ParseException e) {
            e.printStackTrace();
            return dateFull;

        }

        // FORMAT_ABBREV_ALL shortens the units. A time 5 minutes before now gives an "ago" phrase,
        // and a time in the future gives an "in" phrase.
        dateFull = (DateUtils.getRelativeTimeSpanString(Long.parseLong(timestampString), System.currentTimeMillis(), DateUtils.FORMAT_ABBREV_ALL));

        return dateFull;
    }

    /**
     * Caches the row's views once per holder. tvTimestamp and timeStampTV both look up
     * R.id.timestamp, so they refer to the same view, and binding writes through timeStampTV.
     */
    public static class RequestViewHolder extends RecyclerView.ViewHolder{
        ImageView ivChatPhoto;
        ChatMessageView  chatMessageView;
        TextView txtMessage;
        TextView tvTimestamp;
        RelativeLayout chatLayout;
        ImageView ivUser;
        TextView tvLocation;

        TextView userNameTextView;
        CircleImageView userImageView;
        TextView    timeStampTV;

        public RequestViewHolder(View itemView) {
            super(itemView);
            tvTimestamp = (TextView)itemView.findViewById(R.id.timestamp);
            txtMessage = (TextView)itemView.findViewById(R.id.txtMessage);
            chatMessageView = (ChatMessageView) itemView.findViewById(R.id.contentMessageChat);
            userImageView = (CircleImageView)itemView.findViewById(R.id.user_pic);
            userNameTextView = (TextView)itemView.findViewById(R.id.user_name);
            timeStampTV = (TextView)itemView.findViewById(R.id.timestamp);
        }
    }
}
