/*
 * Feeds a ListView from a list of award models, showing each award's text in a row whose layout
 * alternates by position. getViewTypeCount and getItemViewType declare two row layouts. As a
 * result, getView only receives a recycled row of the matching layout and just rewrites its text.
 * The list is kept by reference.
 */
package com.ixnoto.app.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnoto.app.R;
import com.ixnoto.app.model.MyAwardsModel;

import java.util.List;

public class MyAwardsAdapter extends BaseAdapter {
    List<MyAwardsModel> myAwardsModelList;
    private Context context;

    public MyAwardsAdapter(Context context, List<MyAwardsModel> myAwardsModelList) {
        this.context = context;
        this.myAwardsModelList = myAwardsModelList;
    }

    @Override
    public int getCount() {
        return myAwardsModelList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    // even rows use the normal layout, odd rows the grey one
    public int getItemViewType(int position) {
        // Position 4 gives 4 % 2 = 0 and the normal layout; position 7 gives 1 and the grey one.
        if (position % 2 == 0) {
            return 0;
        } else {
            return 1;
        }

    }


    /**
     * Must stay 2 to cover the values getItemViewType returns (0 and 1), since the list keeps a
     * separate recycle pool per type.
     */
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int viewtyped = getItemViewType(i);
        if (view == null) {
            view = new View(context);
            if (viewtyped == 0) {
                view = inflater.inflate(R.layout.my_awards_layout, null);
            } else if (viewtyped == 1) {
                view = inflater.inflate(R.layout.my_award_layout_grey, null);
            }
        }


        // set view data
        TextView aboutTV = (TextView) view.findViewById(R.id.awards_text);
        LinearLayout aboutLL = (LinearLayout) view.findViewById(R.id.award_layout);

        // Runs for new and reused rows alike, so a reused row never keeps the previous award's
        // text.
        aboutTV.setText(myAwardsModelList.get(i).getAwardsText());




        return view;
    }

}
