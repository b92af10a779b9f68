/*
 * Lists videos in rows showing title, uploader, status badge, date and thumbnail, and opens a
 * detail screen when a row is tapped. onBindViewHolder fills each row from a VideoModelListAll and
 * packs the item's fields into Intent extras for ActivityVideoDetailView. The adapter is also the
 * click listener for every row's delete icon: the icon carries its item as a tag, and onClick
 * hands that item to the MyVideoDeleteListener set through setDeleteListener. The delete icon is
 * shown only when the adapter was built with isMyVideo true.
 */
package com.ixnoto.app.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnoto.app.Activity.ActivityVideoDetailView;
import com.ixnoto.app.Listener.MyVideoDeleteListener;
import com.ixnoto.app.R;
import com.ixnoto.app.model.VideoModelListAll;
import com.ixnoto.app.model.VideoReplyModel;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AllVideoAdapter extends RecyclerView.Adapter<AllVideoAdapter.MyViewHolder> implements View.OnClickListener {


    public List<VideoModelListAll> homelist;
    Context context;
    /**
     * Set after construction by setDeleteListener; until then delete taps do nothing.
     */
    MyVideoDeleteListener deleteListener;
    /**
     * Controls whether rows show the delete icon and is passed to the detail screen as
     * IS_MY_VIDEO.
     */
    boolean isMyVideo;
    List<VideoReplyModel> videoReplyModels = new ArrayList<>();
    /**
     * Passed through unchanged to the detail screen as VIDEO_CATEGORY.
     */
    String statusCategory;

    public AllVideoAdapter(List<VideoModelListAll> homelist, Context context, boolean isMyVideo, String statusCategory) {
        this.homelist = homelist;
        this.context = context;
        this.isMyVideo = isMyVideo;
        this.statusCategory = statusCategory;
    }


    public void setDeleteListener(MyVideoDeleteListener listener) {
        this.deleteListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.myvideo_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        final VideoModelListAll home = homelist.get(position);
        if (home != null) {
            // The Poppins font is loaded from assets on every bind and applied to the four text
            // fields.
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Regular.ttf");

            holder.videoTitle.setTypeface(tf);
            holder.videouploaded.setTypeface(tf);
            holder.videoStatusTV.setTypeface(tf);
            holder.videodate.setTypeface(tf);

            holder.videoTitle.setText(home.getTitle());

            // An IsSelfUser value of 0 shows the featured person's name; any other value shows the
            // name of the uploading user.
            if (home.getIsSelfUser() == 0) {
                holder.videouploaded.setText(home.getPersonName());
            } else {
                holder.videouploaded.setText(home.getVideoUserModel().getName());

            }


            // Items without a status model keep whatever status text and colors the reused view
            // held before. Color.parseColor throws IllegalArgumentException if the server color
            // strings cannot be parsed.
            if (home.getVideoStatusModel() != null) {
                holder.videoStatusTV.setText(home.getVideoStatusModel().getLabel());
                holder.videoStatusTV.setBackgroundColor(Color.parseColor(home.getVideoStatusModel().getBackgroundColor()));
                holder.videoStatusTV.setTextColor(Color.parseColor(home.getVideoStatusModel().getFontColor()));
            }


            holder.videodate.setText(home.getDate());
            // The placeholder shows while the thumbnail loads; with no thumbnail URL Picasso is
            // not called and the view keeps its previous image.
            if (home.getThumbnail() != null) {
                Uri uri = Uri.parse(home.getThumbnail());
                Picasso.with(context).load(uri)
                        .placeholder(R.drawable.video_placeholder)
                        .memoryPolicy(MemoryPolicy.NO_CACHE).fit().centerCrop().into(holder.videoThumb, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                    }
                });
            }
        }
        // The item is stored as the view's tag so the single shared onClick can tell which video
        // the tapped icon belongs to.
        holder.menuIconDelete.setTag(home);
        holder.menuIconDelete.setOnClickListener(this);
        if (isMyVideo) {
            holder.menuIconDelete.setVisibility(View.VISIBLE);
        } else {
            holder.menuIconDelete.setVisibility(View.GONE);
        }
        holder.viewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context.getApplicationContext(), ActivityVideoDetailView.class);
                intent.putExtra("VIDEO_THUMB", home.getThumbnail());
                intent.putExtra("MEDIA_TYPE", home.getMediaType());
                intent.putExtra("VIDEO_ID", home.getId());
                intent.putExtra("IS_MY_VIDEO", isMyVideo);
                intent.putExtra("VIDEO_URL", home.getVideoUrl());
                intent.putExtra("VIDEO_TITLE", home.getTitle());

                intent.putExtra("VIDEO_CATEGORY", statusCategory);

                // VIDEO_TYPE is false when the item has a status model and true when it does not,
                // so the detail screen gets status extras only in the false case.
                if (home.getVideoStatusModel() != null) {
                    intent.putExtra("VIDEO_STATUS", home.getVideoStatusModel().getLabel());
                    intent.putExtra("VIDEO_STATUS_COLOR", home.getVideoStatusModel().getBackgroundColor());
                    intent.putExtra("VIDEO_TYPE", false);
                } else {
                    intent.putExtra("VIDEO_TYPE", true);
                }
                intent.putExtra("VIDEO_DATE", home.getDate());

                intent.putExtra("VIDEO_DESCRIPTION", home.getDescription());

                // For IsSelfUser 0 the username extra joins both names as "Featuring: X" and
                // "Uploaded by: Y" on two lines; otherwise it is just the uploader's name.
                if (home.getIsSelfUser() == 0) {
                    intent.putExtra("VIDEO_USERNAME", "Featuring: " + home.getPersonName() + "\nUploaded by: " + home.getVideoUserModel().getName());

                } else {
                    intent.putExtra("VIDEO_USERNAME", home.getVideoUserModel().getName());

                }

                int size = home.getRepliesModel().size();

                // The adapter position, captured as final at bind time, is passed so the detail
                // screen can refer back to this row.
                intent.putExtra("VIDEO_REPLY_LIST_POSITION", position);

                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives each row its own type, so holders are reused
        // only for the same position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public int getItemCount() {
        return homelist.size();
    }


    /**
     * Handles taps on every row's delete icon; the view id check ignores any other view that might
     * be routed here.
     */
    @Override
    public void onClick(View view) {
        if (deleteListener == null) {
            return;
        }

        if (view.getId() == R.id.menu_icon_delete) {
            // The item comes from the tag set during binding, so the listener gets the video shown
            // when the row was last bound.
            deleteListener.onDeleteMyVideo(view, (VideoModelListAll) view.getTag(), 0);
        }
    }

    //This class is to get the reference of TextView in myvideo_layout layout

    public class MyViewHolder extends RecyclerView.ViewHolder {


        public TextView videoTitle, videouploaded, videodate;
        public ImageView videoThumb;
        ImageView menuIconDelete;
        public LinearLayout viewLayout;
        TextView videoStatusTV;

        public MyViewHolder(View itemView) {
            super(itemView);

            videoTitle = (TextView) itemView.findViewById(R.id.video_title);
            videouploaded = (TextView) itemView.findViewById(R.id.video_uploaded_by);
            videodate = (TextView) itemView.findViewById(R.id.video_date);
            videoStatusTV = (TextView) itemView.findViewById(R.id.video_status);

            videoThumb = (ImageView) itemView.findViewById(R.id.video_thumb_image);
            viewLayout = (LinearLayout) itemView.
                    findViewById(R.id.tap_to_know_ll);
            menuIconDelete = (ImageView) itemView.findViewById(R.id.menu_icon_delete);

        }

    }

}
