/*
 * Fills an AdapterView with NewsModel entries: each row shows an image, a title, a description and
 * a date. getView reuses the recycled view when one is given and inflates news_layout otherwise,
 * then sets all four values for the position. getCount is the list size, while getItem and
 * getItemId return the constants null and 0 instead of looking anything up.
 */
package com.ixnoto.app.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnoto.app.R;
import com.ixnoto.app.model.NewsModel;

import java.util.List;

public class NewsAdapter extends BaseAdapter {
    List<NewsModel> newsModelList;
    private Context context;

    public NewsAdapter(Context context, List<NewsModel> newsModelList) {
        this.context = context;
        this.newsModelList = newsModelList;
    }

    @Override
    public int getCount() {
        return newsModelList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(context.LAYOUT_INFLATER_SERVICE);

        // A row is inflated only when no recycled view is passed in. It is inflated without a
        // parent, so no layout params come from the list.
        if (convertView == null) {
            View gridView = new View(context);

            gridView = inflater.inflate(R.layout.news_layout, null);
            convertView = gridView;
        }

        // set values into the views
        ImageView imageView = (ImageView) convertView.findViewById(R.id.news_image);
        // The child views are looked up on every call because no holder is cached in the row's
        // tag.
        TextView textView = (TextView) convertView.findViewById(R.id.news_heading);
        TextView textview = (TextView) convertView.findViewById(R.id.news_text);
        TextView dateView = (TextView) convertView.findViewById(R.id.date_text);
        // getNewsImage is used as a drawable resource id, not as a URL.
        imageView.setImageResource(newsModelList.get(position).getNewsImage());
        textView.setText(newsModelList.get(position).getNewsTitle());
        textview.setText(newsModelList.get(position).getNewsDescription());
        dateView.setText(newsModelList.get(position).getNewsDate());
        return convertView;
    }
}
