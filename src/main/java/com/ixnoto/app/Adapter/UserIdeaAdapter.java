/*
 * Lists a user's ideas with a title, a formatted date and a description, and offers two actions
 * per row. Tapping the row body opens IdeaDetailViewActivity with the idea's fields as extras.
 * Tapping the delete icon hands the idea to a DeleteUserIdeaListener. Delete taps run through the
 * adapter's own onClick, which reads the idea back from the icon's tag, so setUserIdeaListener
 * must be called first or those taps are ignored.
 */
package com.ixnoto.app.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnoto.app.Activity.IdeaDetailViewActivity;
import com.ixnoto.app.Listener.DeleteUserIdeaListener;
import com.ixnoto.app.R;
import com.ixnoto.app.model.UserIdealistModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class UserIdeaAdapter extends RecyclerView.Adapter<UserIdeaAdapter.MyViewHolder> implements View.OnClickListener {
    DeleteUserIdeaListener userIdeaListener;
    public List<UserIdealistModel> userIdealistModels;
    Context context;

    public UserIdeaAdapter(List<UserIdealistModel> userIdealistModels, Context context) {
        this.userIdealistModels = userIdealistModels;
        this.context = context;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.user_idea_layout, parent, false);


        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final UserIdealistModel idea = userIdealistModels.get(position);
        holder.viewTitle.setText(idea.getTitle());
        // parseDate returns null when the stored date does not match its input pattern, and a
        // TextView shows null as empty text.
        holder.viewDate.setText(parseDate(idea.getDate()));
        holder.viewText.setText(idea.getDescription());


        holder.viewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the idea's file URL, title, status, benefits and description to the
                // detail screen under the IDEA_* keys.
                Intent intent = new Intent(context.getApplicationContext(), IdeaDetailViewActivity.class);
                intent.putExtra("IDEA_URL", idea.getFileUrl());
                intent.putExtra("IDEA_TITLE", idea.getTitle());
                intent.putExtra("IDEA_STATUS", idea.getStatus());
                intent.putExtra("IDEA_BENEFITS", idea.getBenefits());
                intent.putExtra("IDEA_DESCRIPTION", idea.getDescription());
                context.startActivity(intent);

            }
        });


        // The tag carries the idea to onClick, so one shared listener serves every row.
        holder.deleteIcon.setTag(idea);
        holder.deleteIcon.setOnClickListener(this);

    }

    public void setUserIdeaListener(DeleteUserIdeaListener userIdeaListener) {
        this.userIdeaListener = userIdeaListener;
    }

    @Override
    public void onClick(View view) {
        if (userIdeaListener == null) {
            return;
        }
        if (view.getId() == R.id.menu_icon_delete) {
            // Reports 0 as the position, so the listener identifies the row by the idea object
            // rather than by index.
            userIdeaListener.onDeleteUserIdea(view, (UserIdealistModel) view.getTag(), 0);
        }

    }

    @Override
    public int getItemCount() {
        return userIdealistModels.size();
    }

    /**
     * Reformats a "yyyy-MM-dd HH:mm:ss" timestamp as "dd MMM yyyy", dropping the time. The month
     * is written as its abbreviated name in the device's default locale. Input that cannot be
     * parsed prints a stack trace and returns null.
     */
    public String parseDate(String date) {
        SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat outFormat = new SimpleDateFormat("dd MMM yyyy");
        String outputDate = null;
        try {
            outputDate = outFormat.format(inFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return outputDate;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView viewTitle;

        public TextView viewText;
        public TextView viewDate;
        public ImageView viewIcon;
        public LinearLayout viewLayout;


        ImageView deleteIcon;

        public MyViewHolder(View view) {
            super(view);
            viewTitle = (TextView) view.findViewById(R.id.idea_title);
            viewText = (TextView) view.findViewById(R.id.idea_text);
            viewDate = (TextView) view.findViewById(R.id.idea_date);
            viewLayout = (LinearLayout) view.findViewById(R.id.tap_to_know_ll);
            deleteIcon = (ImageView) view.findViewById(R.id.menu_icon_delete);
        }
    }

    /**
     * Item ids are the row positions.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives each row its own view type. RecyclerView then reuses a holder
     * only for the same position, and onCreateViewHolder runs once for each new position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
