/*
 * Fills an adapter view with image tiles for article-section children; the tile layout and image
 * source depend on a viewType fixed at construction (1001, 1005, 1011 or 1099). getView inflates
 * and binds a fresh tile whenever no recycled view is passed in. A recycled view is discarded by
 * calling getView again with null, so every call ends on the building path. Within a branch, the
 * item's YouTube flag, video flag or type string chooses between a YouTube thumbnail loaded with
 * Picasso and an image or thumbnail URL loaded with Glide.
 */
package com.ixnoto.app.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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

public class MyVisionAdapter extends BaseAdapter {
    private Context context;
    List<ArticleSectionCategoryChildListModel> articleSectionListModels;
    /**
     * Chosen once for the whole adapter, so every row takes the same branch of getView. A value
     * other than the four handled ones leaves each row as an empty plain View.
     */
    int viewType;

    public MyVisionAdapter(Context context, List<ArticleSectionCategoryChildListModel> articleSectionListModels, int viewType) {
        this.context = context;
        this.articleSectionListModels = articleSectionListModels;
        this.viewType = viewType;
    }

    @Override
    public int getCount() {
        return articleSectionListModels.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (view == null) {
            view = new View(context);

            // The font is loaded from assets on each tile build and applied to the description in
            // every branch.
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Regular.ttf");


            // For 1001, the title strip is always shown, and an item counts as video when
            // isVideo() is true or getIsYoutube is 1.
            if (viewType == 1001) {

                //set Image
                view = inflater.inflate(R.layout.section_layout_grid_two_column, parent, false);

                // set view data
                ImageView imageIV = (ImageView) view.findViewById(R.id._image);
                TextView descriptionTV = (TextView) view.findViewById(R.id.description);
                ImageView youtubeLogo = view.findViewById(R.id.youtube_logo);
                // Declared final so the Picasso callback can hide it once the thumbnail arrives.
                final ProgressBar progressBar = view.findViewById(R.id.loading_spinner);
                LinearLayout titleLL = view.findViewById(R.id.title_ll);
                titleLL.setVisibility(View.VISIBLE);

                descriptionTV.setText(articleSectionListModels.get(position).getTitle());
                descriptionTV.setTypeface(tf);
                if (articleSectionListModels.get(position).isVideo() || articleSectionListModels.get(position).getIsYoutube() == 1) {//set youtube image if it is youtube video
                    youtubeLogo.setVisibility(View.VISIBLE);

                    String imageUrl = "https://img.youtube.com/vi/" + articleSectionListModels.get(position).getVideoUrl() + "/0.jpg";
                    Picasso.with(context).load(imageUrl)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .fit()
                            .centerCrop()
                            .into(imageIV, new Callback() {
                                @Override
                                public void onSuccess() {
                                    // The spinner is hidden only on success; on error it stays
                                    // visible.
                                    progressBar.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError() {

                                }
                            });
                } else {
                    youtubeLogo.setVisibility(View.GONE);
                    // Non-video items load getImageUrl through Glide with a centre crop, and this
                    // path leaves the spinner untouched.
                    Glide.with(context)
                            .load(articleSectionListModels.get(position).getImageUrl())
                            .apply(new RequestOptions().centerCrop())
                            .into(imageIV);
                }


            } else if (viewType == 1005) {

                //set Image
                view = inflater.inflate(R.layout.section_layout_grid_two_column, parent, false);
                // For 1005, the title strip starts hidden and is shown again only for YouTube
                // items or items whose type is "video". The YouTube id here comes from
                // getYoutubeId, not getVideoUrl.
                ImageView imageIV = view.findViewById(R.id._image);
                TextView descriptionTV = view.findViewById(R.id.description);
                LinearLayout blackSheet = view.findViewById(R.id.title_ll);
                blackSheet.setVisibility(View.GONE);
                descriptionTV.setTypeface(tf);
                descriptionTV.setText(articleSectionListModels.get(position).getTitle());


                ImageView youtubeLogo = view.findViewById(R.id.youtube_logo);
                final ProgressBar progressBar = view.findViewById(R.id.loading_spinner);
                if (articleSectionListModels.get(position).getIsYoutube() == 1) {
                    youtubeLogo.setVisibility(View.VISIBLE);
                    String imageUrl = "https://img.youtube.com/vi/" + articleSectionListModels.get(position).getYoutubeId() + "/0.jpg";
                    Picasso.with(context).load(imageUrl)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .fit()
                            .centerCrop()
                            .into(imageIV, new Callback() {
                                @Override
                                public void onSuccess() {
                                    progressBar.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError() {

                                }
                            });
                    // The strip is made visible after the load starts, while the typeface and
                    // title are set again to the same values as above.
                    blackSheet.setVisibility(View.VISIBLE);
                    descriptionTV.setTypeface(tf);
                    descriptionTV.setText(articleSectionListModels.get(position).getTitle());

                } else {
                    youtubeLogo.setVisibility(View.GONE);
                    // getType must be non-null because equalsIgnoreCase is called on it. "Video"
                    // or "VIDEO" match too, and such items show getThumbnailUrl instead of
                    // getImageUrl.
                    if (articleSectionListModels.get(position).getType().equalsIgnoreCase("video")) {
                        blackSheet.setVisibility(View.VISIBLE);
                        descriptionTV.setTypeface(tf);
                        descriptionTV.setText(articleSectionListModels.get(position).getTitle());

                        Glide.with(context)
                                .load(articleSectionListModels.get(position).getThumbnailUrl())
                                .apply(new RequestOptions().centerCrop())
                                .into(imageIV);
                    } else
                        Glide.with(context)
                                .load(articleSectionListModels.get(position).getImageUrl())
                                .apply(new RequestOptions().centerCrop())
                                .into(imageIV);
                }
            }


            // for gallery type
            else if (viewType == 1011) {
                //set Image
                view = inflater.inflate(R.layout.section_layout_grid_two_column_album, parent, false);

                // set view data
                ImageView imageIV = (ImageView) view.findViewById(R.id._image);

                // 1011 uses the album layout, which adds a photo count. The count caption is set
                // only for non-YouTube items, and the title strip ends up visible on both paths.
                TextView descriptionTV = (TextView) view.findViewById(R.id.description);
                final TextView photocount = (TextView) view.findViewById(R.id.photo_count);
                LinearLayout blackSheet = view.findViewById(R.id.title_ll);
                blackSheet.setVisibility(View.GONE);
                descriptionTV.setTypeface(tf);
                descriptionTV.setText(articleSectionListModels.get(position).getTitle());


                ImageView youtubeLogo = view.findViewById(R.id.youtube_logo);
                if (articleSectionListModels.get(position).getIsYoutube() == 1) {//set youtube image if it is youtube video
                    youtubeLogo.setVisibility(View.VISIBLE);
                    String imageUrl = "https://img.youtube.com/vi/" + articleSectionListModels.get(position).getYoutubeId() + "/0.jpg";
                    // No callback is passed here, so no view is changed when the load completes.
                    Picasso.with(context).load(imageUrl)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .fit()
                            .centerCrop()
                            .into(imageIV);

                    blackSheet.setVisibility(View.VISIBLE);
                    descriptionTV.setTypeface(tf);
                    descriptionTV.setText(articleSectionListModels.get(position).getTitle());
                } else {
                    photocount.setText(articleSectionListModels.get(position).getCountCaption());
                    blackSheet.setVisibility(View.VISIBLE);
                    descriptionTV.setTypeface(tf);
                    descriptionTV.setText(articleSectionListModels.get(position).getTitle());

                    youtubeLogo.setVisibility(View.GONE);

                    // Gallery covers load getImageUrl with Picasso and skip the memory-cache
                    // lookup, as the YouTube loads do.
                    Picasso.with(context).load(articleSectionListModels.get(position).getImageUrl())
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .fit()
                            .centerCrop()
                            .into(imageIV);
                }

            }

            // Checked as a separate if after the chain. Since 1099 equals none of the earlier
            // values, at most one branch still runs.
            if (viewType == 1099) {
                //set Image


                view = inflater.inflate(R.layout.section_layout_grid_two_column, parent, false);
                // 1099 always shows the title strip and loads getImageUrl with Glide, with no
                // YouTube handling.
                ImageView imageIV = (ImageView) view.findViewById(R.id._image);

                TextView descriptionTV = (TextView) view.findViewById(R.id.description);


                LinearLayout blackSheet = view.findViewById(R.id.title_ll);
                blackSheet.setVisibility(View.VISIBLE);
                descriptionTV.setTypeface(tf);
                descriptionTV.setText(articleSectionListModels.get(position).getTitle());

                Glide.with(context)
                        .load(articleSectionListModels.get(position).getImageUrl())
                        .apply(new RequestOptions().centerCrop())
                        .into(imageIV);

            }


            // The tile built in this pass is returned, with its title, image and strip state all
            // set here.
            return view;
        }

        // a recycled view is made again for this position, as its binding is done where it is made
        return getView(position, null, parent);
    }
}
