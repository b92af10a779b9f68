package com.ixnoto.app.TabViews.NewTabs;

/** A tab of the same kind as NewsTab, on its own article. */
public class MyInterviewsTab extends NewsTab {
    @Override
    protected int articleId() {
        return dynamicIds().getINTERVIEWS();
    }
}
