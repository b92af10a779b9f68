/*
 * Lists home-screen footer items, each with a title in a regular asset font and an icon taken from
 * the model's resource id. The holder finds its three views by id once. onBindViewHolder fills
 * them and attaches a listener that sends the item and its bound position to the listener given to
 * setHomeHeaderViewListener.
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

import com.ixnoto.app.Listener.HomeFooterViewListener;
import com.ixnoto.app.R;
import com.ixnoto.app.model.HomeFooterModel;

import java.util.List;

public class HomeFooterAdapter extends RecyclerView.Adapter<HomeFooterAdapter.MyViewHolder> implements View.OnClickListener{


    public List<HomeFooterModel> homelist;
    Context context;
    /**
     * Holds the footer listener, which receives onFooterIconClick calls. While it is null, taps do
     * nothing.
     */
    HomeFooterViewListener homeHeaderViewListener;

    public HomeFooterAdapter(List<HomeFooterModel> homeList, Context context) {
        this.homelist = homeList;
        this.context = context;



    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_footer_layout,  parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final HomeFooterModel home = homelist.get(position);
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/open-sans.regular.ttf");

            holder.textView.setTypeface(font);
            holder.textView.setText(home.getViewTitle());
            // getViewIcon is used as a drawable resource id.
            holder.viewIcon.setImageResource(home.getViewIcon());


            // Each bind replaces the previous listener, so a recycled row reports its current item
            // and position.
            holder.tapToKnowLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (homeHeaderViewListener != null) {
                        holder.getAdapterPosition();
                        homeHeaderViewListener.onFooterIconClick(v, home, position);
                    }
                }
            });


    }

    @Override
    public int getItemCount() {
        return homelist.size();
    }

    public void setHomeHeaderViewListener(HomeFooterViewListener headerViewListener) {
        this.homeHeaderViewListener = headerViewListener;
    }

    /**
     * Handles only tap_to_know_ll, taking the item from the view's tag and passing position 0.
     * Without a listener it returns at once.
     */
    @Override
    public void onClick(View v) {
        if (homeHeaderViewListener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tap_to_know_ll:
                int position = 0;
                this.homeHeaderViewListener.onFooterIconClick(v,(HomeFooterModel) v.getTag(),position);
                break;
        }
    }


    public class MyViewHolder extends RecyclerView.ViewHolder  {
        public TextView textView;
         public LinearLayout tapToKnowLL;
         public ImageView viewIcon;


        public MyViewHolder(View view) {
            // All three lookups search the home_footer_layout view inflated in onCreateViewHolder.
            super(view);
            textView = (TextView) view.findViewById(R.id.vision_text);
            viewIcon=(ImageView) view.findViewById(R.id.id_vision);
            tapToKnowLL = (LinearLayout) view.findViewById(R.id.tap_to_know_ll);


        }
    }
}
