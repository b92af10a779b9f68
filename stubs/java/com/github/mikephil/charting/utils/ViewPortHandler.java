/* Stand-in for MPAndroidChart 3.0.x (not served): a chart renderer, not rebuilt; the drawing area handed to value formatters. */
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
