/*
 * Vision tab for a fixed article that lists two of its sections. The first appears as initiatives
 * in the vertical dynamic_video_image_container list, and the second as footer icons in
 * tab_footer_list.
 */
package com.ixnoto.app.TabViews.VisionTabs;

import com.ixnoto.app.Adapter.InitiativeAdapter;
import com.ixnoto.app.Adapter.MyVisionForIndiaFooterAdapter;
import com.ixnoto.app.R;
import com.ixnoto.app.TabViews.ArticleTab;
import com.ixnoto.app.model.ArticleModels.ArticleSectionCategoryChildListModel;
import com.ixnoto.app.model.ArticleModels.ArticleSectionListModel;
import com.ixnoto.app.model.InitiativeModel;
import com.ixnoto.app.model.MyVisionForIndiaFooterModel;

import java.util.ArrayList;
import java.util.List;

public class ForIndiaTab extends ArticleTab {
    @Override
    protected int articleId() {
        return 150;
    }

    /** The initiatives, then the activities of the article's second section as the footer's icons. */
    @Override
    protected void showItems(List<ArticleSectionCategoryChildListModel> items) {
        List<InitiativeModel> initiatives = new ArrayList<>();
        for (ArticleSectionCategoryChildListModel item : items) {
            initiatives.add(new InitiativeModel(R.drawable.cover_loader, item.getTitle()));
        }
        showList(R.id.dynamic_video_image_container, new InitiativeAdapter(initiatives));
        List<ArticleSectionListModel> sections = article.getArticleSectionListModelList();
        // show calls this only after finding a non-null list with at least one section; with a
        // single section the tab ends here, without a footer.
        if (sections.size() < 2) return;
        List<MyVisionForIndiaFooterModel> activities = new ArrayList<>();
        // Reads the stored article field, which show sets before calling showItems.
        for (ArticleSectionCategoryChildListModel item : sections.get(1).getArticleSectionCategoryList().getArticleSectionCategoryChildListModelList()) {
            // One placeholder icon per item, so the footer reflects only how many items there are:
            // four items give four identical icons.
            activities.add(new MyVisionForIndiaFooterModel(R.drawable.cover_loader));
        }
        showList(R.id.tab_footer_list, new MyVisionForIndiaFooterAdapter(activities));
    }
}
