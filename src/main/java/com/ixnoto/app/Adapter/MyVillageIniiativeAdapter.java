/*
 * Shows department models in a RecyclerView, one row per entry, with an icon and a title.
 * onCreateViewHolder inflates the row layout, and MyViewHolder finds its two views once.
 * onBindViewHolder then sets the image resource id and the title from the model at that position.
 * No context is kept, because inflation uses the parent's context.
 */
package com.ixnoto.app.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnoto.app.R;
import com.ixnoto.app.model.MyDepartmentModel;

import java.util.List;

public class MyVillageIniiativeAdapter extends RecyclerView.Adapter<MyVillageIniiativeAdapter.MyViewHolder> {
    public List<MyDepartmentModel> villageInitiativeModelList;

    public MyVillageIniiativeAdapter(List<MyDepartmentModel> villageInitiativeModelList) {
        this.villageInitiativeModelList = villageInitiativeModelList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_village_initiative_type_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final MyDepartmentModel myDepartmentModel = villageInitiativeModelList.get(position);
        // getDepartmentImage must return a drawable resource id for setImageResource.
        holder.viewIcon.setImageResource(myDepartmentModel.getDepartmentImage());
        holder.viewTitle.setText(myDepartmentModel.getDepartmentTitle());

    }

    @Override
    public int getItemCount() {
        return villageInitiativeModelList.size();
    }

    /**
     * Caches the two views so that binding does not search the row each time.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView viewIcon;
        public TextView viewTitle;

        public MyViewHolder(View view) {
            super(view);
            viewIcon = (ImageView) view.findViewById(R.id.village_initative_image_view);
            viewTitle = (TextView) view.findViewById(R.id.village_initiative_textview);
        }
    }

}
