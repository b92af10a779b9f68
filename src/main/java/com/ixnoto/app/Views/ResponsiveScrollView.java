package com.ixnoto.app.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scroll view that holds the article and tab pages.
 */
public class ResponsiveScrollView extends ScrollView {

    public ResponsiveScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
