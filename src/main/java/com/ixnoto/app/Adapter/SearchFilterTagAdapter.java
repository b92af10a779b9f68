/*
 * Lists article tags as rows, each with a label and a check box, and reports every check or
 * uncheck to a single listener set from outside. The adapter keeps no selection state of its own.
 * The listener receives the tag model and its position and must track what is chosen itself.
 * setTagCheckChangeListener must be called before any box is toggled, because the callback uses
 * the listener without a null check.
 */
package com.ixnoto.app.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ixnoto.app.Listener.TagCheckChangeListener;
import com.ixnoto.app.R;
import com.ixnoto.app.model.ArticleModels.ArticleTagsModel;

import java.util.List;

public class SearchFilterTagAdapter extends RecyclerView.Adapter<SearchFilterTagAdapter.MyViewHolder>
{
    /**
     * Holds the tag models in display order. onBindViewHolder and the check callback both index
     * into it by position.
     */
    public List<ArticleTagsModel> homelist;
    TagCheckChangeListener tagCheckChangeListener;

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        public TextView tagTitle;
        public CheckBox tagCheckedBox;

        public MyViewHolder(View view)
        {
            super(view);
            tagTitle = (TextView) view.findViewById(R.id.search_tag_tv);
            tagCheckedBox = (CheckBox) view.findViewById(R.id.select_search_tag_cb);
        }
    }
    Context context;
    public SearchFilterTagAdapter(List<ArticleTagsModel> homelist,Context context)
    {
        this.homelist = homelist;
        this.context=context;
    }
    public void setTagCheckChangeListener(TagCheckChangeListener tagCheckChangeListener) {

        this.tagCheckChangeListener = tagCheckChangeListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        //layout
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_tag_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position)
    {
        final ArticleTagsModel home = homelist.get(position);
        holder.tagTitle.setText(home.getText());

        // Every bind installs a fresh listener in place of the old one, so the callback always
        // reports the position bound last. The box's checked state is not set here.
        holder.tagCheckedBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Checking calls onTagChange and unchecking calls onTagUnchecked. Both receive the
                // box, the model at the captured position and that position. For example, ticking
                // row 2 passes homelist.get(2) and 2.
                if (isChecked)
                    tagCheckChangeListener.onTagChange(buttonView,homelist.get(position),position);
                else
                    tagCheckChangeListener.onTagUnchecked(buttonView,homelist.get(position),position);

            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives every row a type of its own, so
        // RecyclerView never hands one row's holder to another.
        return position;
    }

    @Override
    public int getItemCount() {
        return homelist.size();
    }
}
