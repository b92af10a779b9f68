/*
 * Shows recent search queries as text rows and reports a tap on a row to a
 * RecentSearchClickListener, along with the tapped RecentSearchListModel. Each bind tags the label
 * with its model and registers the adapter as the click handler, and onClick recovers the model
 * from that tag. The listener must be set before any row is tapped, since onClick calls it without
 * a null check.
 */
package com.ixnoto.app.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnoto.app.Listener.RecentSearchClickListener;
import com.ixnoto.app.R;
import com.ixnoto.app.model.RecentSearchListModel;

import java.util.List;

public class RecentSearchAdapter extends RecyclerView.Adapter<RecentSearchAdapter.StaticVH> implements View.OnClickListener {
    List<RecentSearchListModel> recentSearchList;
    Context context;
    RecentSearchClickListener listener;

    public void setListener(RecentSearchClickListener listener) {
        this.listener = listener;
    }

    public RecentSearchAdapter(Context context, List<RecentSearchListModel> recentSearchList) {
        this.context = context;
        this.recentSearchList = recentSearchList;
    }

    @Override
    public StaticVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recent_search_item_row, parent, false);

        return new StaticVH(view);
    }

    @Override
    public void onBindViewHolder(StaticVH holder, int position) {
        RecentSearchListModel recentSearch = recentSearchList.get(position);
        holder.labelTV.setTag(recentSearch);
        holder.labelTV.setText(recentSearch.getQuery());
        // One handler serves every row. Because the tag is replaced on each bind, a recycled label
        // reports the item it currently shows.
        holder.labelTV.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return recentSearchList.size();
    }

    @Override
    public void onClick(View view) {
        // Only taps on recent_search_text reach the listener; any other id is ignored.
        switch (view.getId()) {
            case R.id.recent_search_text:
                listener.onRecentSearch(view, (RecentSearchListModel) view.getTag());
                break;
        }
    }

    public static class StaticVH extends RecyclerView.ViewHolder {
        TextView labelTV;

        public StaticVH(View itemView) {
            super(itemView);
            labelTV = (TextView) itemView.findViewById(R.id.recent_search_text);
        }
    }
}
