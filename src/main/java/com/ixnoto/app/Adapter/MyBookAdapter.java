/*
 * Fills a ListView from a list of book models, one row per book, with a cover image, title and
 * description. getView inflates the row layout only when the list has no recycled row to pass in.
 * It then rebinds all three views from the model at that position, so a reused row never keeps the
 * previous book's content.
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
import com.ixnoto.app.model.MyBookModel;

import java.util.List;

public class MyBookAdapter extends BaseAdapter {
    private Context context;
    List<MyBookModel> bookModelList;

    public MyBookAdapter(Context context, List<MyBookModel> bookModelList) {
        this.context = context;
        this.bookModelList = bookModelList;
    }

    @Override
    public int getCount() {
        return bookModelList.size();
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (view == null) {
            view = new View(context);
            view = inflater.inflate(R.layout.my_book_layout, null);
        }

        // set view data
        ImageView bookIV = (ImageView) view.findViewById(R.id.book_image);
        TextView titleTV = (TextView) view.findViewById(R.id.book_title);
        TextView discriptionTV = (TextView) view.findViewById(R.id.book_desc);

        // getBookImage must give a drawable resource id, since setImageResource reads it from the
        // app's resources.
        bookIV.setImageResource(bookModelList.get(i).getBookImage());
        titleTV.setText(bookModelList.get(i).getBookTitle());
        discriptionTV.setText(bookModelList.get(i).getBookDescription());



        return view;
    }
}
