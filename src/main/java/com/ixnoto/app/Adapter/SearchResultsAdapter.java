/*
 * Shows search results in a RecyclerView, one card per result, and passes card taps to a listener.
 * Every row inflates the same search_layout, and the holder's views are looked up through
 * ButterKnife. onBindViewHolder first resets the fonts, text colour, video logo and four grid
 * images, then branches on the result's type string. Text types fill a layout with a label and a
 * publication date; album types fill a grid of up to four thumbnails and a count caption. The
 * bound model is stored as the card's tag, and onClick reads it back for the listener given to
 * setSearchCardClickListener.
 */
package com.ixnoto.app.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnoto.app.Listener.SearchCardClickListener;
import com.ixnoto.app.R;
import com.ixnoto.app.model.SearchResultsModel;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SearchResultsAdapter extends RecyclerView.Adapter<SearchResultsAdapter.SearchResultsViewHolder> implements View.OnClickListener {

    /**
     * Backing list, read by position and sized by getItemCount. The constructor keeps the
     * reference it was given, so changes made through that list reach the adapter.
     */
    List<SearchResultsModel> searchResultsModels;
    /**
     * Source of the font assets, colour resources and the Picasso instance used for every image
     * load.
     */
    Context context;

    /**
     * Receives card taps. It stays null until setSearchCardClickListener is called.
     */
    SearchCardClickListener searchCardClickListener;

    public SearchResultsAdapter(List<SearchResultsModel> models, Context context) {
        this.searchResultsModels = models;
        this.context = context;
    }

    @Override
    public SearchResultsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to RecyclerView; the parent still supplies the
        // layout params for the inflated root.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_layout, parent, false);
        return new SearchResultsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchResultsViewHolder holder, int position) {
        // The adapter position indexes the backing list directly, with no filtering or offset.
        SearchResultsModel searchResultModel = searchResultsModels.get(position);
        // One click listener serves every card, so the tag is how onClick finds which result
        // belongs to the tapped card.
        holder.searchLayout.setTag(searchResultModel);

        // Both typefaces are created from assets on each bind and applied to the four text views,
        // whatever the result type.
        Typeface poppinsBold = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Bold.ttf");
        Typeface poppinsReg = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Regular.ttf");
        holder.searchTitle.setTypeface(poppinsBold);
        holder.nonImageContent.setTypeface(poppinsReg);
        holder.nonImageDate.setTypeface(poppinsReg);
        holder.numberOfContent.setTypeface(poppinsReg);
        // The initiative branch recolours this text. Setting the default colour here keeps a
        // recycled row from carrying that colour into other types.
        holder.nonImageContent.setTextColor(context.getResources().getColor(R.color.text_dark_grey));
        // A recycled holder may still show thumbnails or have loads pending from an earlier
        // result. Cancelling each request and clearing each image means an album with fewer than
        // four media shows empty slots, and no late load can land on the reused view. searchImage
        // is not part of this reset.
        for (ImageView image : new ImageView[]{holder.image1, holder.image2, holder.image3, holder.image4}) {
            Picasso.with(context).cancelRequest(image);
            image.setImageDrawable(null);
        }



        // The logo's visibility is set on every bind, before the type branches, so a recycled row
        // never keeps the previous result's logo state.
        if(searchResultModel.isYoutube()){
            holder.yotubeLogo.setVisibility(View.VISIBLE);
        }else{
            holder.yotubeLogo.setVisibility(View.GONE);
        }

        // Search Result Type Activity Article
        if (searchResultModel.getType().equals("SEARCH_RESULT_TYPE_ACTIVITY_ARTICLE")) {
            // Each of the four text types shows nonImagelayout and hides the thumbnail grid; the
            // four album types below do the reverse.
            holder.nonImagelayout.setVisibility(View.VISIBLE);
            holder.withImagelayout.setVisibility(View.GONE);
            holder.searchTitle.setText(searchResultModel.getTitle());
            // For activity articles the line under the title shows the category.
            holder.nonImageContent.setText(searchResultModel.getCategory());


            // publishedAt is read with this pattern in the device's default locale and time zone.
            // It is then reformatted as day, short month name and year.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            Date date = null;
            try {
                date = formatter.parse(searchResultModel.getPublishedAt());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            SimpleDateFormat newFormat = new SimpleDateFormat("dd MMM yyyy");
            // The null check turns a failed parse into an empty string instead of an exception
            // from format.
            String finalDate = date != null ? newFormat.format(date) : "";
            holder.nonImageDate.setText(finalDate);
            // YouTube results get a thumbnail address built from the video id; any other result
            // loads its image field parsed as a Uri.
            if(searchResultModel.isYoutube()){
                String imageUrl = "https://img.youtube.com/vi/"+searchResultModel.getYoutubeId()+"/0.jpg";
                Picasso.with(context).load(imageUrl).into(holder.searchImage);
            }else{
                Picasso.with(context).load(Uri.parse(searchResultModel.getImage())).into(holder.searchImage);
            }
        }


        // Search Result Type Initiative
        else if (searchResultModel.getType().equals("SEARCH_RESULT_TYPE_INITIATIVE")) {
            holder.nonImagelayout.setVisibility(View.VISIBLE);
            holder.withImagelayout.setVisibility(View.GONE);
            holder.searchTitle.setText(searchResultModel.getTitle());
            // Initiatives show a fixed label in place of a category or source name, and it is the
            // only branch that changes this text's colour.
            holder.nonImageContent.setText("Initiative");
            holder.nonImageContent.setTextColor(context.getResources().getColor(R.color.header_color));


            // Same date handling as the activity article branch: parse publishedAt, reformat it,
            // and leave it blank on a ParseException.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            Date date = null;
            try {
                date = formatter.parse(searchResultModel.getPublishedAt());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            SimpleDateFormat newFormat = new SimpleDateFormat("dd MMM yyyy");
            String finalDate = date != null ? newFormat.format(date) : "";
            holder.nonImageDate.setText(finalDate);


            // The thumbnail choice follows the same YouTube rule as the other types.
            if(searchResultModel.isYoutube()){
                String imageUrl = "https://img.youtube.com/vi/"+searchResultModel.getYoutubeId()+"/0.jpg";
                Picasso.with(context).load(imageUrl).into(holder.searchImage);
            }else{
                Picasso.with(context).load(Uri.parse(searchResultModel.getImage())).into(holder.searchImage);
            }
        }

        // Search Result Type News Article
        else if (searchResultModel.getType().equals("SEARCH_RESULT_TYPE_NEWS_ARTICLE")) {
            holder.nonImagelayout.setVisibility(View.VISIBLE);
            holder.withImagelayout.setVisibility(View.GONE);
            holder.searchTitle.setText(searchResultModel.getTitle());
            // News articles show the source name where the other article types show the category.
            holder.nonImageContent.setText(searchResultModel.getSourceName());


            // Same parse-and-reformat steps as above; only the label source differs between the
            // text branches.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            Date date = null;
            try {
                date = formatter.parse(searchResultModel.getPublishedAt());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            SimpleDateFormat newFormat = new SimpleDateFormat("dd MMM yyyy");
            String finalDate = date != null ? newFormat.format(date) : "";
            holder.nonImageDate.setText(finalDate);


            if(searchResultModel.isYoutube()){
                String imageUrl = "https://img.youtube.com/vi/"+searchResultModel.getYoutubeId()+"/0.jpg";
                Picasso.with(context).load(imageUrl).into(holder.searchImage);
            }else{
                Picasso.with(context).load(Uri.parse(searchResultModel.getImage())).into(holder.searchImage);
            }
        }


        // Search Result Type Article
        else if (searchResultModel.getType().equals("SEARCH_RESULT_TYPE_ARTICLE")) {
            holder.nonImagelayout.setVisibility(View.VISIBLE);
            holder.withImagelayout.setVisibility(View.GONE);
            holder.searchTitle.setText(searchResultModel.getTitle());
            // Plain articles are filled exactly like activity articles: category label,
            // reformatted date, then the main image.
            holder.nonImageContent.setText(searchResultModel.getCategory());


            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            Date date = null;
            try {
                date = formatter.parse(searchResultModel.getPublishedAt());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            SimpleDateFormat newFormat = new SimpleDateFormat("dd MMM yyyy");
            String finalDate = date != null ? newFormat.format(date) : "";
            holder.nonImageDate.setText(finalDate);

            if(searchResultModel.isYoutube()){
                String imageUrl = "https://img.youtube.com/vi/"+searchResultModel.getYoutubeId()+"/0.jpg";
                Picasso.with(context).load(imageUrl).into(holder.searchImage);
            }else{
                Picasso.with(context).load(Uri.parse(searchResultModel.getImage())).into(holder.searchImage);
            }
        }

        // Search Result Type Video Album Category
        else if (searchResultModel.getType().equals("SEARCH_RESULT_TYPE_VIDEO_ALBUM_CATEGORY")) {

            // Album types hide the text layout and show the grid of up to four thumbnails.
            holder.nonImagelayout.setVisibility(View.GONE);
            holder.withImagelayout.setVisibility(View.VISIBLE);
            holder.searchTitle.setText(searchResultModel.getTitle());
            // The media count picks how many grid slots are filled, in list order. For example,
            // size 3 loads image1 to image3, and image4 stays empty from the reset above. A size
            // of 0 or of 5 or more matches no case, so no slot is loaded and the grid stays empty.
            int size = searchResultModel.getSearchMediaModels().size();
            if (size == 4) {
                Picasso.with(context).load(Uri.parse(searchResultModel.getSearchMediaModels().get(0).getThumbnailUrl())).into(holder.image1);
                Picasso.with(context).load(Uri.parse(searchResultModel.getSearchMediaModels().get(1).getThumbnailUrl())).into(holder.image2);
                Picasso.with(context).load(Uri.parse(searchResultModel.getSearchMediaModels().get(2).getThumbnailUrl())).into(holder.image3);
                Picasso.with(context).load(Uri.parse(searchResultModel.getSearchMediaModels().get(3).getThumbnailUrl())).into(holder.image4);
            } else if (size == 3){
                Picasso.with(context).load(Uri.parse(searchResultModel.getSearchMediaModels().get(0).getThumbnailUrl())).into(holder.image1);
                Picasso.with(context).load(Uri.parse(searchResultModel.getSearchMediaModels().get(1).getThumbnailUrl())).into(holder.image2);
                Picasso.with(context).load(Uri.parse(searchResultModel.getSearchMediaModels().get(2).getThumbnailUrl())).into(holder.image3);
            } else if (size == 2){
                Picasso.with(context).load(Uri.parse(searchResultModel.getSearchMediaModels().get(0).getThumbnailUrl())).into(holder.image1);
                Picasso.with(context).load(Uri.parse(searchResultModel.getSearchMediaModels().get(1).getThumbnailUrl())).into(holder.image2);
            } else if (size == 1){
                Picasso.with(context).load(Uri.parse(searchResultModel.getSearchMediaModels().get(0).getThumbnailUrl())).into(holder.image1);
            }
            // Album rows also load the main image by the same YouTube rule, whether or not the
            // grid was filled.
            if(searchResultModel.isYoutube()){
                String imageUrl = "https://img.youtube.com/vi/"+searchResultModel.getYoutubeId()+"/0.jpg";
                Picasso.with(context).load(imageUrl).into(holder.searchImage);
            }else{
                Picasso.with(context).load(Uri.parse(searchResultModel.getImage())).into(holder.searchImage);
            }
            // The caption text comes from the model as given and takes the place of the date line
            // used by the text types.
            holder.numberOfContent.setText(searchResultModel.getCountCaption());
        }
        // Search Result Type Photo Album Category
        else if (searchResultModel.getType().equals("SEARCH_RESULT_TYPE_PHOTO_ALBUM_CATEGORY")) {

            // Photo album categories are filled exactly like video album categories: grid from the
            // media list, main image, count caption.
            holder.nonImagelayout.setVisibility(View.GONE);
            holder.withImagelayout.setVisibility(View.VISIBLE);
            holder.searchTitle.setText(searchResultModel.getTitle());
            // Same slot rule: only exact sizes 1 to 4 load thumbnails.
            int size = searchResultModel.getSearchMediaModels().size();
            if (size == 4) {
                Picasso.with(context).load(Uri.parse(searchResultModel.getSearchMediaModels().get(0).getThumbnailUrl())).into(holder.image1);
                Picasso.with(context).load(Uri.parse(searchResultModel.getSearchMediaModels().get(1).getThumbnailUrl())).into(holder.image2);
                Picasso.with(context).load(Uri.parse(searchResultModel.getSearchMediaModels().get(2).getThumbnailUrl())).into(holder.image3);
                Picasso.with(context).load(Uri.parse(searchResultModel.getSearchMediaModels().get(3).getThumbnailUrl())).into(holder.image4);
            } else if (size == 3){
                Picasso.with(context).load(Uri.parse(searchResultModel.getSearchMediaModels().get(0).getThumbnailUrl())).into(holder.image1);
                Picasso.with(context).load(Uri.parse(searchResultModel.getSearchMediaModels().get(1).getThumbnailUrl())).into(holder.image2);
                Picasso.with(context).load(Uri.parse(searchResultModel.getSearchMediaModels().get(2).getThumbnailUrl())).into(holder.image3);
            } else if (size == 2){
                Picasso.with(context).load(Uri.parse(searchResultModel.getSearchMediaModels().get(0).getThumbnailUrl())).into(holder.image1);
                Picasso.with(context).load(Uri.parse(searchResultModel.getSearchMediaModels().get(1).getThumbnailUrl())).into(holder.image2);
            } else if (size == 1){
                Picasso.with(context).load(Uri.parse(searchResultModel.getSearchMediaModels().get(0).getThumbnailUrl())).into(holder.image1);
            }
            if(searchResultModel.isYoutube()){
                String imageUrl = "https://img.youtube.com/vi/"+searchResultModel.getYoutubeId()+"/0.jpg";
                Picasso.with(context).load(imageUrl).into(holder.searchImage);
            }else{
                Picasso.with(context).load(Uri.parse(searchResultModel.getImage())).into(holder.searchImage);
            }
            holder.numberOfContent.setText(searchResultModel.getCountCaption());
        }
        // Search Result Type Video Album
        else if (searchResultModel.getType().equals("SEARCH_RESULT_TYPE_VIDEO_ALBUM")) {

            // Video albums use the same grid, main image and caption steps as the album category
            // types.
            holder.nonImagelayout.setVisibility(View.GONE);
            holder.withImagelayout.setVisibility(View.VISIBLE);
            holder.searchTitle.setText(searchResultModel.getTitle());
            int size = searchResultModel.getSearchMediaModels().size();
            if (size == 4) {
                Picasso.with(context).load(Uri.parse(searchResultModel.getSearchMediaModels().get(0).getThumbnailUrl())).into(holder.image1);
                Picasso.with(context).load(Uri.parse(searchResultModel.getSearchMediaModels().get(1).getThumbnailUrl())).into(holder.image2);
                Picasso.with(context).load(Uri.parse(searchResultModel.getSearchMediaModels().get(2).getThumbnailUrl())).into(holder.image3);
                Picasso.with(context).load(Uri.parse(searchResultModel.getSearchMediaModels().get(3).getThumbnailUrl())).into(holder.image4);
            } else if (size == 3){
                Picasso.with(context).load(Uri.parse(searchResultModel.getSearchMediaModels().get(0).getThumbnailUrl())).into(holder.image1);
                Picasso.with(context).load(Uri.parse(searchResultModel.getSearchMediaModels().get(1).getThumbnailUrl())).into(holder.image2);
                Picasso.with(context).load(Uri.parse(searchResultModel.getSearchMediaModels().get(2).getThumbnailUrl())).into(holder.image3);
            } else if (size == 2){
                Picasso.with(context).load(Uri.parse(searchResultModel.getSearchMediaModels().get(0).getThumbnailUrl())).into(holder.image1);
                Picasso.with(context).load(Uri.parse(searchResultModel.getSearchMediaModels().get(1).getThumbnailUrl())).into(holder.image2);
            } else if (size == 1){
                Picasso.with(context).load(Uri.parse(searchResultModel.getSearchMediaModels().get(0).getThumbnailUrl())).into(holder.image1);
            }
            if(searchResultModel.isYoutube()){
                String imageUrl = "https://img.youtube.com/vi/"+searchResultModel.getYoutubeId()+"/0.jpg";
                Picasso.with(context).load(imageUrl).into(holder.searchImage);
            }else{
                Picasso.with(context).load(Uri.parse(searchResultModel.getImage())).into(holder.searchImage);
            }
            holder.numberOfContent.setText(searchResultModel.getCountCaption());
        }

        // Search Result Type Photo Album
        else if (searchResultModel.getType().equals("SEARCH_RESULT_TYPE_PHOTO_ALBUM")) {

            // Photo albums repeat the album steps unchanged. Adding a type means adding another
            // equals branch here; nothing else routes on the type.
            holder.nonImagelayout.setVisibility(View.GONE);
            holder.withImagelayout.setVisibility(View.VISIBLE);
            holder.searchTitle.setText(searchResultModel.getTitle());
            int size = searchResultModel.getSearchMediaModels().size();
            if (size == 4) {
                Picasso.with(context).load(Uri.parse(searchResultModel.getSearchMediaModels().get(0).getThumbnailUrl())).into(holder.image1);
                Picasso.with(context).load(Uri.parse(searchResultModel.getSearchMediaModels().get(1).getThumbnailUrl())).into(holder.image2);
                Picasso.with(context).load(Uri.parse(searchResultModel.getSearchMediaModels().get(2).getThumbnailUrl())).into(holder.image3);
                Picasso.with(context).load(Uri.parse(searchResultModel.getSearchMediaModels().get(3).getThumbnailUrl())).into(holder.image4);
            } else if (size == 3){
                Picasso.with(context).load(Uri.parse(searchResultModel.getSearchMediaModels().get(0).getThumbnailUrl())).into(holder.image1);
                Picasso.with(context).load(Uri.parse(searchResultModel.getSearchMediaModels().get(1).getThumbnailUrl())).into(holder.image2);
                Picasso.with(context).load(Uri.parse(searchResultModel.getSearchMediaModels().get(2).getThumbnailUrl())).into(holder.image3);
            } else if (size == 2){
                Picasso.with(context).load(Uri.parse(searchResultModel.getSearchMediaModels().get(0).getThumbnailUrl())).into(holder.image1);
                Picasso.with(context).load(Uri.parse(searchResultModel.getSearchMediaModels().get(1).getThumbnailUrl())).into(holder.image2);
            } else if (size == 1){
                Picasso.with(context).load(Uri.parse(searchResultModel.getSearchMediaModels().get(0).getThumbnailUrl())).into(holder.image1);
            }
            if(searchResultModel.isYoutube()){
                String imageUrl = "https://img.youtube.com/vi/"+searchResultModel.getYoutubeId()+"/0.jpg";
                Picasso.with(context).load(imageUrl).into(holder.searchImage);
            }else{
                Picasso.with(context).load(Uri.parse(searchResultModel.getImage())).into(holder.searchImage);
            }
            // The caption is the last view set in the album branches before the click listener is
            // attached.
            holder.numberOfContent.setText(searchResultModel.getCountCaption());
        }

        // The listener is attached for every row, including one whose type matched no branch. Such
        // a row keeps the layouts, title and labels the recycled holder last showed, with only the
        // resets above applied.
        holder.searchLayout.setOnClickListener(this);
    }

    /**
     * onClick calls this listener without a null check, so it should be set before cards can be
     * tapped.
     */
    public void setSearchCardClickListener(SearchCardClickListener listener) {
        this.searchCardClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // The row count is the backing list's size.
        return searchResultsModels.size();
    }

    @Override
    public void onClick(View view) {
        // Only the card's id is handled; any other view with this listener attached is ignored.
        switch (view.getId()) {
            case R.id.search_layout_new:
                // Passes the tapped view and the model that onBindViewHolder stored as its tag.
                searchCardClickListener.onSearchCardClickListener(view, (SearchResultsModel) view.getTag());
        }
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to the adapter that created it.
     */
    public class SearchResultsViewHolder extends RecyclerView.ViewHolder {

        /**
         * The annotated fields are package-visible so the binding class can assign them. Each id
         * must exist in search_layout with the declared widget type.
         */
        @BindView(R.id.search_image)
        ImageView searchImage;

        @BindView(R.id.search_title_text)
        TextView searchTitle;

        @BindView(R.id.non_image_content)
        TextView nonImageContent;

        @BindView(R.id.non_image_date)
        TextView nonImageDate;

        @BindView(R.id.non_image_layout)
        LinearLayout nonImagelayout;

        @BindView(R.id.with_image_layout)
        LinearLayout withImagelayout;

        @BindView(R.id.search_layout_new)
        CardView searchLayout;

        @BindView(R.id.image1)
        ImageView image1;

        @BindView(R.id.image2)
        ImageView image2;

        @BindView(R.id.image3)
        ImageView image3;

        @BindView(R.id.image4)
        ImageView image4;

        /**
         * Logo shown only for YouTube results.
         */
        @BindView(R.id.youtube_logo)
        ImageView yotubeLogo;

        /**
         * Shows the album count caption; text rows leave it as last set.
         */
        @BindView(R.id.no_of_content)
        TextView numberOfContent;



        public SearchResultsViewHolder(View view) {
            super(view);
            // Fills every annotated field from the row view; onBindViewHolder relies on all of
            // them being set.
            ButterKnife.bind(this, view);
        }
    }
}
