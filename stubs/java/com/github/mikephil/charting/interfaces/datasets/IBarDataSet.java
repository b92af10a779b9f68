/* Stand-in for MPAndroidChart 3.0.x (not served): a chart renderer, not rebuilt; the type of a bar data set. */
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
