/*
 * Spinner adapter for PoliticalPartiesModel entries. It draws the closed spinner and the drop-down
 * rows with the same layout through getCustomView, showing the party name and a logo loaded by
 * Picasso. New rows are inflated and keep a ViewHolder in their tag, and recycled rows get their
 * holder back from that tag.
 */
package com.ixnoto.app.Adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnoto.app.R;
import com.ixnoto.app.model.PoliticalPartiesModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PoliticalPartyAdapter extends ArrayAdapter<PoliticalPartiesModel> {

    Context context;
    /**
     * The same list is handed to ArrayAdapter, whose count decides which positions are passed in
     * here.
     */
    List<PoliticalPartiesModel> data;

    public PoliticalPartyAdapter(@NonNull Context context, @LayoutRes int resource, List<PoliticalPartiesModel> data) {
        super(context, resource, data);
        this.data = data;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    /**
     * Caches a row's label and flag views so recycled rows skip findViewById.
     */
    public class ViewHolder {
        TextView label;
        ImageView partyFlag;
    }

    private View getCustomView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.spinner_item_political_party, parent, false);
            holder.label = (TextView) convertView.findViewById(R.id.text_label);
            holder.partyFlag = (ImageView) convertView.findViewById(R.id.party_flag);
            // The holder is stored in the tag so the else branch can fetch it when this view comes
            // back as convertView.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.label.setText(data.get(position).getName());
        // The logo is requested again on every call, including for recycled rows, so a reused view
        // gets the current item's flag.
        Picasso.with(holder.partyFlag.getContext()).load(data.get(position).getLogoUrl()).into(holder.partyFlag);
        return convertView;
    }
}
