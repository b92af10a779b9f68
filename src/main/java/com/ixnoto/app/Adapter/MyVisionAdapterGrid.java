/*
 * Binds a list of article child items into a two-column grid of cells that show an image, a title
 * bar and a play icon. The constructor's viewType mode is fixed for the adapter and picks one of
 * three binding rules in onBindViewHolder. Under every mode, items flagged as YouTube get a
 * thumbnail built from a video id and loaded with Picasso, while other items load a stored image
 * or thumbnail URL with Glide. A mode value outside the three handled ones leaves a cell with only
 * its font set.
 */
package com.ixnoto.app.Adapter;

import android.content.Context;
import android.graphics.Typeface;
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
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyVisionAdapterGrid extends RecyclerView.Adapter<MyVisionAdapterGrid.MyViewHolder> {

    List<ArticleSectionCategoryChildListModel> articleSectionListModels;
    View itemView;
    private Context context;
    /**
     * Adapter-wide display mode set once in the constructor; it is a different value from the
     * per-position type that RecyclerView passes to onCreateViewHolder.
     */
    int viewType;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView visionTitle, visionSubTitle;
        ImageView visionImage, youTubeIcon;
        ProgressBar progressBar;
        LinearLayout titleLL;

        public MyViewHolder(View view) {
            super(view);
            visionImage = (ImageView) view.findViewById(R.id._image);
            visionSubTitle = (TextView) view.findViewById(R.id.description);
            youTubeIcon = (ImageView) view.findViewById(R.id.youtube_logo);
            progressBar = (ProgressBar) view.findViewById(R.id.loading_spinner);
            titleLL = (LinearLayout)view.findViewById(R.id.title_ll);


        }
    }


    public MyVisionAdapterGrid(Context context, List<ArticleSectionCategoryChildListModel> articleSectionListModels, int viewType) {
        this.context = context;
        this.articleSectionListModels = articleSectionListModels;
        this.viewType = viewType;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

       // The viewType argument here is the item position (see getItemViewType) and is not
       // consulted, so every cell uses the same grid layout; the shared itemView field is
       // overwritten on each call.
       itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.section_layout_grid_two_column, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ArticleSectionCategoryChildListModel sectionItemChild = articleSectionListModels.get(position);
        // The font is read from assets on every bind, before any mode branch runs, so even
        // unhandled modes get it.
        Typeface custom_font_r = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Regular.ttf");
        holder.visionSubTitle.setTypeface(custom_font_r);



         // Mode 1001 always shows the title bar and treats an item as YouTube when either
         // isVideo() is true or getIsYoutube() returns 1.
         if (viewType == 1001) {

             holder.titleLL.setVisibility(View.VISIBLE);
             holder.visionSubTitle.setText(articleSectionListModels.get(position).getTitle());

            if (articleSectionListModels.get(position).isVideo() || articleSectionListModels.get(position).getIsYoutube() == 1){
                holder.youTubeIcon.setVisibility(View.VISIBLE);
                // The id returned by getVideoUrl() goes between the fixed thumbnail prefix and the
                // /0.jpg suffix, so an id "abc" yields a URL ending in /vi/abc/0.jpg.
                String movingImage = "https://img.youtube.com/vi/" + articleSectionListModels.get(position).getVideoUrl()  +"/0.jpg";
                // NO_CACHE makes Picasso skip the memory cache on both read and write, and fit()
                // defers loading until the ImageView is measured so the bitmap is resized to it.
                // Only the success callback hides the spinner; on error it stays as it was.
                Picasso.with(context).load(movingImage)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .fit()
                        .centerCrop()
                        .into(holder.visionImage, new Callback() {
                            @Override
                            public void onSuccess() {
                                holder.progressBar.setVisibility(View.GONE);
                            }
                            @Override
                            public void onError() {

                            }
                        });


                    }else {
                holder.youTubeIcon.setVisibility(View.GONE);
                 // Glide loads non-YouTube images with a center crop; this path never touches the
                 // progress spinner.
                 Glide.with(context).load(articleSectionListModels.get(position).getImageUrl())
                         .apply(new RequestOptions().centerCrop())
                         .into(holder.visionImage);
            }


        }   else if (viewType == 1005) {

             // Mode 1005 starts with the title bar hidden; only the YouTube and "video" branches
             // below show it again, so plain image items keep it hidden.
             holder.titleLL.setVisibility(View.GONE);
             holder.visionSubTitle.setText(articleSectionListModels.get(position).getTitle());

            // Unlike mode 1001, this mode reads only getIsYoutube() and takes the video id from
            // getYoutubeId().
            if (articleSectionListModels.get(position).getIsYoutube() == 1){
                holder.youTubeIcon.setVisibility(View.VISIBLE);
                String movingImage = "https://img.youtube.com/vi/" + articleSectionListModels.get(position).getYoutubeId()  +"/0.jpg";
                Picasso.with(context).load(movingImage)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .fit()
                        .centerCrop()
                        .into(holder.visionImage, new Callback() {
                            @Override
                            public void onSuccess() {
                                holder.progressBar.setVisibility(View.GONE);
                            }
                            @Override
                            public void onError() {

                            }
                        });


                // Re-shows the title bar that was hidden at the top of this mode, after the
                // thumbnail request has been queued.
                holder.titleLL.setVisibility(View.VISIBLE);
                holder.visionSubTitle.setText(articleSectionListModels.get(position).getTitle());

            }else {
                holder.youTubeIcon.setVisibility(View.GONE);

                // The type comparison ignores case, so "Video" and "VIDEO" also count; such items
                // use getThumbnailUrl() instead of getImageUrl().
                if (articleSectionListModels.get(position).getType().equalsIgnoreCase("video")){
                    holder.titleLL.setVisibility(View.VISIBLE);
                    holder.visionSubTitle.setText(articleSectionListModels.get(position).getTitle());

                    Glide.with(context).load(articleSectionListModels.get(position).getThumbnailUrl())
                            .apply(new RequestOptions().centerCrop())
                            .into(holder.visionImage);


                } else {

                    Glide.with(context).load(articleSectionListModels.get(position).getImageUrl())
                            .apply(new RequestOptions().centerCrop())
                            .into(holder.visionImage);


                }

            }

        } else  if (viewType == 1099){
            // Mode 1099 follows the same YouTube, "video" and image rules as mode 1005, but the
            // title bar is shown for every item.
            holder.titleLL.setVisibility(View.VISIBLE);
            holder.visionSubTitle.setText(articleSectionListModels.get(position).getTitle());

            if (articleSectionListModels.get(position).getIsYoutube() == 1){
                holder.youTubeIcon.setVisibility(View.VISIBLE);
                String movingImage = "https://img.youtube.com/vi/" + articleSectionListModels.get(position).getYoutubeId()  +"/0.jpg";
                Picasso.with(context).load(movingImage)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .fit()
                        .centerCrop()
                        .into(holder.visionImage, new Callback() {
                            @Override
                            public void onSuccess() {
                                holder.progressBar.setVisibility(View.GONE);
                            }
                            @Override
                            public void onError() {

                            }
                        });


                holder.titleLL.setVisibility(View.VISIBLE);
                holder.visionSubTitle.setText(articleSectionListModels.get(position).getTitle());

            }else {
                holder.youTubeIcon.setVisibility(View.GONE);

                if (articleSectionListModels.get(position).getType().equalsIgnoreCase("video")){
                    holder.titleLL.setVisibility(View.VISIBLE);
                    holder.visionSubTitle.setText(articleSectionListModels.get(position).getTitle());

                    Glide.with(context).load(articleSectionListModels.get(position).getThumbnailUrl())
                            .apply(new RequestOptions().centerCrop())
                            .into(holder.visionImage);


                } else {

                    Glide.with(context).load(articleSectionListModels.get(position).getImageUrl())
                            .apply(new RequestOptions().centerCrop())
                            .into(holder.visionImage);

                }
            }

        }

    }
    @Override
    public long getItemId(int position) {
        // Stable ids are just positions, so an id changes whenever items are inserted or removed
        // before it.
        return position;
    }
    @Override
    public int getItemViewType( int position) {
        // Returning the position gives every row its own view type, so a recycled holder is only
        // ever reused at the same position.
        return position;
    }

    @Override
    public int getItemCount() {

        // The list is read live at each call; it is kept by reference from the constructor.
        return articleSectionListModels.size();
    }

}
