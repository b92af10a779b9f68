/*
 * Adapts a list of CategoryModel items for a spinner, showing each item's name. Both the closed
 * spinner view and the drop-down rows go through getCustomView, which inflates the spinner_item
 * layout when no view is recycled and caches its label in a ViewHolder stored as the view's tag.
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
import android.widget.TextView;

import com.ixnoto.app.R;
import com.ixnoto.app.model.CategoryModel;

import java.util.List;

public class CategoryAdapter extends ArrayAdapter<CategoryModel> {

    /**
     * Same list handed to the superclass; getCustomView reads names from it by position.
     */
    List<CategoryModel> data;

    public CategoryAdapter(
            @NonNull Context context,
            @LayoutRes int resource,
            List<CategoryModel> data) {

        super(context, resource, data);
        this.data = data;
    }


    @Override
    @NonNull
    public View getView(
            int position,
            @Nullable View convertView,
            @NonNull ViewGroup parent

    ) {
        // The selected item and the drop-down rows share one layout and one binding path.
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(
            int position,
            View convertView,
            ViewGroup parent
    ) {
        return getCustomView(position, convertView, parent);
    }


    private View getCustomView(
            int position,
            View convertView,
            ViewGroup parent
    ) {
        ViewHolder holder;
        // A new view gets a fresh holder stored in its tag; a recycled view reuses the holder from
        // its tag instead of searching the layout again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.spinner_item, parent, false);

            holder.label = convertView.findViewById(R.id.text_label);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The label is set on every call, so a recycled view always shows the name at the current
        // position.
        holder.label.setText(data.get(position).getName());

        return convertView;
    }

    public class ViewHolder {
        TextView label;
    }
}
