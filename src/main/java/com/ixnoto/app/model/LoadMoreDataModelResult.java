/*
 * Wraps a paged response whose data key holds a list of ArticleSectionCategoryChildListModel
 * entries from the ArticleModels package. The list is null when the key is missing and may be
 * empty when the server returns no further items.
 */
package com.ixnoto.app.model;

import com.ixnoto.app.model.ArticleModels.ArticleSectionCategoryChildListModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoadMoreDataModelResult extends BaseModel {

    @SerializedName("data")
    List<ArticleSectionCategoryChildListModel> articleSectionCategoryChildListModelList;

    public List<ArticleSectionCategoryChildListModel> getArticleSectionCategoryChildListModelList() {
        return articleSectionCategoryChildListModelList;
    }

    public void setArticleSectionCategoryChildListModelList(List<ArticleSectionCategoryChildListModel> articleSectionCategoryChildListModelList) {
        this.articleSectionCategoryChildListModelList = articleSectionCategoryChildListModelList;
    }
}
