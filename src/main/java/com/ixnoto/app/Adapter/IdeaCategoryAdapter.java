/*
 * Binds a list of idea categories to RecyclerView rows that show a title and a poster image loaded
 * with Picasso. Tapping the poster opens IdeaCategorySelectedActivity and passes the item's image
 * URL, header, content, title and id as extras. The list is held by reference and read by position
 * in both onBindViewHolder and getItemCount, so the two always see the same data.
 */
package com.ixnoto.app.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixnoto.app.Activity.IdeaCategorySelectedActivity;
import com.ixnoto.app.R;
import com.ixnoto.app.model.IdeaCategoryModel;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class IdeaCategoryAdapter extends RecyclerView.Adapter<IdeaCategoryAdapter.MyViewHolder> {

    public List<IdeaCategoryModel> ideaCategoryModels;
    Context context;

    public IdeaCategoryAdapter(List<IdeaCategoryModel> ideaCategoryModels, Context context) {
        this.ideaCategoryModels = ideaCategoryModels;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.idea_category_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The model is final so the anonymous click listener can capture it. Each bind replaces
        // the listener, so a recycled holder always opens the item it currently shows.
        final IdeaCategoryModel home = ideaCategoryModels.get(position);
        holder.viewTitle.setText(home.getTitle());
        holder.viewPoster.setTag(home);
        // NO_CACHE skips the memory cache, so every bind loads the image again. fit() scales the
        // image to the poster view's measured size.
        Picasso.with(context).load(home.getImageUrl()).memoryPolicy(MemoryPolicy.NO_CACHE).fit().into(holder.viewPoster);
        holder.viewPoster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent targets the application context but is started through the adapter's
                // context. The extra keys must match the ones IdeaCategorySelectedActivity reads.
                Intent intent = new Intent(context.getApplicationContext(), IdeaCategorySelectedActivity.class);
                intent.putExtra("IDEA_URL", home.getImageUrl());
                intent.putExtra("IDEA_HEADER", home.getHeader());
                intent.putExtra("IDEA_DESCRIPTION", home.getContent());
                intent.putExtra("IDEA_TITLE", home.getTitle());
                intent.putExtra("IDEA_CATEGORY_ID", home.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return ideaCategoryModels.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id, so an id follows the row's place in the list rather than
        // the item itself.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView only hands a recycled holder back
        // to the same position.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView viewTitle;
        public ImageView viewPoster;
        ProgressBar progressBar;

        public MyViewHolder(View itemView) {
            super(itemView);
            viewTitle = itemView.findViewById(R.id.idea_category_title);
            viewPoster = itemView.findViewById(R.id.idea_category_poster);
        }
    }
}
