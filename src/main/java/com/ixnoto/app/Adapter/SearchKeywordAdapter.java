/*
 * Shows category names as a single-choice list of keywords: the one last tapped is drawn in bold
 * and the rest in regular weight. The selection lives in selectedItemPosition. A tap stores the
 * row's position and asks the whole list to rebind, so the old bold entry turns regular, then
 * passes the tapped CategoryModel to the listener. Each row's layout carries its model as a view
 * tag, and the click handler reads the model from there. The holder's fields are filled by binding
 * against the ids in the row layout.
 */
package com.ixnoto.app.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnoto.app.Listener.SearchKeyworkListener;
import com.ixnoto.app.R;
import com.ixnoto.app.model.CategoryModel;

import java.util.List;

public class SearchKeywordAdapter extends RecyclerView.Adapter<SearchKeywordAdapter.SearchKeywordViewHolder> implements View.OnClickListener {

    /**
     * -1 means nothing is selected, so every row starts in the regular font until the first tap.
     */
    int selectedItemPosition = -1;
    List<CategoryModel> categoryModels;
    Context context;
    SearchKeyworkListener searchKeyworkListener;

    public void setSearchKeyworkListener(SearchKeyworkListener searchKeyworkListener) {
        this.searchKeyworkListener = searchKeyworkListener;
    }

    public SearchKeywordAdapter(List<CategoryModel> categoryModels,Context context)
    {
        this.categoryModels=categoryModels;
        this.context=context;
    }



    @Override
    public SearchKeywordViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_keyword, parent, false);

        return new SearchKeywordViewHolder(view);
    }



    @Override
    public void onBindViewHolder(SearchKeywordViewHolder holder, final int position)
    {
        final CategoryModel categoryModel=categoryModels.get(position);
        // Both fonts are loaded from the app's assets on each bind, and the selection check below
        // picks which one this row uses.
        Typeface poppinsRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Regular.ttf");
        Typeface poppinsBold=Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Bold.ttf");




        holder.keyword.setTag(categoryModel);
        holder.keyword.setText(categoryModel.getName());


        // The click handler reads this tag back, so the listener receives this row's model rather
        // than a position.
        holder.keywordLayout.setTag(categoryModel);
        holder.keywordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // notifyDataSetChanged rebinds every row, and that rebind is what clears bold from
                // the keyword selected before. For example, tapping row 3 after row 1 makes row 1
                // regular and row 3 bold. The third argument passed to the listener is always 0.
                selectedItemPosition = position;
                notifyDataSetChanged();
                searchKeyworkListener.onSearchKeywordClick(v,(CategoryModel) v.getTag(),0);
            }
        });




        // Selected keyword is shown in bold
        if(selectedItemPosition==position)
        {
            holder.keyword.setTypeface(poppinsBold);
        }
        else {
            holder.keyword.setTypeface(poppinsRegular);
        }
    }

    @Override
    public int getItemCount()
    {
        return categoryModels.size();
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.keyword_layout)
        {
            searchKeyworkListener.onSearchKeywordClick(view,(CategoryModel) view.getTag(),0);
        }
    }

    public class SearchKeywordViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.keyword)
        TextView keyword;

        @BindView(R.id.keyword_layout)
        LinearLayout keywordLayout;

        public SearchKeywordViewHolder(View itemView) {
            super(itemView);
            // Fills keyword and keywordLayout from itemView. This must happen in the constructor,
            // before onBindViewHolder touches those fields.
            ButterKnife.bind(this,itemView);
        }
    }
}
