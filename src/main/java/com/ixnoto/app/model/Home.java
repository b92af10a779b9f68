/*
 * Holds one view title, set through the constructor or setter; there is no no-argument
 * constructor.
 */
package com.ixnoto.app.model;

public class Home {
    String viewTitle;

    public String getViewTitle() {
        return viewTitle;
    }

    public void setViewTitle(String viewTitle) {
        this.viewTitle = viewTitle;
    }

    public Home(String viewTitle) {
        this.viewTitle = viewTitle;
    }
}
