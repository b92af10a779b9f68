/*
 * Lists home-screen header items. The first row is a coloured image slider, and every later row
 * shows the item's title as a tappable entry. The holder finds its views by id once.
 * onBindViewHolder switches each row between those two looks, and a tap on a titled row goes to
 * the listener set by setHomeHeaderViewListener along with the item and its bound position.
 */
package com.ixnoto.app.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnoto.app.Listener.HomeHeaderViewListener;
import com.ixnoto.app.R;
import com.ixnoto.app.model.Home;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> implements View.OnClickListener{


    public List<Home> homelist;
    Context context;
    HomeHeaderViewListener homeHeaderViewListener;

    public HomeAdapter(Context context, List<Home> homeList) {
        this.context = context;
        this.homelist = homeList;



    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_tap_to_know_more,  parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
       final Home home = homelist.get(position);
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Bold.ttf");
        // Row 0 shows the image and slider, hides the title and removes any click listener; every
        // other row does the reverse and sets a listener. Each branch sets all of these views
        // because a holder recycled from the other kind of row keeps its old visibility.
        if (position == 0) {

            holder.tabtoKnowLLImage.setVisibility(View.VISIBLE);
            holder.textView.setVisibility(View.GONE);
            holder.sliderView.setVisibility(View.VISIBLE);
            holder.sliderView.setBackgroundColor(holder.sliderView.getResources().getColor(R.color.colorPrimary));
            holder.tabToKnowLL.setOnClickListener(null);
        } else {
            // INVISIBLE rather than GONE keeps the slider's space in the layout on titled rows.
            holder.sliderView.setVisibility(View.INVISIBLE);
            holder.textView.setVisibility(View.VISIBLE);
            holder.textView.setTypeface(font);
            holder.tabtoKnowLLImage.setVisibility(View.GONE);
            holder.textView.setText(home.getViewTitle());


            holder.tabToKnowLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap made before a listener is set does nothing.
                    if (homeHeaderViewListener != null) {
                        holder.getAdapterPosition();
                        homeHeaderViewListener.onHeaderIconClick(v, home, position);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return homelist.size();
    }

    public void setHomeHeaderViewListener(HomeHeaderViewListener headerViewListener) {
        this.homeHeaderViewListener = headerViewListener;
    }

    /**
     * Handles only tap_to_know_ll, passing the view's tag as the Home item together with position
     * 0. It returns early when no listener is set.
     */
    @Override
    public void onClick(View v) {
        if (homeHeaderViewListener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tap_to_know_ll:
                int position = 0;
                this.homeHeaderViewListener.onHeaderIconClick(v,(Home) v.getTag(),position);
                break;
        }
    }


    public class MyViewHolder extends RecyclerView.ViewHolder  {
       public TextView textView;
        public LinearLayout tabToKnowLL;
        public ImageView viewIcon;
        LinearLayout sliderView;

        /**
         * This image is shown only on row 0.
         */
        ImageView tabtoKnowLLImage;


        public MyViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.vision_text);
            tabToKnowLL = (LinearLayout) view.findViewById(R.id.tap_to_know_ll);
           sliderView = (LinearLayout) view.findViewById(R.id.slider_view);
            tabtoKnowLLImage = (ImageView) view.findViewById(R.id.tap_to_know_ll_image);


        }
    }
}
