/*
 * Shows one row per Statistic with a counter and a label, and sends taps two ways. A label tap
 * goes to the OnStatisticClickListener set through setListener. A counter tap opens
 * VideoStatusListActivity for that statistic. Both handlers capture the model and position at bind
 * time, so they act on the item that was bound to the row.
 */
package com.ixnoto.app.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnoto.app.Activity.VideoStatusListActivity;
import com.ixnoto.app.Listener.OnStatisticClickListener;
import com.ixnoto.app.R;
import com.ixnoto.app.model.Statistic;

import java.util.List;

public class StasticAdapter extends RecyclerView.Adapter<StasticAdapter.StaticVH> {
    Context context;
    List<Statistic> statisticList;
    OnStatisticClickListener listener;

    public StasticAdapter(Context context, List<Statistic> statisticList) {

        this.context = context;

        this.statisticList = statisticList;
    }

    public void setListener(OnStatisticClickListener listener) {
        this.listener = listener;
    }

    @Override
    public StaticVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.statistic_item_row, parent, false);
        return new StaticVH(v);
    }

    @Override
    public void onBindViewHolder(StaticVH holder, final int position) {
        final Statistic model = statisticList.get(position);
        // Splits the label on runs of whitespace so it can be shown over two lines. "Under Review"
        // becomes "Under\nReview", a single word is shown as is, and any words after the second
        // are not displayed.
        String[] label = model.getStatisticDetail().getLabel().split("\\s+");


        holder.labelTV.setText(label.length > 1 ? label[0] + "\n" + label[1] : label[0]);
        // Concatenating with "" makes a String, so the CharSequence overload of setText is used
        // rather than the one that takes a resource id.
        holder.counterTV.setText(model.getCounter() + "");
        if (position == 0) {
            holder.counterTV.setBackground(context.getResources().getDrawable(R.drawable.circle_background_blue));
        } else if (position == 1) {
            holder.counterTV.setBackground(context.getResources().getDrawable(R.drawable.circle_background_blue));
        } else {
            holder.counterTV.setBackground(context.getResources().getDrawable(R.drawable.circle_background_blue));
        }
        holder.labelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional, so label taps do nothing until setListener is called.
                if (listener != null) {
                    listener.onStatisticClick(model, position);
                }
            }
        });

        holder.counterTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the statistic's key as VIDEO_STATUS and its full, unsplit label as
                // VIDEO_TITLE to the list activity.
                Intent intent = new Intent(context.getApplicationContext(), VideoStatusListActivity.class);
                intent.putExtra("VIDEO_STATUS", model.getStatisticDetail().getKey());
                intent.putExtra("VIDEO_TITLE", model.getStatisticDetail().getLabel());
                context.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return statisticList.size();
    }

    public static class StaticVH extends RecyclerView.ViewHolder {
        TextView counterTV, labelTV;

        public StaticVH(View itemView) {
            super(itemView);
            counterTV = (TextView) itemView.findViewById(R.id.counter_tv);
            labelTV = (TextView) itemView.findViewById(R.id.label_tv);

        }
    }
}
