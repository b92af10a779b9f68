/* Stand-in for MPAndroidChart 3.0.x (not served): a chart renderer, not rebuilt; a chart's legend. */
package com.github.mikephil.charting.components;

public class Legend {

    public void setEnabled(boolean enabled) {
    }

    public void setDrawInside(boolean enabled) {
    }
}
