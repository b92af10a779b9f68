/*
 * Binds ActivityModel items to home feed cards showing an image or video thumbnail, English and
 * Hindi titles, like and dislike icons and a share control. onBindViewHolder colours the reaction
 * icons from the stored user reaction and picks a thumbnail source by video type. It then attaches
 * click handlers that either require a signed-in session or forward to the HomeCenterViewListener
 * set through setCenterViewListener. Like and dislike clicks from a signed-out user open
 * SignUpActivity instead of reaching the listener.
 */
package com.ixnoto.app.Adapter;

import android.content.Context;
import android.content.Intent;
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

import com.ixnoto.app.Activity.SignUpActivity;
import com.ixnoto.app.Application.PoliticianApplication;
import com.ixnoto.app.Listener.HomeCenterViewListener;
import com.ixnoto.app.R;
import com.ixnoto.app.model.ActivityModel;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ActivityListHomeAdapter extends RecyclerView.Adapter<ActivityListHomeAdapter.MyViewHolder>  implements View.OnClickListener {

    /**
     * Rows read on every bind and click; the card and share handlers look items up here by the
     * holder's current adapter position.
     */
    public List<ActivityModel> activityModelsList;
    Context context;
    /**
     * Receives card, share, like and dislike events; card and share clicks are dropped while it is
     * null.
     */
    HomeCenterViewListener centerViewListener;

    /**
     * Static, so holders keep no reference to the adapter; the fields cache the card's views so
     * binding avoids repeated lookups.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView viewIcon;
        public TextView textView;
        public TextView textViewHindi;
        public ImageView likeIcon;
        public ImageView dislikeIcon;
        public LinearLayout activityLayout;
        public ImageView shareLayout;
        LinearLayout typeLayout;
        TextView typeTextView;
        ContentLoadingProgressBar progressBar;
        ImageView youTubeIcon;
        LinearLayout shareLL;
        LinearLayout likeLL;


        public MyViewHolder(View view) {
            super(view);
            viewIcon = (ImageView) view.findViewById(R.id.home_my_activity_icon);
            textView = (TextView) view.findViewById(R.id.home_my_activity_text);
            textViewHindi = (TextView) view.findViewById(R.id.home_my_activity_text_hindi);
            likeIcon = (ImageView) view.findViewById(R.id.like_icon);
            dislikeIcon = (ImageView) view.findViewById(R.id.dislike_icon);
            activityLayout = (LinearLayout) view.findViewById(R.id.activity_layout);
            shareLayout = (ImageView) view.findViewById(R.id.share_layout);
            typeLayout = (LinearLayout) view.findViewById(R.id.header_section_layout);
            typeTextView = (TextView) view.findViewById(R.id.header_section_text);
            progressBar = (ContentLoadingProgressBar) view.findViewById(R.id.progress_bar);
            youTubeIcon = (ImageView) view.findViewById(R.id.youtube_logo);
            shareLL = (LinearLayout) view.findViewById(R.id.share_ll);
            likeLL = (LinearLayout)  view.findViewById(R.id.like_ll);
        }

        /**
         * Sets only textView and leaves every other view field null; onBindViewHolder reads all of
         * them, so it works with holders from the one-view constructor, which is the one
         * onCreateViewHolder uses.
         */
        public MyViewHolder(View itemView, TextView textView) {
            super(itemView);
            this.textView = textView;
        }
    }

    public ActivityListHomeAdapter(List<ActivityModel> activityModelList, Context context) {
        this.activityModelsList = activityModelList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_middle, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ActivityModel activityModel = activityModelsList.get(position);


        // The typeface is read from assets on each bind and applied to both the English and the
        // Hindi title.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Bold.ttf");
        holder.textView.setTypeface(tf);
        holder.textViewHindi.setTypeface(tf);
        holder.textView.setText(activityModel.getTitle());
        holder.textViewHindi.setText(activityModel.getTitleInHindi());



        // Reaction 1 marks a like and -1 a dislike, and any other value greys both icons. Each
        // branch sets both icons, so a recycled holder keeps no colour from an earlier row.
        if(activityModelsList.get(position).getUserReaction() == 1 ){
            holder.likeIcon.setColorFilter(context.getResources().getColor(R.color.recommend_color));
            holder.dislikeIcon.setColorFilter(context.getResources().getColor(R.color.light_grey));

        }else if(activityModelsList.get(position).getUserReaction() == -1 ){
            holder.dislikeIcon.setColorFilter(context.getResources().getColor(R.color.light_red));
            holder.likeIcon.setColorFilter(context.getResources().getColor(R.color.light_grey));
        }else {
            holder.likeIcon.setColorFilter(context.getResources().getColor(R.color.light_grey));
            holder.dislikeIcon.setColorFilter(context.getResources().getColor(R.color.light_grey));
        }
        holder.likeIcon.setTag(activityModel);
        holder.likeLL.setTag(activityModel);
        // The like handler sits on the likeLL container, while the dislike handler is on the icon
        // itself.
        holder.likeLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A signed-in session recolours the icons at once and reports the like with the
                // model tagged on likeLL; otherwise SignUpActivity is started from the adapter's
                // context.
                if (PoliticianApplication.getApp().getSessionUtility().getAuthenticationStatus()) {
                    holder.likeIcon.setColorFilter(context.getResources().getColor(R.color.light_red));
                    holder.dislikeIcon.setColorFilter(context.getResources().getColor(R.color.light_grey));
                    centerViewListener.onActivityLike(view, (ActivityModel) view.getTag(), 0);
                } else {
                    Intent intent = new Intent(context.getApplicationContext(), SignUpActivity.class);
                    context. startActivity(intent);
                }
            }
        });

        holder.dislikeIcon.setTag(activityModel);
        holder.dislikeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule as the like handler: only a signed-in session recolours the icons and
                // reports the dislike with the tagged model.
                if (PoliticianApplication.getApp().getSessionUtility().getAuthenticationStatus()) {
                    holder.likeIcon.setColorFilter(context.getResources().getColor(R.color.light_grey));
                    holder.dislikeIcon.setColorFilter(context.getResources().getColor(R.color.light_red));
                    centerViewListener.onActivityDislike(view, (ActivityModel) view.getTag(), 0);
                } else {
                    Intent intent = new Intent(context.getApplicationContext(), SignUpActivity.class);
                    context.startActivity(intent);
                }
            }
        });

        // Only YouTube videos show the badge and load a still from img.youtube.com; other videos
        // and plain items load getImageUrl().
        if(activityModel.isVideo()){
            if (activityModel.isYoutubeVideo()){
                holder.youTubeIcon.setVisibility(View.VISIBLE);
                // getVideoUrl() is placed as the video id segment of the thumbnail path, with
                // 0.jpg as the file.
                String imageUrl = "https://img.youtube.com/vi/" + activityModel.getVideoUrl() + "/0.jpg";
                Picasso.with(context).load(imageUrl).fit().centerCrop().into(holder.viewIcon, new Callback.EmptyCallback() {
                    @Override
                    public void onSuccess() {
                        // The progress bar is hidden only on a successful load; on an error the
                        // empty callback leaves it showing.
                        holder.progressBar.setVisibility(View.GONE);
                    }
                });
            } else {
                holder.youTubeIcon.setVisibility(View.GONE);
                Picasso.with(context).load(activityModel.getImageUrl()).fit().centerCrop().into(holder.viewIcon, new Callback.EmptyCallback() {
                    @Override
                    public void onSuccess() {
                        holder.progressBar.setVisibility(View.GONE);
                    }
                });
            }
        }else {
            holder.youTubeIcon.setVisibility(View.GONE);
            // Plain items parse the URL into a Uri and take Picasso's context from the ImageView.
            Uri imageUri = Uri.parse(activityModel.getImageUrl());
            Picasso.with(holder.viewIcon.getContext())
                    .load(imageUri)
                    .fit()
                    .centerCrop()
                    .into(holder.viewIcon , new Callback.EmptyCallback() {
                        @Override
                        public void onSuccess() {
                            holder.progressBar.setVisibility(View.GONE);
                        }
                    });
        }

        holder.activityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(centerViewListener != null) {
                    // The position is read at click time rather than captured at binding, so it
                    // reflects moves and inserts made after this row was bound.
                    int pos = holder.getAdapterPosition();
                    centerViewListener.onActivityCardClick(view, activityModelsList.get(pos), pos);
                }
            }
        });

        holder.shareLL.setTag(activityModel);
        holder.shareLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(centerViewListener != null) {
                    int pos = holder.getAdapterPosition();
                    centerViewListener.onActivityShare(view, activityModelsList.get(pos), pos);
                }
            }
        });

    }

    public void setCenterViewListener(HomeCenterViewListener centerViewListener){
        this.centerViewListener = centerViewListener;
    }
    @Override
    public int getItemCount() {
        return activityModelsList.size();
    }
    @Override
    public void onClick(View view) {


        // Dispatches on the view id to the matching listener call, casting the view's tag to
        // ActivityModel and always passing position 0.
        if(centerViewListener == null) {
            return;
        }

        switch(view.getId()) {
            case R.id.activity_layout:
                centerViewListener.onActivityCardClick(view, (ActivityModel) view.getTag(), 0);
                break;
            case R.id.like_ll:
                centerViewListener.onActivityLike(view, (ActivityModel) view.getTag(), 0);
                break;
            case R.id.dislike_icon:
                centerViewListener.onActivityDislike(view, (ActivityModel) view.getTag(), 0);
                break;
            case R.id.share_ll:
                centerViewListener.onActivityShare(view, (ActivityModel) view.getTag(), 0);
                break;
            default:
                break;
        }
    }

}
