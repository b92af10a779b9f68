/*
 * Shows the image at the imageUrl extra full screen and lets the user share it. Picasso loads the
 * same URL twice. The first load goes into full_screen_image, whose callback hides the progress
 * bar whether the load succeeds or fails. The second goes into propForShare, whose drawable the
 * share button reads. Sharing saves that bitmap to the media store and attaches its uri when it
 * can, and always sends the URL as text.
 */
package com.ixnoto.app.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnoto.app.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class FullScreenImageActivity extends BaseActivity {
    @BindView(R.id.share_image)
    ImageView shareImage;
    @BindView(R.id.prop_for_share)
    ImageView propForShare;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    String imageUrl;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen();
        setContentView(R.layout.activity_full_screen_image);
        // ButterKnife.bind must follow setContentView, because the bound fields are looked up in
        // the inflated layout.
        ButterKnife.bind(this);
        imageUrl = getIntent().getStringExtra("imageUrl");
        Picasso.with(this).load(imageUrl).into((ImageView) findViewById(R.id.full_screen_image), new Callback() {
            @Override
            public void onSuccess() {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                progressBar.setVisibility(View.GONE);
            }
        });
        Picasso.with(this).load(imageUrl).into(propForShare);
        shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("*/*");
                Drawable image = propForShare.getDrawable();
                // If the second load has not yet put a bitmap there, the drawable is null or
                // another type and the check fails. The stream is then skipped and only the URL
                // text is shared.
                if (image instanceof BitmapDrawable) {
                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), ((BitmapDrawable) image).getBitmap(), "title", null);
                    // insertImage returns null when the media store could not save the image, and
                    // the stream extra is then left out.
                    if (path != null) {
                        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
                    }
                }
                shareIntent.putExtra(Intent.EXTRA_TEXT, imageUrl);
                startActivity(Intent.createChooser(shareIntent, "Share image using:"));
            }
        });
    }
}
