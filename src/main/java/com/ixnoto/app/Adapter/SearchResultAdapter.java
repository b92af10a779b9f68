/*
 * Lists search results as rows with a title, a formatted publication date and an optional image
 * loaded from a URL. Each row's data comes from the nested object of its SearchResultModel.
 * Tapping a row opens MyPeopleActivity and passes the result's title under the extra "Title" and
 * its id as a string under "ArticleId". The image loads asynchronously and only when the result
 * has a URL.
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

import com.ixnoto.app.Activity.MyPeopleActivity;
import com.ixnoto.app.R;
import com.ixnoto.app.model.SearchResultModel;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.MyViewHolder> {
    public List<SearchResultModel> homelist;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView viewTitle;
        public TextView viewDate;
        public ImageView viewIcon;
        public LinearLayout viewLayout;


        public MyViewHolder(View view) {
            super(view);
            viewTitle = (TextView) view.findViewById(R.id.title);
            viewIcon = (ImageView) view.findViewById(R.id._image);
            viewDate = (TextView) view.findViewById(R.id.date);
            viewLayout = (LinearLayout) view.findViewById(R.id.tap_to_know_ll);

        }
    }

    Context context;

    public SearchResultAdapter(List<SearchResultModel> homelist, Context context) {
        this.homelist = homelist;
        this.context = context;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //layout
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_result_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // home is final so that the click listener created below keeps this row's model.
        final SearchResultModel home = homelist.get(position);

        holder.viewTitle.setText(home.getSearchResultObject().getTitle());
        holder.viewDate.setText(home.getSearchResultObject().getPublishedAtFormatted());

        // When there is no URL, nothing is loaded and the image view keeps whatever it already
        // shows.
        if (home.getSearchResultObject().getImageUrl() != null) {
            Uri imageUri = Uri.parse(home.getSearchResultObject().getImageUrl());


            // Picasso fetches and decodes the image off the main thread, then sets it on viewIcon.
            // Both callbacks are empty, so a failed load leaves the view unchanged and goes
            // unreported.
            Picasso.with(holder.viewIcon.getContext()).load(imageUri).into(holder.viewIcon, new Callback() {
                @Override
                public void onSuccess() {


                }

                @Override
                public void onError() {


                }
            });


        }

        holder.viewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built from the application context. FLAG_ACTIVITY_NEW_TASK lets
                // startActivity launch it even when the stored context is not an activity.
                Intent intent = new Intent(context.getApplicationContext(), MyPeopleActivity.class);
                intent.putExtra("Title", home.getSearchResultObject().getTitle());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The numeric id travels as a string extra; for example, id 42 becomes "42".
                intent.putExtra("ArticleId", String.valueOf(home.getSearchResultObject().getId()));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // As in the other adapters, the position doubles as the view type, so each row gets a
        // holder of its own type.
        return position;
    }

    @Override
    public int getItemCount() {
        return homelist.size();
    }
}
