/*
 * VideoStatusListActivity implements this, deleting by the model's id and ignoring view and
 * position.
 */
package com.ixnoto.app.Listener;

import android.view.View;

import com.ixnoto.app.model.VideoModelListAll;

public interface MyVideoDeleteListener {
    void onDeleteMyVideo(View view, VideoModelListAll videoModelListAll, int position);
}
