/*
 * Shows a list of image files stored on the device, one per row, and decodes each one from its
 * path into a bitmap on the row's image view. Tapping an image hands the file to whatever external
 * app can view images. The constructor keeps the caller's list of paths by reference, so a caller
 * that changes it must notify the adapter itself.
 */
package com.ixnoto.app.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixnoto.app.R;

import java.io.File;
import java.util.ArrayList;

public class SavedCardAdapter extends RecyclerView.Adapter<SavedCardAdapter.MyViewHolder>
{
    /**
     * Holds file paths in display order. getItemCount reads its size, so it must not be null.
     */
    public ArrayList<String> voterIdPath;
    Context context;
    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        ImageView voterIDImage;
        public MyViewHolder(View view)
        {
            super(view);
            voterIDImage = (ImageView)view.findViewById(R.id.voterIdImage);
        }
    }

    public SavedCardAdapter(ArrayList<String> voterIdPath,Context context)
    {
        this.voterIdPath = voterIdPath;
        this.context = context;
    }

   @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //layout
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.saved_card_list_item, parent, false);

        return new MyViewHolder(itemView);
   }

   @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {




           final String imagePath = voterIdPath.get(position);
           Log.e(",adia",imagePath);

           // decodeFile reads the whole image at full size on every bind. If the file is missing
           // or unreadable it returns null, and setImageBitmap(null) leaves the view empty.
           Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
           holder.voterIDImage.setImageBitmap(bitmap);


           // Open the saved card image in an external viewer
           holder.voterIDImage.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {

                   // The path was captured as final at bind time, so a tap opens the file shown in
                   // this row. It is wrapped in a file URI with a generic image MIME type, so any
                   // image viewer can match the intent.
                   File file = new File(imagePath);
                   Intent intent = new Intent();
                   intent.setAction(Intent.ACTION_VIEW);
                   intent.setDataAndType(Uri.fromFile(file), "image/*");
                   context.startActivity(intent);
               }
           });


    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder built for one row is never reused for
        // another.
        return position;
    }

    @Override
    public int getItemCount() {
        return voterIdPath.size();
    }
}
