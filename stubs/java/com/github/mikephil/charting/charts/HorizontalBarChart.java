/* Stand-in for MPAndroidChart 3.0.x (not served): a chart renderer, not rebuilt; a BarChart laid on its side: one plain bar a row, first entry at the bottom, each with its x-axis label and value. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * Only the first data set is drawn, as flat bars with the x-axis label on the left and the value
 * past each bar's end; MPAndroidChart's HorizontalBarChart draws every data set with its axis and
 * grid renderers.
 */
public class HorizontalBarChart extends BarChart {

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        BarData data = getData();
        if (data == null) {
            return;
        }
        BarDataSet set = (BarDataSet) data.getDataSets().get(0);
        List<BarEntry> entries = set.getEntries();
        int n = entries.size();
        String[] labels = new String[n];
        String[] values = new String[n];
        float max = 0, labelWidth = 0, valueWidth = 0;
        paint.setTextSize(dp(data.getValueTextSize()));
        for (int i = 0; i < n; i++) {
            BarEntry entry = entries.get(i);
            labels[i] = getXAxis().getValueFormatter() == null ? "" : getXAxis().getValueFormatter().getFormattedValue(entry.getX(), getXAxis());
            values[i] = set.getValueFormatter() == null ? String.valueOf(entry.getY()) : set.getValueFormatter().getFormattedValue(entry.getY(), entry, 0, null);
            max = Math.max(max, entry.getY());
            labelWidth = Math.max(labelWidth, paint.measureText(labels[i] + " "));
            valueWidth = Math.max(valueWidth, paint.measureText(" " + values[i]));
        }
        float row = getHeight() / (float) n;
        float room = getWidth() - labelWidth - valueWidth;
        for (int i = 0; i < n; i++) {
            float top = (n - 1 - i + (1 - data.getBarWidth()) / 2) * row;
            float bottom = top + data.getBarWidth() * row;
            float end = labelWidth + (max > 0 ? room * entries.get(i).getY() / max : 0);
            float baseline = (top + bottom - paint.ascent() - paint.descent()) / 2;
            paint.setColor(set.getColor(i));
            canvas.drawRect(labelWidth, top, end, bottom, paint);
            paint.setColor(Color.BLACK);
            canvas.drawText(labels[i], 0, baseline, paint);
            canvas.drawText(" " + values[i], end, baseline, paint);
        }
    }
}
