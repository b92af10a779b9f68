/*
 * Fills a ListView from a list of department models, one row per entry, with a title and an image.
 * A row layout is inflated only when no recycled row is passed in. The text and image are then set
 * on every call, so reused rows always show the department at the given position.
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
import com.ixnoto.app.model.MyDepartmentModel;

import java.util.List;

public class MyDepartmentAdapter extends BaseAdapter {
    private Context context;
    List<MyDepartmentModel> departmentModelList;

    public MyDepartmentAdapter(Context context,List<MyDepartmentModel> departmentModelList) {
        this.context = context;
        this.departmentModelList = departmentModelList;
    }

    @Override
    public int getCount() {
        return departmentModelList.size();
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

        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if(view == null) {
            view = new View(context);
            view = inflater.inflate(R.layout.my_department_layout, null);
        }
        // These view ids come from the department row layout, and the image is a drawable resource
        // id taken from the model.
        TextView textView = (TextView) view.findViewById(R.id.my_vision_textview);
        ImageView imageView = (ImageView) view.findViewById(R.id.my_vision_image_view);
        textView.setText(departmentModelList.get(i).getDepartmentTitle());
        imageView.setImageResource(departmentModelList.get(i).getDepartmentImage());

        return view;
    }
}
