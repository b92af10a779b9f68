/*
 * Shows at most five video entries, each with a title and thumbnail, and starts a player when a
 * row is tapped. Items flagged as YouTube show the YouTube logo and load their thumbnail from
 * YouTube's image host by video id; a tap opens YoutubeFullScreenActivity with that id. Other
 * items hide the logo, load their thumbnail URL or else their image URL, and open
 * URLVideoPlayerActivity with the item's path. Entries after the fifth are never bound.
 */
package com.ixnoto.app.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnoto.app.Activity.URLVideoPlayerActivity;
import com.ixnoto.app.Activity.YoutubeFullScreenActivity;
import com.ixnoto.app.R;
import com.ixnoto.app.model.ArticleModels.ArticleSectionCategoryChildListModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class JinglesAdapter extends RecyclerView.Adapter<JinglesAdapter.JinglesViewHolder> {

    List<ArticleSectionCategoryChildListModel> jingleModels;
    Context context;

    public JinglesAdapter(Context context, List<ArticleSectionCategoryChildListModel> jingles_modelList) {
        this.context = context;
        this.jingleModels = jingles_modelList;
    }

    @Override
    public JinglesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.jingles_layout, parent, false);

        return new JinglesViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(JinglesViewHolder holder, int position) {
        final ArticleSectionCategoryChildListModel jingleModel = jingleModels.get(position);
        holder.viewLayout.setTag(jingleModel);
        holder.viewTitle.setText(jingleModel.getTitle());

        // Only the exact value 1 selects the YouTube branch; any other value, including 0, takes
        // the direct-video path.
        if (jingleModel.getIsYoutube() == 1) {
            holder.youtubeLogo.setVisibility(View.VISIBLE);
            String youtubeUrl = "http://img.youtube.com/vi/" + jingleModel.getYoutubeId() + "/0.jpg";
            Picasso.with(context).load(youtubeUrl).into(holder.viewIcon);
            holder.viewLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent youTubeIntent = new Intent(context, YoutubeFullScreenActivity.class);
                    youTubeIntent.putExtra("Title", jingleModel.getTitle());
                    // NEW_TASK lets the activity start when the stored context is not an Activity,
                    // which the platform otherwise rejects.
                    youTubeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    youTubeIntent.putExtra("youTubeID", String.valueOf(jingleModel.getYoutubeId()));
                    context.startActivity(youTubeIntent);
                }
            });

        } else {
            // The logo must be hidden explicitly, because a recycled holder may still show it from
            // a YouTube item.
            holder.youtubeLogo.setVisibility(View.GONE);
            // The thumbnail is preferred over the full image. When both are null the drawable is
            // cleared, so a recycled row does not keep the previous item's picture.
            if (jingleModel.getThumbnailUrl() != null) {
                Picasso.with(context).load(Uri.parse(jingleModel.getThumbnailUrl())).into(holder.viewIcon);
            } else if (jingleModel.getImageUrl() != null) {
                Picasso.with(context).load(Uri.parse(jingleModel.getImageUrl())).into(holder.viewIcon);

            } else {
                holder.viewIcon.setImageDrawable(null);
            }

            holder.viewLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent videoIntent = new Intent(context, URLVideoPlayerActivity.class);
                    videoIntent.putExtra("Title", jingleModel.getTitle());
                    videoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The player receives the item's path, not the thumbnail or image URL.
                    videoIntent.putExtra("VIDEO_URL", jingleModel.getPath());
                    context.startActivity(videoIntent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Caps the count at five: a list of 3 shows 3 rows and a list of 8 shows 5.
        if (jingleModels.size() <= 5) {
            return jingleModels.size();
        } else {
            return 5;
        }
    }

    public class JinglesViewHolder extends RecyclerView.ViewHolder {
        public TextView viewTitle, viewDate;
        public ImageView viewIcon, youtubeLogo;
        public LinearLayout viewLayout;

        public JinglesViewHolder(View itemView) {
            super(itemView);
            viewTitle = itemView.findViewById(R.id.video_title);
            viewIcon = itemView.findViewById(R.id.video_thumbnail);
            viewDate = itemView.findViewById(R.id.video_user_name);
            viewLayout = itemView.findViewById(R.id.tap_to_know_ll);
            youtubeLogo = itemView.findViewById(R.id.youtube_logo);

        }
    }
}
