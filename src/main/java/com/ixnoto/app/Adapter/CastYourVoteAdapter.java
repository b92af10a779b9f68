/*
 * Fills a grid of poll cards, each showing the poll title and up to three answer buttons labelled
 * from the poll's options. getView reuses a recycled view when one is given and otherwise inflates
 * the card layout, then looks up its views and sets text and visibility for the current poll.
 * getCount follows the size of the list given to the constructor.
 */
package com.ixnoto.app.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnoto.app.R;
import com.ixnoto.app.model.CastYourVoteModel;
import com.ixnoto.app.model.CastYourVoteOptionModel;

import java.util.List;

public class CastYourVoteAdapter extends BaseAdapter {


    private Context context;
    /**
     * Poll list passed in by the caller; getCount and getView read it directly.
     */
    List<CastYourVoteModel> castYourVoteModelList;

    //constructor
    public CastYourVoteAdapter(Context c, List<CastYourVoteModel> mCastYourVoteModels) {
        context = c;
        castYourVoteModelList = mCastYourVoteModels;
    }

    //data size
    public int getCount() {
        return castYourVoteModelList.size();
    }

    //item
    public Object getItem(int position) {
        return null;
    }

    //item id
    public long getItemId(int position) {
        return 0;
    }

    //view
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is; only when none is given is the card layout inflated
        // anew.
        View gridView = convertView;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            gridView = new View(context);
            gridView = inflater.inflate(R.layout.cast_your_vote_layout, null);
        }

        ImageView pollImage = (ImageView) gridView.findViewById(R.id.poll_image);
        TextView pollText = (TextView) gridView.findViewById(R.id.poll_text);
        Button button1 = (Button) gridView.findViewById(R.id.first_button);
        Button button2 = (Button) gridView.findViewById(R.id.second_button);
        Button button3 = (Button) gridView.findViewById(R.id.third_button);

        // Each button is made visible or gone on every call, so a recycled card never keeps the
        // button state of a poll shown before.
        if (castYourVoteModelList.get(position).getOptionModels().get(0) != null) {

            button1.setText(castYourVoteModelList.get(position).getOptionModels().get(0).getLabel());
            button1.setVisibility(View.VISIBLE);

        } else {
            button1.setVisibility(View.GONE);

        }
        if (castYourVoteModelList.get(position).getOptionModels().get(1) != null) {
            button2.setText(castYourVoteModelList.get(position).getOptionModels().get(1).getLabel());
            button2.setVisibility(View.VISIBLE);

        } else {
            button2.setVisibility(View.GONE);

        }

        // The third button is shown only when a third option exists and is not null; with two
        // options it is hidden.
        if (castYourVoteModelList.get(position).getOptionModels().size() > 2) {
            if (castYourVoteModelList.get(position).getOptionModels().get(2) != null) {
                button3.setText(castYourVoteModelList.get(position).getOptionModels().get(2).getLabel());
                button3.setVisibility(View.VISIBLE);

            } else {
                button3.setVisibility(View.GONE);

            }
        } else {
            button3.setVisibility(View.GONE);

        }
        pollText.setText(castYourVoteModelList.get(position).getTitle());


        return gridView;
    }


}
