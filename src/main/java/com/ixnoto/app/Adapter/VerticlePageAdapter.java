/*
 * Supplies the pages of a pager of green good deeds, one page per GreenGoodDeedsModel.
 * instantiateItem inflates green_good_deeds_info and fills in the title, the published date and an
 * image loaded by Picasso. It tints the like icon from the recommendation status and wires up
 * taps. The image opens FullScreenImageActivity, while like and share go to the
 * GreenGoodDeedsListener. The pager tracks each page by its view, and isViewFromObject and
 * destroyItem depend on that. setGoodDeedsListener must be called before the user taps like or
 * share.
 */
package com.ixnoto.app.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnoto.app.Activity.FullScreenImageActivity;
import com.ixnoto.app.Listener.GreenGoodDeedsListener;
import com.ixnoto.app.R;
import com.ixnoto.app.model.GreenGoodDeedsModel;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class VerticlePageAdapter extends PagerAdapter implements View.OnClickListener {
    String[] mResources = {"To start off lets understand what exactly Android CardView is? Its a new widget for Android, which can be used to display a card sort of a layout in android. As you may know Android material design is inspired from paper and ink concept. Mostly it displays views on top of each other, with shadows. In simple terms, Android CardView is such a view which has all material design properties, most importantly showing shadows according the elevation. The best part about this view is that it extends FrameLayout and it can be displayed on all the platforms of android since it’s available through the Support v7 library. Lets have a look at some of its properties:", "To start off lets understand what exactly Android CardView is? Its a new widget for Android, which can be used to display a card sort of a layout in android. As you may know Android material design is inspired from paper and ink concept. Mostly it displays views on top of each other, with shadows. In simple terms, Android CardView is such a view which has all material design properties, most importantly showing shadows according the elevation. The best part about this view is that it extends FrameLayout and it can be displayed on all the platforms of android since it’s available through the Support v7 library. Lets have a look at some of its properties:"};
    Context mContext;
    LayoutInflater mLayoutInflater;
    List<GreenGoodDeedsModel> greenGoodDeedsModels;
    GreenGoodDeedsListener goodDeedsListener;

    public VerticlePageAdapter(Context context, List<GreenGoodDeedsModel> greenGoodDeedsModels) {
        mContext = context;
        this.greenGoodDeedsModels = greenGoodDeedsModels;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return greenGoodDeedsModels.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object is the view returned by instantiateItem, so an identity comparison matches a
        // page to its view. The cast requires the root of the layout to be a LinearLayout.
        return view == ((LinearLayout) object);
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // attachToRoot is false because the view is added to the container explicitly at the end
        // of this method.
        final View itemView = mLayoutInflater.inflate(R.layout.green_good_deeds_info, container, false);

        final GreenGoodDeedsModel greenGoodDeedsModel = greenGoodDeedsModels.get(position);
        TextView textView = itemView.findViewById(R.id.textView);
        TextView ggTitle = itemView.findViewById(R.id.gg_content);
        TextView ggDate = itemView.findViewById(R.id.gg_date);
        final ImageView ggThumb = itemView.findViewById(R.id.gg_img);
        final LinearLayout shareButton = itemView.findViewById(R.id.gg_share);
        final LinearLayout likeButton = (LinearLayout) itemView.findViewById(R.id.gg_like);
        ImageView likeIcon = itemView.findViewById(R.id.like_icon);
        ImageView dislikeIcon = itemView.findViewById(R.id.dislike_icon);
        ImageView shareIcon = itemView.findViewById(R.id.share_layout);
        LinearLayout share_like_ll = (LinearLayout) itemView.findViewById(R.id.gg_like_share_ll);
        TextView tv_recomended = (TextView) itemView.findViewById(R.id.gg_recommend);
        LinearLayout mainLayout = itemView.findViewById(R.id.main_ll);
        LinearLayout layout_ggd_rec_share = itemView.findViewById(R.id.layout_ggd_rec_share);

        mainLayout.setTag(greenGoodDeedsModel);
        // Both fonts are loaded from assets again for every page that is instantiated.
        Typeface face = Typeface.createFromAsset(mContext.getAssets(), "fonts/Poppins-Regular.ttf");
        Typeface typefaceBold = Typeface.createFromAsset(mContext.getAssets(), "fonts/Poppins-Bold.ttf");
        ggTitle.setTypeface(typefaceBold);
        ggDate.setTypeface(face);

        shareIcon.setImageResource(R.drawable.ic_share_white);
        shareIcon.setColorFilter(mContext.getResources().getColor(R.color.recommend_color));

        // Status 1 tints the thumb with recommend_color, and 0 or -1 tints it light grey. Any
        // other value keeps the icon and tint from the layout.
        if (greenGoodDeedsModels.get(position).getRecommendationStatus() == 1) {
            likeIcon.setImageResource(R.drawable.thumb_off);
            likeIcon.setColorFilter(mContext.getResources().getColor(R.color.recommend_color));
        }
        else if (greenGoodDeedsModels.get(position).getRecommendationStatus() == -1 || greenGoodDeedsModels.get(position).getRecommendationStatus() == 0) {
            likeIcon.setImageResource(R.drawable.thumb_off);
            likeIcon.setColorFilter(mContext.getResources().getColor(R.color.light_grey));
        }

        ggThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("onClick", "fullImage");
                Intent intent = new Intent(mContext.getApplicationContext(), FullScreenImageActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets the activity start even when mContext is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("imageUrl", greenGoodDeedsModel.getImageUrl());
                mContext.startActivity(intent);
            }
        });

        // Converts a "yyyy-MM-dd" published date to "dd MMM yyyy". If parsing fails, formattedDate
        // stays null and the date view shows empty text.
        String oldstring = greenGoodDeedsModel.getPublishedDate();
        SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outFormat = new SimpleDateFormat("dd MMM yyyy");
        String formattedDate = null;
        try {
            formattedDate = outFormat.format(inFormat.parse(oldstring));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        ggTitle.setText(greenGoodDeedsModel.getTitle());
        // Picasso fetches the image asynchronously and sets it on ggThumb when it arrives.
        Picasso.with(mContext)
                .load(greenGoodDeedsModel.getImageUrl())
                .into(ggThumb);
        ggDate.setText(formattedDate);
        ggTitle.setText(greenGoodDeedsModel.getTitle());

        // The tags carry the model to the click handlers, so one handler serves every page.
        shareButton.setTag(greenGoodDeedsModel);
        likeButton.setTag(greenGoodDeedsModel);
        likeButton.setOnClickListener(this);


        shareButton.setOnClickListener(this);


        // Like taps report the real page position, while share reports 0. goodDeedsListener must
        // be set by the time of the tap.
        likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodDeedsListener.onGoodDeedsRecommend(v, (GreenGoodDeedsModel) v.getTag(), position);
            }
        });


        // Clearing the layout transition turns off the default animation when children of the
        // recommend/share row change.
        layout_ggd_rec_share.setLayoutTransition(null);


        // PagerAdapter requires the page to be added to the container here. The returned view is
        // the key that is later passed to isViewFromObject and destroyItem.
        container.addView(itemView);
        return itemView;
    }

    public void setGoodDeedsListener(GreenGoodDeedsListener goodDeedsListener) {
        this.goodDeedsListener = goodDeedsListener;
    }

    @Override
    public void onClick(View v) {
        // Share taps reach this handler and report position 0, since the handler is shared by
        // every page.
        if (v.getId() == R.id.gg_share) {
            goodDeedsListener.onGoodDeedsShare(v, (GreenGoodDeedsModel) v.getTag(), 0);
        }

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view that instantiateItem added; the same cast requirement as in
        // isViewFromObject applies.
        container.removeView((LinearLayout) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return greenGoodDeedsModels.size();
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
    }
}
