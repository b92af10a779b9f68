/* Stand-in for MPAndroidChart 3.0.x (not served): a chart renderer, not rebuilt; a chart's description text. */
package com.github.mikephil.charting.components;

public class Description {

    public void setEnabled(boolean enabled) {
    }
}
