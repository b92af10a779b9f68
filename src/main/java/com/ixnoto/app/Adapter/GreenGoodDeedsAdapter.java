/*
 * Shows each good-deed entry of a list as a card in a RecyclerView, with an image, a title in a
 * bold asset font, a reformatted publish date and share and recommend controls. onCreateViewHolder
 * inflates the card, and the holder binds its views; onBindViewHolder then fills them from the
 * model at that position. Share and recommend taps come back to this adapter, which reads the
 * model stored in the view's tag and hands it to the listener given to setGoodDeedsListener.
 * Tapping the image opens a full-screen view of it.
 */
package com.ixnoto.app.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnoto.app.Activity.FullScreenImageActivity;
import com.ixnoto.app.Listener.GreenGoodDeedsListener;
import com.ixnoto.app.R;
import com.ixnoto.app.model.GreenGoodDeedsModel;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class GreenGoodDeedsAdapter extends RecyclerView.Adapter<GreenGoodDeedsAdapter.GreenGoodDeedsViewHolder> implements View.OnClickListener {
    Context context;
    List<GreenGoodDeedsModel> greenGoodDeedsModels;
    /**
     * Holds the most recently inflated card; each onCreateViewHolder call overwrites it.
     */
    View view;
    /**
     * Receives the share and recommend taps that onClick routes; it is set through
     * setGoodDeedsListener.
     */
    GreenGoodDeedsListener goodDeedsListener;

    public GreenGoodDeedsAdapter(List<GreenGoodDeedsModel> greenDeedList, Context context) {
        this.greenGoodDeedsModels = greenDeedList;
        this.context = context;
    }

    @Override
    public GreenGoodDeedsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.green_good_deeds_info, parent, false);
        return new GreenGoodDeedsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GreenGoodDeedsViewHolder holder, int position) {
        final GreenGoodDeedsModel greenGoodDeedsModel = greenGoodDeedsModels.get(position);

        // The font is loaded from the assets again on every bind.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Bold.ttf");
        Uri uri = Uri.parse(greenGoodDeedsModel.getImageUrl());
        Picasso.with(holder.ggImage.getContext()).load(uri).fit().centerCrop().into(holder.ggImage);
        // The last card gets no side or top padding and 200 pixels at the bottom. Every other card
        // gets 8dp on all sides, so at a density of 2.0 that is round(16.0) = 16 pixels. Both
        // branches set padding because a recycled holder may still carry the other case's values.
        if (position == greenGoodDeedsModels.size() - 1) {
            holder.mainLL.setPadding(0, 0, 0, 200);
        } else {
            int padding = Math.round(8 * context.getResources().getDisplayMetrics().density); // the layout's 8dp
            holder.mainLL.setPadding(padding, padding, padding, padding);
        }
        // Status 1 tints the like icon with the recommend colour, and -1 or 0 tint it light grey;
        // any other value leaves the icon's current tint as it is.
        if (greenGoodDeedsModels.get(position).getRecommendationStatus() == 1) {
            holder.ggLikeIcon.setColorFilter(context.getResources().getColor(R.color.recommend_color));
        } else if (greenGoodDeedsModels.get(position).getRecommendationStatus() == -1 || greenGoodDeedsModels.get(position).getRecommendationStatus() == 0) {
            holder.ggLikeIcon.setColorFilter(context.getResources().getColor(R.color.light_grey));
        }

        // The model is captured for this bind, so a tap opens the image of the item the card was
        // last bound to.
        holder.ggImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(context.getApplicationContext(), FullScreenImageActivity.class);
                myIntent.putExtra("imageUrl", greenGoodDeedsModel.getImageUrl());
                context.startActivity(myIntent);

            }
        });
        String dates = greenGoodDeedsModel.getPublishedDate();
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");

        // If the text does not match yyyy-MM-dd, the stack trace is printed and the date view is
        // given null text.
        String outputDate = null;
        try {
            outputDate = outputFormat.format(inputFormat.parse(dates));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.ggDate.setText(outputDate);
        holder.ggContent.setText(greenGoodDeedsModel.getTitle());
        holder.ggContent.setTypeface(font);
        // The model is stored as the tag so the shared onClick can tell which item was tapped
        // without tracking positions.
        holder.ggShare.setTag(greenGoodDeedsModel);
        holder.ggLike.setTag(greenGoodDeedsModel);
        holder.ggLike.setOnClickListener(this);
        holder.ggShare.setOnClickListener(this);

    }

    public void setGoodDeedsListener(GreenGoodDeedsListener goodDeedsListener) {
        this.goodDeedsListener = goodDeedsListener;
    }

    @Override
    public int getItemCount() {
        return greenGoodDeedsModels.size();
    }

    /**
     * Dispatches by view id. Share and recommend taps pass the tagged model and a fixed 0 to the
     * listener, and other ids do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gg_share:
                goodDeedsListener.onGoodDeedsShare(v, (GreenGoodDeedsModel) v.getTag(), 0);
                break;
            case R.id.gg_like:
                goodDeedsListener.onGoodDeedsRecommend(v, (GreenGoodDeedsModel) v.getTag(), 0);
                break;
        }

    }

    public class GreenGoodDeedsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.gg_content)
        TextView ggContent;

        @BindView(R.id.gg_date)
        TextView ggDate;

        @BindView(R.id.gg_img)
        ImageView ggImage;

        @BindView(R.id.gg_share)
        LinearLayout ggShare;


        @BindView(R.id.gg_like)
        LinearLayout ggLike;
        @BindView(R.id.like_icon)
        ImageView ggLikeIcon;



        @BindView(R.id.dislike_icon)
        ImageView ggDislikeIcon;


        @BindView(R.id.gg_like_share_ll)
        LinearLayout ggLikeShare;


        @BindView(R.id.gg_recommend)
        TextView ggRecommend;


        @BindView(R.id.main_ll)
        LinearLayout mainLL;


        public GreenGoodDeedsViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
