/*
 * Holds the settings of one list section read from JSON by Gson. These cover its title text and
 * how that title is laid out, coloured, aligned and sized, plus the nested object under the key
 * section. Unlike the article models, it has no Parcel or serialization support of its own.
 * Missing keys leave their fields at 0, 0.0 or null.
 */
package com.ixnoto.app.model.ArticleModels;

import com.google.gson.annotations.SerializedName;

public class ArticleSectionListModel {

    public int getShowListTitle() {
        return showListTitle;
    }

    public void setShowListTitle(int showListTitle) {
        this.showListTitle = showListTitle;
    }

    /**
     * showListTitle and showTitle are separate int flags filled from two different keys; neither
     * is derived from the other.
     */
    @SerializedName("showListTitle")
    int showListTitle;
    @SerializedName("titleLayout")
    String titleLayout;

    public String getTitleLayout() {
        return titleLayout;
    }

    public void setTitleLayout(String titleLayout) {
        this.titleLayout = titleLayout;
    }

    public String getTitleFont() {
        return titleFont;
    }

    public void setTitleFont(String titleFont) {
        this.titleFont = titleFont;
    }

    public float getTitleFontSize() {
        return titleFontSize;
    }

    public void setTitleFontSize(float titleFontSize) {
        this.titleFontSize = titleFontSize;
    }

    @SerializedName("titleFont")
    String titleFont;

    /**
     * titleFontSize is a float, so both 14 and 14.5 in the JSON parse; a missing key leaves 0.0.
     */
    @SerializedName("titleFontSize")
    float titleFontSize;

    /**
     * sectionId is a String while id is an int. Gson reads a JSON number such as 12 into sectionId
     * as the text 12, but id needs a number.
     */
    @SerializedName("sectionId")
    String sectionId;

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    @SerializedName("title")
    String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @SerializedName("layout")
    String layout;

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    @SerializedName("titleBackgroundColor")
    String titleBackgroundColor;

    public String getTitleBackgroundColor() {
        return titleBackgroundColor;
    }

    public void setTitleBackgroundColor(String titleBackgroundColor) {
        this.titleBackgroundColor = titleBackgroundColor;
    }

    @SerializedName("titleFontColor")
    String titleFontColor;

    public String getTitleFontColor() {
        return titleFontColor;
    }

    public void setTitleFontColor(String titleFontColor) {
        this.titleFontColor = titleFontColor;
    }

    @SerializedName("titleAlignment")
    String titleAlignment;

    public String getTitleAlignment() {
        return titleAlignment;
    }

    public void setTitleAlignment(String titleAlignment) {
        this.titleAlignment = titleAlignment;
    }

    @SerializedName("showTitle")
    int showTitle;

    public int getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(int showTitle) {
        this.showTitle = showTitle;
    }

    @SerializedName("id")
    int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The section key fills a single ArticleSectionCategoryListModel object, not a list, despite
     * the field name. It is null when the key is absent.
     */
    @SerializedName("section")
    ArticleSectionCategoryListModel articleSectionCategoryList;

    public ArticleSectionCategoryListModel getArticleSectionCategoryList() {
        return articleSectionCategoryList;
    }

    public void setArticleSectionCategoryList(ArticleSectionCategoryListModel articleSectionCategoryList) {
        this.articleSectionCategoryList = articleSectionCategoryList;
    }
}
