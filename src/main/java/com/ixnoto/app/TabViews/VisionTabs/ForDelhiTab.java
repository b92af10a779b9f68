/*
 * Vision tab that shows a fixed article only, with no section list below it.
 */
package com.ixnoto.app.TabViews.VisionTabs;

import com.ixnoto.app.TabViews.ArticleTab;

public class ForDelhiTab extends ArticleTab {
    @Override
    protected int articleId() {
        return 151;
    }
}
