/*
 * Department tab that builds the same title-and-placeholder MyDepartmentModel list as the earth
 * science department tab. It shows that list as a vertical RecyclerView in
 * dynamic_video_image_container, with MyVillageIniiativeAdapter, rather than in the expandable
 * grid.
 */
package com.ixnoto.app.TabViews.MyDepartmentsTabs;

import com.ixnoto.app.Adapter.MyVillageIniiativeAdapter;
import com.ixnoto.app.R;
import com.ixnoto.app.TabViews.ArticleTab;
import com.ixnoto.app.model.ArticleModels.ArticleSectionCategoryChildListModel;
import com.ixnoto.app.model.MyDepartmentModel;

import java.util.ArrayList;
import java.util.List;

public class EnvironmentForestClimateChangeTab extends ArticleTab {
    @Override
    protected int articleId() {
        return 148;
    }

    @Override
    protected void showItems(List<ArticleSectionCategoryChildListModel> items) {
        List<MyDepartmentModel> models = new ArrayList<>();
        for (ArticleSectionCategoryChildListModel item : items) {
            models.add(new MyDepartmentModel(item.getTitle(), R.drawable.cover_loader));
        }
        showList(R.id.dynamic_video_image_container, new MyVillageIniiativeAdapter(models));
    }
}
