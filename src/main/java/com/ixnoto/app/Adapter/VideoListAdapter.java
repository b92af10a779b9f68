/*
 * Binds featured videos into thumbnail rows that show a title, a name line and a thumbnail loaded
 * by Picasso, and opens ActivityVideoDetailView when a row is tapped. The two constructor flags do
 * not change the row layout. isGoodSamartians is forwarded as VIDEO_TYPE, and fromMemories adds
 * FROM_MEMORIES to the detail intent. The click handler captures the bound video, so the extras
 * describe the item as it was at bind time.
 */
package com.ixnoto.app.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnoto.app.Activity.ActivityVideoDetailView;
import com.ixnoto.app.R;
import com.ixnoto.app.model.VideoModelListFeatured;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.MyViewHolder> {
    public List<VideoModelListFeatured> homelist;

    Context context;
    boolean isGoodSamartians, fromMemories;


    public VideoListAdapter(List<VideoModelListFeatured> homelist, Context context, boolean isGoodSamartians, boolean fromMemories) {
        this.homelist = homelist;
        this.context = context;
        this.isGoodSamartians = isGoodSamartians;
        this.fromMemories = fromMemories;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.video_thumbnail_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final VideoModelListFeatured video = homelist.get(position);
        // Fonts are created from assets on every bind. The title uses the regular weight and the
        // name line uses the bold one.
        Typeface tfRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Regular.ttf");
        Typeface tfBold = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Bold.ttf");

        holder.viewTitle.setTypeface(tfRegular);
        holder.viewDate.setTypeface(tfBold);

        holder.viewTitle.setText(video.getTitle());
        if (fromMemories) {
            Log.e("onClick", "fromMemories");

        }
        // getIsSelfUser() == 0 shows the featured person's name. Any other value shows the
        // uploader's name from the user model, and the text is left unchanged when that model is
        // null.
        if (video.getIsSelfUser() == 0) {
            holder.viewDate.setText(video.getPersonName());
        } else {

            if (video.getVideoUserModel() != null) {
                holder.viewDate.setText(video.getVideoUserModel().getName());

            }
        }
        // With no thumbnail nothing is loaded, and the image view keeps its current image.
        if (video.getThumbnail() != null) {
            Uri myUri = Uri.parse(video.getThumbnail());

            // fit() waits until the view is measured and resizes the image to its bounds, and
            // centerCrop fills those bounds by cropping. Both callbacks are empty, so a failed
            // load shows no message.
            Picasso.with(holder.viewIcon.getContext())
                    .load(myUri).fit()
                    .centerCrop()
                    .into(holder.viewIcon, new Callback() {


                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });

        }


        holder.viewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context.getApplicationContext(), ActivityVideoDetailView.class);
                intent.putExtra("VIDEO_THUMB", video.getThumbnail());
                intent.putExtra("VIDEO_URL", video.getVideoUrl());
                intent.putExtra("VIDEO_TITLE", video.getTitle());
                // getVideoStatusModel() must be non-null here, because its label and background
                // colour are read without a check.
                intent.putExtra("VIDEO_STATUS", video.getVideoStatusModel().getLabel());

                intent.putExtra("VIDEO_STATUS_COLOR", video.getVideoStatusModel().getBackgroundColor());
                intent.putExtra("VIDEO_DATE", video.getDate());
                intent.putExtra("VIDEO_DESCRIPTION", video.getDescription());
                intent.putExtra("VIDEO_ID", video.getId());
                if (fromMemories) {
                    Log.e("onClick", "fromMemories");
                    intent.putExtra("FROM_MEMORIES", true);
                }

                // A video featuring someone else, with a known uploader, gets a two-line extra
                // such as "Featuring: A\nUploaded by: B". The user's own video gets just the
                // uploader name, and with no user model VIDEO_USERNAME is not set.
                if (video.getVideoUserModel() != null && video.getIsSelfUser() == 0) {
                    Log.e("String", (video.getPersonName() + "Uploaded by" + video.getVideoUserModel().getName()));
                    intent.putExtra("VIDEO_USERNAME", "Featuring: " + video.getPersonName() + "\nUploaded by: " + video.getVideoUserModel().getName());
                } else if (video.getVideoUserModel() != null) {
                    intent.putExtra("VIDEO_USERNAME", video.getVideoUserModel().getName());

                }
                // The detail screen receives isGoodSamartians as a boolean extra, whatever the
                // video's own fields are.
                intent.putExtra("VIDEO_TYPE", isGoodSamartians);
                context.startActivity(intent);


            }
        });

    }

    @Override
    public int getItemCount() {
        return homelist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView viewTitle;
        public ImageView viewIcon;

        public TextView viewDate;
        public LinearLayout viewLayout;

        public MyViewHolder(View view) {
            super(view);
            viewTitle = (TextView) view.findViewById(R.id.video_title);
            viewIcon = (ImageView) view.findViewById(R.id.video_thumbnail);
            viewDate = (TextView) view.findViewById(R.id.video_user_name);
            viewLayout = (LinearLayout) view.findViewById(R.id.tap_to_know_ll);
        }
    }

    /**
     * Item ids are the row positions.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so holders are not shared between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
