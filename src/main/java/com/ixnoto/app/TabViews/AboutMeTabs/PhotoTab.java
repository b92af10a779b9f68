package com.ixnoto.app.TabViews.AboutMeTabs;

import com.ixnoto.app.TabViews.ArticleTab;

public class PhotoTab extends ArticleTab {
    @Override
    protected int articleId() {
        return 143;
    }
}
