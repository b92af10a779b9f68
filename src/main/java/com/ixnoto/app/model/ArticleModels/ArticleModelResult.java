/*
 * Wraps a response whose JSON key data holds the article structure, adding that one field to what
 * BaseModel provides; the field stays null when data is absent.
 */
package com.ixnoto.app.model.ArticleModels;

import com.ixnoto.app.model.BaseModel;
import com.google.gson.annotations.SerializedName;

public class ArticleModelResult extends BaseModel {

    @SerializedName("data")
    ArticleStructureModel articleStructureModel;

    public ArticleStructureModel getArticleStructureModel() {
        return articleStructureModel;
    }

    public void setArticleStructureModel(ArticleStructureModel articleStructureModel) {
        this.articleStructureModel = articleStructureModel;
    }
}
