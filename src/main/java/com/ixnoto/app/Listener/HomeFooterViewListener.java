/*
 * Callback for a tapped footer icon, passing the view, its HomeFooterModel and position.
 */
package com.ixnoto.app.Listener;

import android.view.View;

import com.ixnoto.app.model.HomeFooterModel;

public interface HomeFooterViewListener {
    void onFooterIconClick(View view, HomeFooterModel homeFooterModel, int position);
}
