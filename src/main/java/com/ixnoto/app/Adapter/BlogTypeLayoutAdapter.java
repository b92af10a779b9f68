/*
 * Shows blog posts as rows with an image, a title and a formatted publish date taken from
 * ActivityModel items. onCreateViewHolder inflates the blog row layout and onBindViewHolder fills
 * it, loading the image through Picasso. A HomeCenterViewListener can be stored with
 * setCenterViewListener.
 */
package com.ixnoto.app.Adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnoto.app.Listener.HomeCenterViewListener;
import com.ixnoto.app.R;
import com.ixnoto.app.model.ActivityModel;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BlogTypeLayoutAdapter extends RecyclerView.Adapter<BlogTypeLayoutAdapter.MyViewHolder> {


    Context context;
    HomeCenterViewListener centerViewListener;
    /**
     * Backing list given to the constructor; the item count and binding read it directly.
     */
    public List<ActivityModel> activityModelsList;


    public BlogTypeLayoutAdapter(List<ActivityModel> homelist, Context context) {
        this.activityModelsList = homelist;
        this.context = context;

    }


    /**
     * Holds the image, title, container and date views looked up once when a row is inflated.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView blogImage;
        public TextView blogTitle;
        ContentLoadingProgressBar progressBar;
        LinearLayout blogLayoutLL;
        public TextView blogPublishDate;


        public MyViewHolder(View view) {
            super(view);
            blogImage = (ImageView) view.findViewById(R.id.background_poster_image);
            blogTitle = (TextView) view.findViewById(R.id.poster_title);
            blogLayoutLL = (LinearLayout) view.findViewById(R.id.blog_ll);
            blogPublishDate = (TextView) view.findViewById(R.id.poster_date);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.blog_type_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final ActivityModel activityModelList = activityModelsList.get(position);
        // Uri.parse is given the model's image URL directly, so a null URL from the model reaches
        // this call as is.
        Uri uri = Uri.parse(activityModelList.getImageUrl());

        // The image is loaded with fit only, so Picasso scales it to the ImageView's bounds and
        // skips its memory cache.
        Picasso.with(holder.blogImage.getContext()).load(uri)
                .memoryPolicy(MemoryPolicy.NO_CACHE).fit().into(holder.blogImage, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {

            }
        });


        holder.blogTitle.setText(activityModelList.getTitle());


        // The date is shown in the already formatted form the model supplies.
        holder.blogPublishDate.setText(activityModelList.getPublishedAtFormatted());


    }

    public void setCenterViewListener(HomeCenterViewListener listener) {
        this.centerViewListener = listener;
    }

    @Override
    public int getItemCount() {
        return activityModelsList.size();
    }
}
