/* Stand-in for MPAndroidChart 3.0.x (not served): a chart renderer, not rebuilt; a pie chart View: one plain wedge an entry from the top clockwise, each with its share written on it. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;

/**
 * Wedges are solid and labelled with each entry's percentage share, since the hole, percent-value
 * and entry-label setters do nothing; MPAndroidChart's PieChart draws a hole by default and writes
 * raw values unless percent values are enabled.
 */
public class PieChart extends Chart<PieData> {

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
    }

    public void setDrawHoleEnabled(boolean enabled) {
    }

    public void setDrawEntryLabels(boolean enabled) {
    }

    public void setDrawSliceText(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        PieData data = getData();
        if (data == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        float total = 0;
        for (PieEntry entry : set.getEntries()) {
            total += entry.getY();
        }
        if (total == 0) {
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(cx, cy) * 0.9f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        IValueFormatter formatter = data.getValueFormatter() == null ? new PercentFormatter() : data.getValueFormatter();
        paint.setTextSize(dp(data.getValueTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        float angle = 270;
        for (int i = 0; i < set.getEntries().size(); i++) {
            float sweep = 360 * set.getEntries().get(i).getY() / total;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
        paint.setColor(data.getValueTextColor());
        for (PieEntry entry : set.getEntries()) {
            float sweep = 360 * entry.getY() / total;
            double middle = Math.toRadians(angle + sweep / 2);
            canvas.drawText(formatter.getFormattedValue(100 * entry.getY() / total, entry, 0, null),
                    cx + (float) Math.cos(middle) * radius * 0.6f, cy + (float) Math.sin(middle) * radius * 0.6f - (paint.ascent() + paint.descent()) / 2, paint);
            angle += sweep;
        }
    }
}
