/*
 * Shows a list of initiatives as rows with a text label and an icon taken from a drawable resource
 * id. No click handling is attached. The list is kept by reference and read by position.
 */
package com.ixnoto.app.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnoto.app.R;
import com.ixnoto.app.model.InitiativeModel;

import java.util.List;

public class InitiativeAdapter extends RecyclerView.Adapter<InitiativeAdapter.MyViewHolder> {
    public List<InitiativeModel> initiativeModelslist;

    public InitiativeAdapter(List<InitiativeModel> initiativeModelslist) {
        this.initiativeModelslist = initiativeModelslist;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vision_my_india_initiatives, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        InitiativeModel home = initiativeModelslist.get(position);
        holder.textView.setText(home.getViewTitle());
        // getViewIcon must return a drawable resource id, because setImageResource takes an int
        // resource, not a URL or path.
        holder.viewIcon.setImageResource(home.getViewIcon());

    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so the list must be non-null before the RecyclerView
        // lays out.
        return initiativeModelslist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView viewIcon;
        public TextView textView;


        public MyViewHolder(View itemView) {
            super(itemView);
            viewIcon = itemView.findViewById(R.id.initiative_icon);
            textView=itemView.findViewById(R.id.initiative_text);

        }
    }
}
