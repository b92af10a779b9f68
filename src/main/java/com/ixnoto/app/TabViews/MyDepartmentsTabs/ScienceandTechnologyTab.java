package com.ixnoto.app.TabViews.MyDepartmentsTabs;

import com.ixnoto.app.Adapter.MyDepartmentAdapter;
import com.ixnoto.app.R;
import com.ixnoto.app.TabViews.ArticleTab;
import com.ixnoto.app.model.ArticleModels.ArticleSectionCategoryChildListModel;
import com.ixnoto.app.model.MyDepartmentModel;

import java.util.ArrayList;
import java.util.List;

public class ScienceandTechnologyTab extends ArticleTab {
    @Override
    protected int articleId() {
        return 149;
    }

    @Override
    protected void showItems(List<ArticleSectionCategoryChildListModel> items) {
        List<MyDepartmentModel> models = new ArrayList<>();
        for (ArticleSectionCategoryChildListModel item : items) {
            models.add(new MyDepartmentModel(item.getTitle(), R.drawable.cover_loader));
        }
        showList(new MyDepartmentAdapter(getActivity(), models));
    }
}
