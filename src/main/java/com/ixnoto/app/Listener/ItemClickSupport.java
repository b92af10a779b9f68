/*
 * Lets a RecyclerView report item taps as adapter positions. addTo registers an attach listener
 * that gives every item view a shared click listener as it attaches. That listener looks up the
 * tapped view's adapter position and forwards it to the OnItemClickListener set through
 * setOnItemClickListener.
 */
package com.ixnoto.app.Listener;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Reports taps on a RecyclerView's item views, with the adapter position of the tapped item.
 */
public class ItemClickSupport {
    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;

    /**
     * A single instance serves every item view; it reads onItemClickListener at tap time, so a
     * listener set after views are attached still receives taps.
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // The adapter position indexes the adapter's current data even while layout
                // changes are pending.
                int position = recyclerView.getChildViewHolder(v).getAdapterPosition();
                // NO_POSITION comes back when the item was removed or its position is not yet
                // known; such taps are dropped.
                if (position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClicked(recyclerView, position, v);
                }
            }
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Each view gets this listener on every attach, so recycled views are covered too;
                // it replaces any click listener already set on the item's root view.
                view.setOnClickListener(onClickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    /**
     * Each call registers a new attach listener, and none is ever removed.
     */
    public static ItemClickSupport addTo(RecyclerView recyclerView) {
        return new ItemClickSupport(recyclerView);
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }
}
