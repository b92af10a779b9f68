/* Stand-in for MPAndroidChart 3.0.x (not served): a chart renderer, not rebuilt; one slice, its value and its index. */
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    public PieEntry(float value, int index) {
        super(index, value);
    }
}
