package com.ixnoto.app.TabViews.MyDepartmentsTabs;

/** A tab of the same kind as EarthScienceTab, on its own article. */
public class ScienceandTechnologyTab extends EarthScienceTab {
    @Override
    protected int articleId() {
        return 149;
    }
}
