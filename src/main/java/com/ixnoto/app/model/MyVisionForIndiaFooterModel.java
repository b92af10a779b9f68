/*
 * Holds a single int icon value, set through the constructor and changeable through the setter.
 */
package com.ixnoto.app.model;

public class MyVisionForIndiaFooterModel {
    int viewIcon;

    public MyVisionForIndiaFooterModel(int viewIcon) {
        this.viewIcon = viewIcon;
    }

    public int getViewIcon() {
        return viewIcon;
    }

    public void setViewIcon(int viewIcon) {
        this.viewIcon = viewIcon;
    }
}
