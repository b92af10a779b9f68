/*
 * Binds search suggestion strings into rows of search_item_layout and passes row taps to a
 * SearchSuggestionListener. Two lists are used in parallel. The strings set the row count and the
 * text shown. The SearchSuggestionModel at the same index is stored as the row's tag and handed to
 * the listener on click. The adapter is its own click handler, so taps are dropped until
 * setListener has been called.
 */
package com.ixnoto.app.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnoto.app.Listener.SearchSuggestionListener;
import com.ixnoto.app.R;
import com.ixnoto.app.model.SearchSuggestionModel;

import java.util.List;

public class SearchSuggestionAdapter extends RecyclerView.Adapter<SearchSuggestionAdapter.StaticVH> implements View.OnClickListener {
    Context context;
    List<String> suggestionModelList;
    SearchSuggestionListener listener;
    List<SearchSuggestionModel> searchSuggestionModelList;

    public SearchSuggestionAdapter(Context context, List<String> suggestionModelList, List<SearchSuggestionModel> searchSuggestionModelList) {
        this.context = context;
        this.suggestionModelList = suggestionModelList;
        this.searchSuggestionModelList = searchSuggestionModelList;
    }

    @Override
    public StaticVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item_layout, parent, false);
        return new StaticVH(v);
    }

    @Override
    public void onBindViewHolder(StaticVH holder, int position) {

        if (suggestionModelList.size() > 0) {

            // Row 0 shows its whole string in searchText and clears searchTextNew, because a
            // recycled holder may still hold a section from an earlier row.
            if (position == 0) {
                holder.searchText.setText(suggestionModelList.get(position));
                holder.searchTextNew.setText("");
            } else {
                Log.e("suggestion", suggestionModelList.get(position));
                // Suggestions after the first one have the form "<term> in <section>"
                String[] split = suggestionModelList.get(position).split(" in ");
                String term = split[0];
                String section = split[1];

                holder.searchText.setText(term + " in ");
                holder.searchTextNew.setText(section);
            }

        }

        // Reads the model list at the same index, so searchSuggestionModelList must hold at least
        // as many entries as suggestionModelList.
        holder.searchLL.setTag(searchSuggestionModelList.get(position));
        holder.searchLL.setOnClickListener(this);
    }


    @Override
    public int getItemCount() {
        return suggestionModelList.size();
    }

    public void setListener(SearchSuggestionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Taps that arrive before setListener is called are ignored.
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.search_ll) {
            // The model comes from the tag set in onBindViewHolder. The position argument is 0
            // rather than the row index, so the listener tells rows apart by the model object.
            listener.onSuggestionClick(v, (SearchSuggestionModel) v.getTag(), 0);
        }

    }

    public static class StaticVH extends RecyclerView.ViewHolder {
        TextView searchText, searchTextNew;
        LinearLayout searchLL;

        public StaticVH(View itemView) {
            super(itemView);
            searchText = (TextView) itemView.findViewById(R.id.search_text);
            searchTextNew = (TextView) itemView.findViewById(R.id.search_text_new);
            searchLL = (LinearLayout) itemView.findViewById(R.id.search_ll);
        }
    }
}
