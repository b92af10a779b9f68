/*
 * Shows booth voter records in RecyclerView rows, filling the name, relative's name, card number
 * and relation type from each BoothModel in the list passed to the constructor.
 */
package com.ixnoto.app.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnoto.app.R;
import com.ixnoto.app.model.Booth.BoothModel;
import com.ixnoto.app.model.DummyModel;

import java.util.List;

public class VoterListAdapter extends RecyclerView.Adapter<VoterListAdapter.MyViewHolder> {

    List<DummyModel> datalist;
    Context mcontext;
    List<BoothModel> data;


    public VoterListAdapter(List<BoothModel> data, Context context) {
        this.data =data;
        mcontext = context;

    }


    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView voterName;
        TextView voterFHName;
        TextView voterEpic;
        TextView voterRealtive;


        public MyViewHolder(View view)
        {
            super(view);
            voterName=view.findViewById(R.id.voter_name1);
            voterFHName=view.findViewById(R.id.voter_FHname);
            voterEpic=view.findViewById(R.id.voter_epic1);
            voterRealtive=view.findViewById(R.id.relative_type1);

        }

    }

    /**
     * Returning the position makes every row its own view type. RecyclerView then reuses a holder
     * only for the same position, so a new holder is inflated for each position;
     * onCreateViewHolder ignores the type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public VoterListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // inflating recycler item view
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.voters_list, parent, false);

        return new VoterListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final VoterListAdapter.MyViewHolder holder, final int position) {

          BoothModel boothModel = data.get(position);

        // A null field skips setText, so that view keeps whatever text it already holds rather
        // than being cleared.
        if(boothModel.getName()!=null)
            holder.voterName.setText(boothModel.getName());

        if (boothModel.getRelativeName()!=null)
            holder.voterFHName.setText(boothModel.getRelativeName());

        if(boothModel.getIdCardNo()!=null)
            holder.voterEpic.setText(boothModel.getIdCardNo());

        // The relation type gets a trailing separator, so a value v is shown as "v :".
        if (boothModel.getRelativeType()!=null)
            holder.voterRealtive.setText(boothModel.getRelativeType()+" :");

    }


    @Override
    public int getItemCount() {
        return  data.size();

    }
}
