/*
 * Pairs a view title with an int icon value. Both must be supplied to the only constructor, title
 * first, and both can be replaced later through setters.
 */
package com.ixnoto.app.model;

public class HomeFooterModel {
    String viewTitle;
    int viewIcon;

    public String getViewTitle() {
        return viewTitle;
    }

    public void setViewTitle(String viewTitle) {
        this.viewTitle = viewTitle;
    }

    public int getViewIcon() {
        return viewIcon;
    }

    public void setViewIcon(int viewIcon) {
        this.viewIcon = viewIcon;
    }

    public HomeFooterModel(String viewTitle, int viewIcon) {
        this.viewTitle = viewTitle;
        this.viewIcon = viewIcon;
    }
}
