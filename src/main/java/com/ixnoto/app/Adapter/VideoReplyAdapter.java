/*
 * Renders a list of replies into RecyclerView rows, each with the replier's name, the message, a
 * relative reply time and an optional thumbnail. Tapping a thumbnail opens the reply's attachment
 * by its type: video and audio go to the URL player activity, and an image is shown in a one-item
 * slideshow dialog inside the hosting activity. The adapter reads the list it was given directly,
 * so callers that change that list must notify the adapter themselves.
 */
package com.ixnoto.app.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnoto.app.Activity.ActivityVideoDetailView;
import com.ixnoto.app.Activity.URLVideoPlayerActivity;
import com.ixnoto.app.R;
import com.ixnoto.app.ViewPageAdapter.SlideshowDialogFragment;
import com.ixnoto.app.model.ArticleModels.ArticleSectionCategoryChildListModel;
import com.ixnoto.app.model.VideoReplyModel;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VideoReplyAdapter extends RecyclerView.Adapter<VideoReplyAdapter.MyViewHolder> {

    /**
     * Held by reference from the caller; getItemCount and onBindViewHolder read it on every call,
     * so it must not be null.
     */
    public List<VideoReplyModel> videoReplyModelList;
    /**
     * Used for Picasso and for starting activities. For image attachments it is cast to
     * ActivityVideoDetailView, so it must be that activity wherever image replies can appear.
     */
    Context context;

    public VideoReplyAdapter(List<VideoReplyModel> videoReplyModelList,Context context) {
        this.videoReplyModelList = videoReplyModelList;
        this.context  = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.video_reply_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
       final VideoReplyModel videoReplyModel = videoReplyModelList.get(position);

        // An empty thumbnail URL hides the image view so rows without media collapse. Visibility
        // is set in both branches because a recycled holder keeps the state of the row it showed
        // before.
        if(!videoReplyModel.getThumbnailUrl().equals("")) {
            holder.replyThumbnail.setVisibility(View.VISIBLE);
            Picasso.with(context).load(videoReplyModel.getThumbnailUrl())
                    .into(holder.replyThumbnail);
        }
        else
        {
            holder.replyThumbnail.setVisibility(View.GONE);
        }
        holder.replyTeamName.setText(videoReplyModel.getReplyUserModel().getName());
        holder.replyDescription.setText(videoReplyModel.getMessage());
        holder.replyTime.setText(converteTimestamp(videoReplyModel.getRepliedAt()));
        // Raises the quote icon above its siblings in drawing order so the neighbouring views do
        // not cover it.
        holder.leftComma.bringToFront();
        // A new listener is attached on every bind so a recycled holder opens the current row's
        // attachment. The type match is case-sensitive, and any type other than VIDEO, IMAGE or
        // AUDIO makes the tap do nothing.
        holder.replyThumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(videoReplyModel.getAttachmentType().equals("VIDEO")) {
                    Intent intent = new Intent(context.getApplicationContext(), URLVideoPlayerActivity.class);
                    intent.putExtra("VIDEO_URL", videoReplyModel.getAttachmentUrl());
                    intent.putExtra("Title", videoReplyModel.getMessage());
                    context.startActivity(intent);
                }
                else if(videoReplyModel.getAttachmentType().equals("IMAGE"))
                {
                    // The slideshow takes a list of image models, so the single attachment URL is
                    // wrapped in a one-element list and opened at position 0 with a size of 1.
                    ArticleSectionCategoryChildListModel articleSectionCategoryChildListModel = new ArticleSectionCategoryChildListModel();
                    List<ArticleSectionCategoryChildListModel> arraylist  = new ArrayList<>();
                    articleSectionCategoryChildListModel.setImageUrl(videoReplyModel.getAttachmentUrl());
                    arraylist.add(articleSectionCategoryChildListModel);
                    Bundle extras = new Bundle();
                    extras.putSerializable("images", (Serializable) arraylist);
                    extras.putInt("position", 0);
                    extras.putInt("data_size",1);
                    // Throws ClassCastException if the adapter's context is any other class.
                    FragmentTransaction ft = ((ActivityVideoDetailView) context).getSupportFragmentManager().beginTransaction();
                    SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                    newFragment.setArguments(extras);
                    // add our fragment
                    newFragment.show(ft, "slideshow");

                }
                else if(videoReplyModel.getAttachmentType().equals("AUDIO"))
                {
                    // Reuses the video player activity and differs from the video branch only by
                    // the REPLY_TYPE extra, which here carries AUDIO.
                    Intent intent = new Intent(context.getApplicationContext(), URLVideoPlayerActivity.class);
                    intent.putExtra("VIDEO_URL", videoReplyModel.getAttachmentUrl());
                    intent.putExtra("REPLY_TYPE", videoReplyModel.getAttachmentType());
                    intent.putExtra("Title", videoReplyModel.getMessage());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return videoReplyModelList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView replyThumbnail;
        public TextView replyDescription,replyTeamName,replyTime;
        ImageView leftComma;

        public MyViewHolder(View view) {
            super(view);
            replyThumbnail = (ImageView) view.findViewById(R.id.reply_thumbnail);
            replyDescription = (TextView)view.findViewById(R.id.reply_description);
            replyTeamName = (TextView)view.findViewById(R.id.reply_text);
            replyTime = (TextView)view.findViewById(R.id.reply_text_time);
            leftComma = (ImageView)view.findViewById(R.id.left_comma);

        }
    }
    /**
     * Parses the server time string in the device's default time zone and turns it into a phrase
     * relative to now. For example, a time five minutes before now gives something like "5 min.
     * ago". Null input or a string that fails to parse gives an empty string, which blanks the
     * time view.
     */
    private CharSequence converteTimestamp(String dateTime) {
        String dateFormat = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat pdf = new SimpleDateFormat(dateFormat);
        String timestampString = "";
        Date date;
        if (dateTime == null) return "";
        try {
            date = pdf.parse(dateTime);
            // The epoch milliseconds pass through a string and are read back with Long.parseLong,
            // which yields the same value.
            timestampString = String.valueOf(date.getTime());
            System.out.println("Date in milli :: " + timestampString);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        return DateUtils.getRelativeTimeSpanString(Long.parseLong(timestampString), System.currentTimeMillis(), DateUtils.FORMAT_ABBREV_ALL);

    }
}
