/* Stand-in for MPAndroidChart 3.0.x (not served): a chart renderer, not rebuilt; the slices of one data set. */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }
}
