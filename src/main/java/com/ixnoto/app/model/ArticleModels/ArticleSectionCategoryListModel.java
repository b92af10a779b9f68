/*
 * Section of article content mapped by Gson: a "type" string, an "isScroll" integer and the "data"
 * list of child items, each exposed only through a getter.
 */
package com.ixnoto.app.model.ArticleModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArticleSectionCategoryListModel {

    @SerializedName("type")
    String type;

    /**
     * Kept as the raw integer from JSON; no meaning is given to particular values here.
     */
    @SerializedName("isScroll")
    int isScroll;

    @SerializedName("data")
    List<ArticleSectionCategoryChildListModel> articleSectionCategoryChildListModelList;

    public String getType() {
        return type;
    }

    public int getIsScroll() {
        return isScroll;
    }

    public List<ArticleSectionCategoryChildListModel> getArticleSectionCategoryChildListModelList() {
        return articleSectionCategoryChildListModelList;
    }
}
