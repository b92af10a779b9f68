/*
 * Lists featured videos with their title, uploader name, date and thumbnail. A tap on a row opens
 * ActivityVideoDetailView and passes the video's fields as intent extras. The constructor takes
 * the list activity and keeps it as the Context for font assets, Picasso and starting the detail
 * screen. The list is held without copying, so later changes need an adapter notification.
 */
package com.ixnoto.app.Adapter;

import android.content.Context;
import android.content.Intent;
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
import com.ixnoto.app.Activity.DMLVideoListActivity;
import com.ixnoto.app.R;
import com.ixnoto.app.model.VideoModelListFeatured;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DMLVideoListAdapter extends RecyclerView.Adapter<DMLVideoListAdapter.DMLVideoListVH> {
    List<VideoModelListFeatured> videoModelListAllList;
    Context context;

    public DMLVideoListAdapter(List<VideoModelListFeatured> videoModelList, DMLVideoListActivity context) {
        this.videoModelListAllList = videoModelList;
        this.context = context;
    }

    @Override
    public DMLVideoListVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.myvideo_layout, parent, false);
        return new DMLVideoListVH(itemView);
    }

    @Override
    public void onBindViewHolder(DMLVideoListVH holder, int position) {
        final VideoModelListFeatured videoModelListAll = videoModelListAllList.get(position);

        // The regular Poppins font is loaded from assets on each bind and applied to all four text
        // views, including the status view, which gets no text here.
        Typeface regularFont = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Regular.ttf");
        holder.videoTitle.setTypeface(regularFont);
        holder.videouploaded.setTypeface(regularFont);
        holder.videoStatusTV.setTypeface(regularFont);
        holder.videodate.setTypeface(regularFont);

        holder.videoTitle.setText(videoModelListAll.getTitle());
        // Each item must carry uploader info, or this line throws a NullPointerException during
        // binding.
        holder.videouploaded.setText(videoModelListAll.getVideoUserModel().getName());
        holder.videodate.setText(videoModelListAll.getDate());

        // Items without a thumbnail skip the load. Otherwise Picasso shows cover_loader until the
        // image arrives, bypasses the memory cache and center-crops to the view. Both callback
        // methods do nothing.
        if(videoModelListAll.getThumbnail() != null){
            Uri imageUri = Uri.parse(videoModelListAll.getThumbnail());
            Picasso.with(context).load(imageUri).placeholder(R.drawable.cover_loader).memoryPolicy(MemoryPolicy.NO_CACHE).fit().centerCrop().into(holder.videoThumb, new Callback() {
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
                // The intent is built with the application context but started from the stored
                // activity context, so no new-task flag is needed.
                Intent intent = new Intent(context.getApplicationContext(),ActivityVideoDetailView.class);
                intent.putExtra("VIDEO_THUMB",videoModelListAll.getThumbnail());
                intent.putExtra("VIDEO_URL",videoModelListAll.getVideoUrl());
                intent.putExtra("VIDEO_TITLE",videoModelListAll.getTitle());
                // The status model is read only when the row is tapped, and a missing one throws
                // at that point.
                intent.putExtra("VIDEO_STATUS",videoModelListAll.getVideoStatusModel().getLabel());
                intent.putExtra("VIDEO_STATUS_COLOR",videoModelListAll.getVideoStatusModel().getBackgroundColor());
                intent.putExtra("VIDEO_DATE",videoModelListAll.getDate());
                intent.putExtra("VIDEO_DESCRIPTION",videoModelListAll.getDescription());
                intent.putExtra("VIDEO_ID",videoModelListAll.getId());
                // Always true when the detail screen is opened from this list.
                intent.putExtra("FROM_MEMORIES",true);
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return videoModelListAllList.size();
    }


    /**
     * Holds one myvideo_layout row. viewLayout is the area that receives the tap listener.
     */
    public class DMLVideoListVH extends RecyclerView.ViewHolder {
        public TextView videoTitle;
        public TextView videouploaded;
        public TextView videodate;
        TextView videoStatusTV;
        public ImageView videoThumb;
        public LinearLayout viewLayout;

        public DMLVideoListVH(View view) {
            super(view);
            videoTitle = view.findViewById(R.id.video_title);
            videouploaded = view.findViewById(R.id.video_uploaded_by);
            videodate = view.findViewById(R.id.video_date);
            videoStatusTV = view.findViewById(R.id.video_status);
            videoThumb = view.findViewById(R.id.video_thumb_image);
            viewLayout = view.findViewById(R.id.tap_to_know_ll);
        }
    }
}
