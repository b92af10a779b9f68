/*
 * Shows good-deed entries on the home screen as cards with an image, a bold title, a reformatted
 * publish time and like and share controls. onBindViewHolder fills each card from the model at its
 * position. Like and share taps go through this adapter's onClick to the listener given to
 * setGoodDeedsListener, with the model read from the view's tag. Tapping the card body opens a
 * paging screen and passes it the position the card was bound at.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnoto.app.Activity.VerticallyPageAdapterActivity;
import com.ixnoto.app.Listener.GreenGoodDeedsListener;
import com.ixnoto.app.R;
import com.ixnoto.app.model.GreenGoodDeedsModel;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class GreenGoodDeedsAdapterHome extends RecyclerView.Adapter<GreenGoodDeedsAdapterHome.GreenGoodDeedsViewHolder> implements View.OnClickListener {
    Context context;
    List<GreenGoodDeedsModel> greenGoodDeedsModels;
    /**
     * Holds the last inflated card; each onCreateViewHolder call replaces it.
     */
    View view;
    GreenGoodDeedsListener goodDeedsListener;

    public GreenGoodDeedsAdapterHome(List<GreenGoodDeedsModel> greenDeedList, Context context) {
        this.greenGoodDeedsModels = greenDeedList;
        this.context = context;
    }

    @Override
    public GreenGoodDeedsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.green_good_deeds_main, parent, false);
        return new GreenGoodDeedsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GreenGoodDeedsViewHolder holder, final int position) {
        final GreenGoodDeedsModel greenGoodDeedsModel = greenGoodDeedsModels.get(position);


        // The image is loaded at its own size, without the fit and centre crop used in the full
        // list.
        Picasso.with(holder.ggImage.getContext()).load(greenGoodDeedsModel.getImageUrl()).into(holder.ggImage);
        // Status 1 gives the like icon the recommend tint, and -1 or 0 give it light grey; any
        // other value keeps whatever tint the icon already had.
        if (greenGoodDeedsModels.get(position).getRecommendationStatus() == 1) {

            holder.ggLikeIcon.setColorFilter(context.getResources().getColor(R.color.recommend_color));
        } else if (greenGoodDeedsModels.get(position).getRecommendationStatus() == -1 || greenGoodDeedsModels.get(position).getRecommendationStatus() == 0) {
            holder.ggLikeIcon.setColorFilter(context.getResources().getColor(R.color.light_grey));
        }
        String dates = greenGoodDeedsModel.getPublishedDate();
        // Here the published value is parsed as a date and time in the form yyyy-MM-dd HH:mm:ss,
        // but only the day, short month and year are shown.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");

        // On a parse failure the stack trace is printed and the date view receives null.
        String outputDate = null;
        try {
            outputDate = outputFormat.format(inputFormat.parse(dates));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.ggDate.setText(outputDate);
        holder.ggContent.setText(greenGoodDeedsModel.getTitle());
        holder.ggShare.setTag(greenGoodDeedsModel);
        holder.ggLike.setTag(greenGoodDeedsModel);
        holder.ggLike.setOnClickListener(this);
        holder.ggShare.setOnClickListener(this);
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Bold.ttf");

        holder.ggContent.setTypeface(font);
        // position is the final parameter from this bind, so the extra carries the index the card
        // had when bound. An item that moves later without being rebound would still send that
        // value.
        holder.ggMainll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(context.getApplicationContext(), VerticallyPageAdapterActivity.class);
                myIntent.putExtra("POSITION", position);
                context.startActivity(myIntent);
            }
        });
    }

    public void setGoodDeedsListener(GreenGoodDeedsListener goodDeedsListener) {
        this.goodDeedsListener = goodDeedsListener;
    }

    @Override
    public int getItemCount() {
        return greenGoodDeedsModels.size();
    }

    /**
     * Routes taps by view id. Both calls pass the model from the tag and a fixed 0, and ids other
     * than share_ll and like_ll are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_ll:
                goodDeedsListener.onGoodDeedsShare(v, (GreenGoodDeedsModel) v.getTag(), 0);
                break;
            case R.id.like_ll:
                goodDeedsListener.onGoodDeedsRecommend(v, (GreenGoodDeedsModel) v.getTag(), 0);
                break;
        }

    }

    public class GreenGoodDeedsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.home_good_deeds_text)
        TextView ggContent;

        @BindView(R.id.home_good_deeds_date)
        TextView ggDate;

        @BindView(R.id.home_good_deeds_image)
        ImageView ggImage;


        @BindView(R.id.like_icon)
        ImageView ggLikeIcon;

        @BindView(R.id.share_ll)
        LinearLayout ggShare;

        @BindView(R.id.like_ll)
        LinearLayout ggLike;

        @BindView(R.id.gg_main_ll)
        LinearLayout ggMainll;


        public GreenGoodDeedsViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
