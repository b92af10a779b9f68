package com.ixnoto.app.Listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page once the last visible item comes within VISIBLE_THRESHOLD of the end,
 * at most once for each list size, so a page is requested again only after the list has grown.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private static final int VISIBLE_THRESHOLD = 5;

    private final LinearLayoutManager layoutManager;
    private int requestedAtCount = 0;
    private int currentPage = 1;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        if (totalItemCount > requestedAtCount
                && layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= totalItemCount) {
            requestedAtCount = totalItemCount;
            currentPage++;
            onLoadMore(currentPage, totalItemCount, recyclerView);
        }
    }

    public abstract void onLoadMore(int current_page, int totalItemCount, RecyclerView view);
}
