/* Stand-in for MPAndroidChart 3.0.x (not served): a chart renderer, not rebuilt; the entries of one data set. */
package com.github.mikephil.charting.data;

import android.content.Context;

import java.util.List;

public abstract class DataSet<T extends Entry> {

    private final List<T> entries;

    public DataSet(List<T> entries, String label) {
        this.entries = entries;
    }

    public List<T> getEntries() {
        return entries;
    }

    public void setColors(int[] colorIds, Context context) {
    }
}
