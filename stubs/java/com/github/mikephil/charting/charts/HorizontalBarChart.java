/* Stand-in for MPAndroidChart 3.0.x (not served): a chart renderer, not rebuilt; a BarChart laid on its side. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class HorizontalBarChart extends BarChart {

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
