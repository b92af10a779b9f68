/*
 * Shows recommended apps as cards with a title in a bold asset font and an image loaded by
 * Picasso. Tapping a card opens the app's store URL through an ACTION_VIEW intent, started from
 * the context given to the constructor. RecommendViewHolder fills its annotated fields from the
 * row by id through ButterKnife when it is built.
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

import com.ixnoto.app.R;
import com.ixnoto.app.model.RecommendAppModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RecommendedAppAdapter extends RecyclerView.Adapter<RecommendedAppAdapter.RecommendViewHolder> {

    List<RecommendAppModel> recommendAppModels;
    Context context;


    public RecommendedAppAdapter(List<RecommendAppModel> recommendAppModels, Context context) {
        this.recommendAppModels = recommendAppModels;
        this.context = context;
    }

    @Override
    public RecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recommend_apps_layout, parent, false);
        return new RecommendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecommendViewHolder holder, int position) {
        // final so the click listener can capture this item. A new listener is set on every bind,
        // so a recycled card opens the current item's URL.
        final RecommendAppModel recommendAppModel = recommendAppModels.get(position);
        // The font is created from assets again on every bind.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Bold.ttf");
        holder.appName.setText(recommendAppModel.getTitle());
        holder.appName.setTypeface(font);
        Picasso.with(context).load(recommendAppModel.getImageUrl()).into(holder.appImage);
        holder.recommendLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse(recommendAppModel.getStoreUrl());
                // Whichever app handles ACTION_VIEW for this URI opens it; if no app can,
                // startActivity throws ActivityNotFoundException.
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        });
    }

    @Override
    public int getItemCount() {
        return recommendAppModels.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields from the row, so they are set
     * before onBindViewHolder runs.
     */
    public class RecommendViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.description)
        TextView appName;
        @BindView(R.id._image)
        ImageView appImage;
        @BindView(R.id.recommend_ll)
        LinearLayout recommendLL;

        public RecommendViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
