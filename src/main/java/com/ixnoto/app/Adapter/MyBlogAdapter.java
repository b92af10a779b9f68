/*
 * Fills a ListView from a list of blog models, one row per entry, with a title, detail text and
 * three icons. getView inflates the row layout only when no recycled row is given, then rebinds
 * every field from the model at that position. getItem returns null and getItemId returns 0 for
 * every position, so row contents come only through getView.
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
import com.ixnoto.app.model.MyBlogModel;

import java.util.List;

public class MyBlogAdapter extends BaseAdapter {
    private Context context;
    List<MyBlogModel> blogModelList;

    public MyBlogAdapter(Context context, List<MyBlogModel> blogModelList) {
        this.context = context;
        this.blogModelList = blogModelList;
    }

    @Override
    public int getCount() {
        return blogModelList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A single row layout is used, so any recycled row can be reused as it is.
        if (view == null) {
            view = new View(context);
            view = inflater.inflate(R.layout.my_blog_layout, null);
        }

        // set view data
        TextView titleTV = (TextView) view.findViewById(R.id.my_blog_text);
        TextView detailTV = (TextView) view.findViewById(R.id.my_blog_text_detail);
        ImageView blogIconTV = (ImageView) view.findViewById(R.id.blog_icon);
        ImageView likeIconTV = (ImageView) view.findViewById(R.id.like_icon);
        ImageView commentIconTV = (ImageView) view.findViewById(R.id.comment_icon);


        titleTV.setText(blogModelList.get(i).getBlogTitle());
        // The image getters return drawable resource ids, which setImageResource reads from the
        // app's own resources.
        blogIconTV.setImageResource(blogModelList.get(i).getBlogImage());
        detailTV.setText(blogModelList.get(i).getBlogTitleDetail());
        likeIconTV.setImageResource(blogModelList.get(i).getLikeIcon());
        commentIconTV.setImageResource(blogModelList.get(i).getCommentIcon());




        return view;
    }
}
