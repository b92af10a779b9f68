/*
 * Shows a row of activity icons, one per footer model, each drawn from a drawable resource id the
 * model supplies. The constructor keeps the caller's list by reference in a public field, so later
 * changes to it show up after the adapter is notified. There is one view type and no click
 * handling.
 */
package com.ixnoto.app.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixnoto.app.R;
import com.ixnoto.app.model.MyVisionForIndiaFooterModel;

import java.util.List;

public class MyVisionForIndiaFooterAdapter extends RecyclerView.Adapter<MyVisionForIndiaFooterAdapter.MyViewHolder> {

    public List<MyVisionForIndiaFooterModel> myVisionForIndiaFooterModels;


    /**
     * The list must not be null, since getItemCount calls size() on it directly.
     */
    public MyVisionForIndiaFooterAdapter(List<MyVisionForIndiaFooterModel> myVisionForIndiaFooterModels) {
        this.myVisionForIndiaFooterModels = myVisionForIndiaFooterModels;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView viewIcon;

        public MyViewHolder(View view) {
            super(view);
            viewIcon = (ImageView) view.findViewById(R.id.activity_icon);

        }
    }


    @Override
    public MyVisionForIndiaFooterAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vision_my_india_activities, parent, false);
        return new MyVisionForIndiaFooterAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyVisionForIndiaFooterAdapter.MyViewHolder holder, int position) {
        MyVisionForIndiaFooterModel visionForIndiaFooterModel = myVisionForIndiaFooterModels.get(position);
        // getViewIcon() is used as a resource id, so it must name a drawable that exists in the
        // app's resources.
        holder.viewIcon.setImageResource(visionForIndiaFooterModel.getViewIcon());


    }

    @Override
    public int getItemCount() {
        // An empty list renders no icons.
        return myVisionForIndiaFooterModels.size();
    }
}
