/* Stand-in for MPAndroidChart 3.0.x (not served): a chart renderer, not rebuilt; an axis's settings. */
package com.github.mikephil.charting.components;

public class AxisBase {

    public void setEnabled(boolean enabled) {
    }

    public void setDrawGridLines(boolean enabled) {
    }
}
