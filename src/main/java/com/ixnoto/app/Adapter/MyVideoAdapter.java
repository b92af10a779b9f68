/*
 * Shows a user's videos in a RecyclerView and opens a detail screen when a row is tapped.
 * onCreateViewHolder inflates a row, and MyViewHolder looks up its views once. onBindViewHolder
 * then fills in the title, the date, a coloured status label and a thumbnail loaded with Picasso.
 * It also attaches a click listener that copies the video's fields into Intent extras. The list
 * and the context are held from construction and are read on every bind and click.
 */
package com.ixnoto.app.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.ixnoto.app.model.VideoModelListuserSpecific;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyVideoAdapter extends RecyclerView.Adapter<MyVideoAdapter.MyViewHolder> {
    public List<VideoModelListuserSpecific> homelist;
    Context context;

    public MyVideoAdapter(List<VideoModelListuserSpecific> listHome, Context context) {
        this.homelist = listHome;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.myvideo_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final VideoModelListuserSpecific home = homelist.get(position);

        holder.videoTitle.setText(home.getTitle());

        // The status model must be non-null, and its background and font colours must be strings
        // that Color.parseColor accepts, such as "#RRGGBB"; otherwise binding throws.
        holder.videoStatusTV.setText(home.getVideoStatusModel().getLabel());
        holder.videoStatusTV.setBackgroundColor(Color.parseColor(home.getVideoStatusModel().getBackgroundColor()));
        holder.videoStatusTV.setTextColor(Color.parseColor(home.getVideoStatusModel().getFontColor()));
        holder.videodate.setText(home.getDate());

        // Only a non-null, non-empty thumbnail string is loaded; otherwise the view's image is
        // left as it was.
        if (home.getThumbnail() != null && home.getThumbnail().length() > 0) {
            Uri imageUri = Uri.parse(home.getThumbnail());
            // NO_CACHE makes Picasso skip its memory-cache lookup, so each bind loads the image
            // again. fit() sizes the decode to the view's measured bounds for the centre crop.
            Picasso.with(holder.videoThumb.getContext()).load(imageUri)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .fit()
                    .centerCrop()
                    .into(holder.videoThumb, new Callback() {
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
                Log.e("clicked", "clicked");
                // Each extra is read from the item captured at bind time. getVideoUserModel must
                // be non-null here, or the tap throws.
                Intent intent = new Intent(context.getApplicationContext(), ActivityVideoDetailView.class);
                intent.putExtra("VIDEO_ID", home.getId());
                intent.putExtra("VIDEO_THUMB", home.getThumbnail());
                intent.putExtra("VIDEO_URL", home.getVideoUrl());
                intent.putExtra("VIDEO_TITLE", home.getTitle());
                intent.putExtra("VIDEO_STATUS", home.getVideoStatusModel().getLabel());
                intent.putExtra("VIDEO_STATUS_COLOR", home.getVideoStatusModel().getBackgroundColor());
                intent.putExtra("VIDEO_DATE", home.getDate());
                intent.putExtra("VIDEO_DESCRIPTION", home.getDescription());
                intent.putExtra("VIDEO_USERNAME", home.getVideoUserModel().getName());

                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return homelist.size();
    }

    /**
     * Ids equal positions, so an id follows the slot, not the video, if the list changes order.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Looks up the row's views once per inflated row so binding avoids repeated findViewById
     * calls. The tap target is the tap_to_know_ll layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView videoThumb;
        public TextView videoTitle, videodate, videouploaded;
        TextView videoStatusTV;
        public LinearLayout viewLayout;
        LinearLayout taptoKnow;

        public MyViewHolder(View view) {
            super(view);
            videoTitle = view.findViewById(R.id.video_title);
            videouploaded = view.findViewById(R.id.video_uploaded_by);
            videodate = view.findViewById(R.id.video_date);
            videoThumb = view.findViewById(R.id.video_thumb_image);
            viewLayout = view.findViewById(R.id.tap_to_know_ll);
            videoStatusTV = view.findViewById(R.id.video_status);

        }
    }

}
