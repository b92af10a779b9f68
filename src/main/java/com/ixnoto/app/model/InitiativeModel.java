/*
 * Pairs an int icon value with a view title. Its only constructor takes the icon first, which is
 * the reverse of HomeFooterModel's argument order.
 */
package com.ixnoto.app.model;

public class InitiativeModel {
    int viewIcon;
    String viewTitle;

    public InitiativeModel(int viewIcon, String viewTitle) {
        this.viewIcon = viewIcon;
        this.viewTitle = viewTitle;
    }

    public int getViewIcon() {
        return viewIcon;
    }

    public void setViewIcon(int viewIcon) {
        this.viewIcon = viewIcon;
    }

    public String getViewTitle() {
        return viewTitle;
    }

    public void setViewTitle(String viewTitle) {
        this.viewTitle = viewTitle;
    }
}
