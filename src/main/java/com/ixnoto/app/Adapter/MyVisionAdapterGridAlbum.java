/*
 * Binds article child items into a two-column album grid where each cell shows an image, a title
 * and, for non-YouTube items, a count caption. Items with getIsYoutube() equal to 1 get a YouTube
 * thumbnail built from their id; all others load their image URL. Both paths load through Glide
 * with a center crop, and no click handling is attached.
 */
package com.ixnoto.app.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnoto.app.R;
import com.ixnoto.app.model.ArticleModels.ArticleSectionCategoryChildListModel;

import java.util.List;

public class MyVisionAdapterGridAlbum extends RecyclerView.Adapter<MyVisionAdapterGridAlbum.MyViewHolder> {

    List<ArticleSectionCategoryChildListModel> articleSectionListModels;
    View itemView;
    private Context context;
    int viewType;


    /**
     * Holds the views looked up from section_layout_grid_two_column_album; the same layout serves
     * every position.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView visionTitle, visionSubTitle, childCount;
        ImageView visionImage, youTubeIcon;
        ProgressBar progressBar;
        LinearLayout titleLL;

        public MyViewHolder(View view) {
            super(view);
            visionImage = (ImageView) view.findViewById(R.id._image);
            visionSubTitle = (TextView) view.findViewById(R.id.description);
            childCount = (TextView) view.findViewById(R.id.photo_count);
            titleLL = (LinearLayout)view.findViewById(R.id.title_ll);
            youTubeIcon = (ImageView) view.findViewById(R.id.youtube_logo);

        }
    }


    public MyVisionAdapterGridAlbum(Context context, List<ArticleSectionCategoryChildListModel> articleSectionListModels, int viewType) {
        this.context = context;
        this.articleSectionListModels = articleSectionListModels;
        this.viewType = viewType;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

       // The viewType parameter, equal to the position, is ignored; only one layout is inflated.
       itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.section_layout_grid_two_column_album, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ArticleSectionCategoryChildListModel sectionItemChild = articleSectionListModels.get(position);



         // Only the exact value 1 selects the YouTube path; any other value, including 0, takes
         // the image branch.
         if (articleSectionListModels.get(position).getIsYoutube() == 1){
             holder.youTubeIcon.setVisibility(View.VISIBLE);
             // The YouTube id is placed between the fixed thumbnail prefix and /0.jpg, for example
             // id "xyz" ends in /vi/xyz/0.jpg.
             String movingImage = "https://img.youtube.com/vi/" + articleSectionListModels.get(position).getYoutubeId() +"/0.jpg";
             Glide.with(context).load(movingImage)
                     .apply(new RequestOptions().centerCrop())
                     .into(holder.visionImage);

             // In this branch the count caption is not written, so photo_count keeps whatever the
             // layout or an earlier bind of this holder left.
             holder.titleLL.setVisibility(View.VISIBLE);
             holder.visionSubTitle.setText(articleSectionListModels.get(position).getTitle());
         }else {
             // The caption text is taken as supplied by the model and shown unchanged.
             holder.childCount.setText(articleSectionListModels.get(position).getCountCaption());
             holder.titleLL.setVisibility(View.VISIBLE);
             holder.visionSubTitle.setText(articleSectionListModels.get(position).getTitle());
             holder.youTubeIcon.setVisibility(View.GONE);
             Glide.with(context).load(articleSectionListModels.get(position).getImageUrl())
                     .apply(new RequestOptions().centerCrop())
                     .into(holder.visionImage);

         }

    }
    @Override
    public long getItemId(int position) {
        // Ids mirror positions, so they shift whenever the list is reordered.
        return position;
    }
    @Override
    public int getItemViewType( int position) {
        // One view type per position means holders are recycled only into the position they were
        // created for.
        return position;
    }

    @Override
    public int getItemCount() {

        return articleSectionListModels.size();
    }

}
