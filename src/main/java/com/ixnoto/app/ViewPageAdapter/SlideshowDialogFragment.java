/*
 * Shows a full-screen, swipeable gallery of the images passed in through fragment arguments, with
 * a label that reads "n of total" and follows the visible page. onCreateView reads the "images",
 * "data_size" and "position" arguments, attaches the inner adapter and registers a page listener
 * that refreshes the label. It then jumps to the starting page without animation and sets the
 * label directly. That direct call keeps the label right when the starting page is already
 * current, as with position 0, and no page-change event fires.
 */
package com.ixnoto.app.ViewPageAdapter;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnoto.app.R;
import com.ixnoto.app.model.ArticleModels.ArticleSectionCategoryChildListModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SlideshowDialogFragment extends DialogFragment {
    List<ArticleSectionCategoryChildListModel> images;
    ViewPager viewPager;
    TextView countTV;
    int dataSize;

    public static SlideshowDialogFragment newInstance() {
        return new SlideshowDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_slider, container, false);
        viewPager = view.findViewById(R.id.viewpager);
        countTV = view.findViewById(R.id.lbl_count);
        // Expects the caller's arguments to hold a serialized list under "images"; without it the
        // list is null and the adapter's getCount fails.
        images = (List<ArticleSectionCategoryChildListModel>) getArguments().getSerializable("images");
        // The total in the label comes from this argument, not from images.size(), so the caller
        // must keep the two in step.
        dataSize = getArguments().getInt("data_size");
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCount(position);
            }
        });
        int position = getArguments().getInt("position");
        viewPager.setCurrentItem(position, false);
        showCount(position);
        return view;
    }

    void showCount(int position) {
        // Pages are zero-based, so position 2 with dataSize 5 shows "3 of 5".
        countTV.setText((position + 1) + " of " + dataSize);
    }

    /**
     * Each page is one bare ImageView filled by Picasso. The view itself is returned as the page
     * key, which is why isViewFromObject compares identity and destroyItem removes that same view.
     */
    class ImagePagerAdapter extends PagerAdapter {
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            Picasso.with(container.getContext()).load(images.get(position).getImageUrl()).into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
