/*
 * Tab for a fixed article whose first section is listed as books. Each item becomes a MyBookModel
 * made of the shared placeholder cover, its title and its excerpt. The list then fills the
 * expandable grid through the ListAdapter overload of showList.
 */
package com.ixnoto.app.TabViews.AboutMeTabs;

import com.ixnoto.app.Adapter.MyBookAdapter;
import com.ixnoto.app.R;
import com.ixnoto.app.TabViews.ArticleTab;
import com.ixnoto.app.model.ArticleModels.ArticleSectionCategoryChildListModel;
import com.ixnoto.app.model.MyBookModel;

import java.util.ArrayList;
import java.util.List;

public class BooksTab extends ArticleTab {
    @Override
    protected int articleId() {
        return 145;
    }

    @Override
    protected void showItems(List<ArticleSectionCategoryChildListModel> items) {
        List<MyBookModel> models = new ArrayList<>();
        for (ArticleSectionCategoryChildListModel item : items) {
            // Every book gets the same placeholder drawable, so all covers look alike.
            models.add(new MyBookModel(R.drawable.cover_loader, item.getTitle(), item.getExcerpt()));
        }
        showList(new MyBookAdapter(getActivity(), models));
    }
}
