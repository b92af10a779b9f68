/*
 * Binds article child items into a vertical list whose rows show a title, a subtitle line, a date,
 * a source and an image, and open an article screen on tap. When the constructor's mode is 1011,
 * rows alternate between left- and right-aligned layouts by position; otherwise every row is
 * left-aligned. Text comes from the short English and Hindi titles when both are present, else
 * from the title and excerpt. Images load through Picasso with no memory caching, using a YouTube
 * thumbnail for video items.
 */
package com.ixnoto.app.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnoto.app.Activity.MyPeopleActvityOptimized;
import com.ixnoto.app.Listener.MyPeopleListener;
import com.ixnoto.app.R;
import com.ixnoto.app.model.ArticleModels.ArticleSectionCategoryChildListModel;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyVisionAdapterHorizontal extends RecyclerView.Adapter<MyVisionAdapterHorizontal.MyViewHolder> {

    List<ArticleSectionCategoryChildListModel> articleSectionListModels;
    View itemView;
    MyPeopleListener myPeopleListener;
    private Context context;
    /**
     * Adapter-wide mode; only the value 1011 changes anything, by enabling alternating row
     * alignment.
     */
    int viewType;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView visionTitle, visionSubTitle;
        TextView descriptionTV, sourceTV;
        ImageView visionImage, youTubeIcon;
        LinearLayout layoutLL;

        public MyViewHolder(View view) {
            super(view);
            visionTitle = (TextView) view.findViewById(R.id.title);
            visionImage = (ImageView) view.findViewById(R.id._image);
            visionSubTitle = (TextView) view.findViewById(R.id.date);
            youTubeIcon = (ImageView) view.findViewById(R.id.youtube_logo);
            descriptionTV = (TextView) view.findViewById(R.id.sub_title);
            sourceTV = (TextView) view.findViewById(R.id.source);
            layoutLL = (LinearLayout)view.findViewById(R.id.tap_to_know_ll);

        }
    }


    public MyVisionAdapterHorizontal(Context context, List<ArticleSectionCategoryChildListModel> articleSectionListModels, int viewType) {
        this.context = context;
        this.articleSectionListModels = articleSectionListModels;
        this.viewType = viewType;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType equals the position here, so rows alternate left/right
        if (this.viewType == 1011) {
            // For example position 4 gets the left-aligned layout and position 7 the right-aligned
            // one; the check reads the position argument, while this.viewType is the adapter mode.
            if(viewType%2==0)
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.section_layout_list_left_aligned, parent, false);
            else itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.section_layout_list_right_aligned, parent, false);
        } else {
           itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.section_layout_list_left_aligned, parent, false);
        }
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ArticleSectionCategoryChildListModel sectionItemChild = articleSectionListModels.get(position);

        // Both short titles must be non-null and non-empty; if either fails, the row falls back to
        // getTitle() for the heading and getExcerpt() for the second line.
        if (sectionItemChild.getShortTitle() != null &&
                sectionItemChild.getShortTitleHindi() !=null &&
                !sectionItemChild.getShortTitle().equals("") &&
                !sectionItemChild.getShortTitleHindi().equals("")) {
            holder.visionTitle.setText(sectionItemChild.getShortTitle());
            holder.descriptionTV.setText(sectionItemChild.getShortTitleHindi());

        } else {
            holder.visionTitle.setText(sectionItemChild.getTitle());
            holder.descriptionTV.setText(sectionItemChild.getExcerpt());
        }

        holder.visionSubTitle.setText(sectionItemChild.getPublishedAtFormatted());

        // Both fonts are reloaded from assets on every bind; the date line gets the regular face
        // twice, which has no further effect.
        Typeface custom_font_r = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Regular.ttf");
        Typeface custom_font_b = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Bold.ttf");
        holder.descriptionTV.setTypeface(custom_font_r);
        holder.sourceTV.setTypeface(custom_font_r);
        holder.visionSubTitle.setTypeface(custom_font_r);
        holder.visionTitle.setTypeface(custom_font_b);
        holder.visionSubTitle.setTypeface(custom_font_r);




        // Only an empty source hides the source line; a null source takes the first branch because
        // "".equals(null) is false. This bind never sets the line back to VISIBLE.
        if (!"".equals(sectionItemChild.getSource())) {
            holder.sourceTV.setText(sectionItemChild.getSource());
        }
        else {
            holder.sourceTV.setVisibility(View.GONE);
        }
        // Video detection here uses only isVideo(), and the thumbnail id comes from getVideoUrl().
        if (articleSectionListModels.get(position).isVideo()) {
            holder.youTubeIcon.setVisibility(View.VISIBLE);
            String movingImage = "https://img.youtube.com/vi/" + sectionItemChild.getVideoUrl() + "/0.jpg";

            // NO_CACHE skips Picasso's memory cache on read and write, and fit() waits for the
            // ImageView's size before decoding; no callback is attached.
            Picasso.with(context)
                    .load(movingImage)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .fit()
                    .centerCrop()
                    .into(holder.visionImage);

        }else {
            holder.youTubeIcon.setVisibility(View.GONE);

            Picasso.with(context)
                    .load(sectionItemChild.getImageUrl())
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .fit()
                    .centerCrop()
                    .into(holder.visionImage);

       }

            // The click target is the tap_to_know row section, not the whole item view; the
            // listener captures this bind's item.
            holder.layoutLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The intent is built against the application context but started with the
                    // adapter's context; FLAG_ACTIVITY_NEW_TASK lets the start succeed even when
                    // that context is not an Activity. The article id is passed as a String extra.
                    Intent intent = new Intent(context.getApplicationContext(), MyPeopleActvityOptimized.class);
                    intent.putExtra("Title", sectionItemChild.getTitle());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("ArticleId",String.valueOf(sectionItemChild.getId()));
                    context.startActivity(intent);
                }
            });

    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they are not tied to item identity.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Feeds the position into onCreateViewHolder, which the alternating layout depends on; it
        // also stops holders from being recycled across positions.
        return position;
    }

    @Override
    public int getItemCount() {

        return articleSectionListModels.size();
    }

}
