package com.ixnoto.app.ViewPageAdapter;

import android.support.v4.app.DialogFragment;

public class SlideshowDialogFragment extends DialogFragment {

    public static SlideshowDialogFragment newInstance() {
        return new SlideshowDialogFragment();
    }
}
