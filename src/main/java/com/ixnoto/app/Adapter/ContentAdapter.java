/*
 * Fills a RecyclerView with a fixed 15 rows, where row n shows "content" followed by n, for
 * example "content3" for position 3.
 */
package com.ixnoto.app.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnoto.app.R;

public class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentView(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ContentView)holder).textView.setText("content" + position);
    }

    @Override
    public int getItemCount() {
        return 15;
    }


    public class ContentView extends RecyclerView.ViewHolder {
        private TextView textView;

        public ContentView(View itemView) {
            super(itemView);
            // The root of item_content must itself be a TextView, or this cast throws
            // ClassCastException.
            textView = (TextView) itemView;
        }
    }
}
