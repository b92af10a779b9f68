/*
 * Callback for a tap on a Statistic, given the item and its list position.
 */
package com.ixnoto.app.Listener;

import com.ixnoto.app.model.Statistic;

public interface OnStatisticClickListener {
    void onStatisticClick(Statistic statistic, int position);
}
