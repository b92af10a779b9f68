/*
 * Binds a list of ActivityModel items into RecyclerView cards showing a bold title, a like/dislike
 * tint taken from the user's reaction, a source image and a thumbnail, and passes card, share and
 * like taps on to a NewsAboutMeListener. onCreateViewHolder inflates a card and MyViewHolder looks
 * up its child views once; onBindViewHolder then fills them on every bind. Holders are recycled,
 * so tints, icon visibility and the source image are set on both sides of each branch. The
 * listener is optional and set after construction; every tap path does nothing while it is null.
 */
package com.ixnoto.app.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnoto.app.Listener.NewsAboutMeListener;
import com.ixnoto.app.R;
import com.ixnoto.app.model.ActivityModel;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NewsAboutMeAdapter extends RecyclerView.Adapter<NewsAboutMeAdapter.MyViewHolder> implements View.OnClickListener {
    /**
     * Public and read by reference: getItemCount returns its size, and the click handlers look
     * items up in it by adapter position. A caller that changes it must notify the adapter.
     */
    public List<ActivityModel> activityModelsList;
    Context context;
    /**
     * Stays null until setNewsAboutMeListener is called; each click path checks it before use.
     */
    NewsAboutMeListener newsAboutMeListener;

    public NewsAboutMeAdapter(List<ActivityModel> activityModelsList, Context context) {
        this.activityModelsList = activityModelsList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent so its layout params apply, but not attached, because the
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.news_about_me_main, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        ActivityModel activityModel = activityModelsList.get(position);

        // The font is created from assets again on every bind.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Bold.ttf");
        holder.textView.setTypeface(font);
        holder.textView.setText(activityModel.getTitle());
        // A reaction of 1 tints like and greys dislike, -1 does the reverse, and any other value
        // greys both. Both icons are set in every branch so a recycled card never keeps the
        // previous item's tint.
        if (activityModelsList.get(position).getUserReaction() == 1) {
            holder.likeIcon.setColorFilter(context.getResources().getColor(R.color.recommend_color));
            holder.dislikeIcon.setColorFilter(context.getResources().getColor(R.color.light_grey));
        } else if (activityModelsList.get(position).getUserReaction() == -1) {
            holder.dislikeIcon.setColorFilter(context.getResources().getColor(R.color.light_red));
            holder.likeIcon.setColorFilter(context.getResources().getColor(R.color.light_grey));
        } else {
            holder.likeIcon.setColorFilter(context.getResources().getColor(R.color.light_grey));
            holder.dislikeIcon.setColorFilter(context.getResources().getColor(R.color.light_grey));
        }
        // Only an exact empty string clears the image, which stops a recycled card from showing
        // the previous item's source logo.
        if (!"".equals(activityModel.getSourceImageUrl())) {
            Picasso.with(context).load(activityModel.getSourceImageUrl()).into(holder.sourceImg);
        } else {
            holder.sourceImg.setImageDrawable(null);
        }
        // The model is stored as a tag so the shared onClick can recover the tapped item. Only
        // likeLL is routed to this adapter's onClick.
        holder.likeIcon.setTag(activityModel);
        holder.likeLL.setTag(activityModel);
        holder.likeLL.setOnClickListener(this);
        holder.dislikeIcon.setTag(activityModel);


        if (activityModel.isVideo()) {
            if (activityModel.isYoutubeVideo()) {
                holder.youTubeIcon.setVisibility(View.VISIBLE);
                String videoThumbUrl = "https://img.youtube.com/vi/" + activityModel.getVideoUrl() + "/0.jpg";
                Picasso.with(context).load(videoThumbUrl).fit().centerCrop().into(holder.viewIcon, new Callback() {
                    @Override
                    public void onSuccess() {
                        // holder is final so this callback can still reach it after
                        // onBindViewHolder returns.
                        holder.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                    }
                });
            } else {
                holder.youTubeIcon.setVisibility(View.GONE);
                Picasso.with(context).load(activityModel.getImageUrl()).fit().centerCrop().into(holder.viewIcon, new Callback() {
                    @Override
                    public void onSuccess() {
                        holder.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {

                    }
                });
            }
        } else {
            holder.youTubeIcon.setVisibility(View.GONE);
            Uri imageUrl = Uri.parse(activityModel.getImageUrl());
            Picasso.with(holder.viewIcon.getContext())
                    .load(imageUrl).fit().centerCrop().into(holder.viewIcon, new Callback() {
                @Override
                public void onSuccess() {
                    holder.progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onError() {

                }
            });
        }

        // The index is read from getAdapterPosition when the tap happens, not from the bound
        // position, so it reflects inserts or removals made since the bind.
        holder.activityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (newsAboutMeListener != null) {
                    int index = holder.getAdapterPosition();
                    newsAboutMeListener.onNewsCardClick(view, activityModelsList.get(index), index);
                }
            }
        });

        holder.shareLL.setTag(activityModel);

        // Same pattern as the card tap, but routed to onNewsCardShare.
        holder.shareLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (newsAboutMeListener != null) {
                    int index = holder.getAdapterPosition();
                    newsAboutMeListener.onNewsCardShare(view, activityModelsList.get(index), index);
                }
            }
        });
    }

    public void setNewsAboutMeListener(NewsAboutMeListener newsAboutMeListener) {
        this.newsAboutMeListener = newsAboutMeListener;
    }

    @Override
    public int getItemCount() {
        return activityModelsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the base class, so every item uses one view type.
        return super.getItemViewType(position);
    }

    /**
     * Dispatches on the clicked view's id, takes the model from its tag and always passes 0 as the
     * index.
     */
    @Override
    public void onClick(View view) {
        if (newsAboutMeListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.activity_layout:
                newsAboutMeListener.onNewsCardClick(view, (ActivityModel) view.getTag(), 0);
                break;
            case R.id.share_ll:
                newsAboutMeListener.onNewsCardShare(view, (ActivityModel) view.getTag(), 0);
                break;
            case R.id.like_ll:
                newsAboutMeListener.onNewsCardLike(view, (ActivityModel) view.getTag(), 0);
                break;
        }
    }


    /**
     * Holds the child views of one card so binding avoids repeated findViewById calls.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView viewIcon, likeIcon, dislikeIcon, shareLayout;
        public TextView textView;
        public LinearLayout activityLayout;
        LinearLayout typeLayout, shareLL, likeLL;
        TextView typeTextView;
        ContentLoadingProgressBar progressBar;
        ImageView youTubeIcon, sourceImg;

        /**
         * Sets only textView and leaves every other field null.
         */
        public MyViewHolder(View view, TextView textView) {
            super(view);
            this.textView = textView;
        }

        /**
         * Looks up each child by id once for each inflated card.
         */
        public MyViewHolder(View view) {
            super(view);
            viewIcon = (ImageView) view.findViewById(R.id.home_my_activity_icon);
            textView = (TextView) view.findViewById(R.id.home_my_activity_text);
            likeIcon = (ImageView) view.findViewById(R.id.like_icon);
            dislikeIcon = (ImageView) view.findViewById(R.id.dislike_icon);
            sourceImg = (ImageView) view.findViewById(R.id.source_image);
            activityLayout = (LinearLayout) view.findViewById(R.id.activity_layout);
            shareLayout = (ImageView) view.findViewById(R.id.share_layout);
            typeLayout = (LinearLayout) view.findViewById(R.id.header_section_layout);
            typeTextView = (TextView) view.findViewById(R.id.header_section_text);
            progressBar = (ContentLoadingProgressBar) view.findViewById(R.id.progress_bar);
            youTubeIcon = (ImageView) view.findViewById(R.id.youtube_logo);
            shareLL = (LinearLayout) view.findViewById(R.id.share_ll);
            likeLL = (LinearLayout) view.findViewById(R.id.like_ll);
        }
    }
}
