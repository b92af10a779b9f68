/*
 * Shows NotificationModel items in a list. Each row gets the content, date and title text, plus a
 * media image that Picasso loads only when the item has a non-empty media URL. getView reuses a
 * recycled row when it gets one and inflates notification_layout otherwise; the inner block then
 * fills the row in both cases. parseDate is a separate helper that reformats yyyy-MM-dd strings;
 * getView sets the date text exactly as the model gives it.
 */
package com.ixnoto.app.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnoto.app.R;
import com.ixnoto.app.model.NotificationModel;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NotificationAdapter extends BaseAdapter {
    List<NotificationModel> notificationModelList;
    private Context context;

    public NotificationAdapter(Context context, List<NotificationModel> notificationModelList) {
        this.context = context;
        this.notificationModelList = notificationModelList;
    }


    @Override
    public int getCount() {
        return notificationModelList.size();
    }


    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, rather than the model. getItemId also
        // returns the position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflation and the inflater lookup happen only when there is no recycled row.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            View gridView = new View(context);
            gridView = inflater.inflate(R.layout.notification_layout, null);
            convertView = gridView;
        }
        {
            ImageView imageView = (ImageView) convertView.findViewById(R.id.poll_image);
            ImageView notificationImage = (ImageView) convertView.findViewById(R.id.notification_image);
            TextView textView = (TextView) convertView.findViewById(R.id.notification_text);
            TextView date = (TextView) convertView.findViewById(R.id.notification_text_date);
            TextView notificationTitle = (TextView) convertView.findViewById(R.id.notification_title);
            LinearLayout linearLayout = (LinearLayout) convertView.findViewById(R.id.notification_layout_ll);
            textView.setText(notificationModelList.get(position).getContent());
            date.setText(notificationModelList.get(position).getDate());
            notificationTitle.setText(notificationModelList.get(position).getTitle());
            // A null or empty URL hides the image as GONE, so the row takes no space for it.
            // Otherwise the image is made VISIBLE again, because a recycled row may have been
            // hidden by an earlier item.
            if (notificationModelList.get(position).getMediaUrl() != null && !notificationModelList.get(position).getMediaUrl().equals("")) {
                notificationImage.setVisibility(View.VISIBLE);
                Picasso.with(context).load(notificationModelList.get(position).getMediaUrl()).fit().centerCrop().into(notificationImage);
            } else
                notificationImage.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Turns a yyyy-MM-dd string into day, abbreviated month name and year using the default
     * locale's month names. If the input does not parse, the stack trace is printed and null is
     * returned.
     */
    public String parseDate(String inputDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
        Date date = null;
        String outputDate = null;

        try {
            date = inputFormat.parse(inputDate);
            outputDate = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputDate;
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the base class, so every row uses one view type.
        return super.getItemViewType(position);
    }
}
