/* Stand-in for MPAndroidChart 3.0.x (not served): a chart renderer, not rebuilt; a value axis. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum YAxisLabelPosition { INSIDE_CHART }

    public void setPosition(YAxisLabelPosition position) {
    }

    public void setAxisMinimum(float minimum) {
    }
}
