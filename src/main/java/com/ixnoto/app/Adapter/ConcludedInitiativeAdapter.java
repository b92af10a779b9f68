/*
 * Shows concluded initiatives as cards, each with a title in a bold asset font, a poster loaded by
 * Picasso, a volunteer count and a take-pledge area. A tap on that area reads the row's model from
 * the view tag and passes it to a TakePledgeListenerConcluded. The listener comes from a setter
 * after construction and has to be set before any tap, because the per-row click handler calls it
 * directly. The adapter's own onClick does the same dispatch behind a null check, but only for
 * views with the take_pledge id.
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

import com.ixnoto.app.Listener.TakePledgeListenerConcluded;
import com.ixnoto.app.R;
import com.ixnoto.app.model.JoinInitiativeModelConcluded;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ConcludedInitiativeAdapter extends RecyclerView.Adapter<ConcludedInitiativeAdapter.MyViewHolder> implements View.OnClickListener {
    private Context context;
    List<JoinInitiativeModelConcluded> activeList;

    TakePledgeListenerConcluded takePledgeListenerConcluded;

    /**
     * Holds the views of one concluded_initiative_layout row, found once when the holder is
     * created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView initiativeJoin;
        ImageView initiativePoster;
        TextView initiativeTag;
        LinearLayout takePlege;
        ImageView joinIcon;
        TextView shareText;
        TextView joinedText;


        public MyViewHolder(View view) {
            super(view);

            initiativeJoin = view.findViewById(R.id.active_init_join);
            initiativePoster = view.findViewById(R.id.active_init_poster);
            initiativeTag = view.findViewById(R.id.active_init_tag);

            takePlege = view.findViewById(R.id.take_pledge);
            joinIcon = view.findViewById(R.id.join);
            shareText = view.findViewById(R.id.share_text);

            joinedText = view.findViewById(R.id.joined_text);


        }
    }


    public ConcludedInitiativeAdapter(Context context, List<JoinInitiativeModelConcluded> activeList) {
        this.context = context;
        this.activeList = activeList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.concluded_initiative_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final JoinInitiativeModelConcluded activeInitiativeModel = activeList.get(position);

        // Loads the Poppins bold font from assets again on every bind.
        Typeface regularFont = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Bold.ttf");
        holder.initiativeTag.setText(activeInitiativeModel.getTitle());
        holder.initiativeTag.setTypeface(regularFont);

        // Rows with no image URL skip the load. NO_CACHE skips the memory cache, and fit with
        // centerCrop scales the image to fill the poster's bounds.
        if(activeInitiativeModel.getImageUrl() != null){
            Picasso.with(context).load(activeInitiativeModel.getImageUrl())
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .fit()
                    .centerCrop()
                    .into(holder.initiativePoster);
        }

        // Appending to "" turns the count into text. Passing an int to setText directly would be
        // read as a string resource id.
        holder.initiativeJoin.setText(""+activeInitiativeModel.getVolunteersCount());

        holder.joinedText.setText("Joined as volunteer");
        holder.initiativeJoin.setBackgroundColor
                (context.getResources().getColor(R.color.white));
        holder.shareText.setVisibility(View.VISIBLE);

        holder.takePlege.setVisibility(View.VISIBLE);
        // The tag carries this row's model, so the click handler reads the model from the view it
        // receives and not from a captured position.
        holder.takePlege.setTag(activeInitiativeModel);

        holder.takePlege.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                takePledgeListenerConcluded.takePledgeConcluded(view,(JoinInitiativeModelConcluded)view.getTag(),0);

            }
        });

    }

    public void setTakePledgeListenerConcluded(TakePledgeListenerConcluded takePledgeListenerConcluded) {
        this.takePledgeListenerConcluded = takePledgeListenerConcluded;
    }

    @Override
    public int getItemCount() {
        return activeList.size();
    }

    @Override
    public void onClick(View view) {

        // Without a listener, taps are ignored on this path.
        if(takePledgeListenerConcluded == null)
            return;



        if(view.getId() == R.id.take_pledge)
            takePledgeListenerConcluded.takePledgeConcluded(view,(JoinInitiativeModelConcluded)view.getTag(),0);



    }

    /**
     * Item ids are just positions, so an id follows the slot and not the initiative when the list
     * changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position makes every row its own view type, so holders are not reused across
     * positions. onCreateViewHolder ignores the type and inflates the same layout each time.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
