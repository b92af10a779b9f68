/*
 * Callback for a tapped header icon, passing the view, its Home model and position.
 */
package com.ixnoto.app.Listener;

import android.view.View;

import com.ixnoto.app.model.Home;

public interface HomeHeaderViewListener {
    void onHeaderIconClick(View view, Home home, int position);
}
