/*
 * Holds one article's data as a Gson-mapped bean. Each field's @SerializedName gives the JSON key
 * it is read from and written to, so keys and field names can differ, as with "categories",
 * "publishedBy", "tags", "author" and "isTranslationAvailable". Categories, sections, tags, the
 * publisher and the author are kept as other model objects or lists of them; the rest are strings,
 * numbers and display flags. Every accessor only reads or assigns its field, with no validation
 * and no links between fields, so no call order is needed.
 */
package com.ixnoto.app.model.ArticleModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArticleStructureModel {
    /**
     * Gson matches by the quoted key, not the field name, so renaming a field does not change
     * parsing. Editing a quoted key so it no longer matches the payload leaves that field at its
     * Java default without any error.
     */
    @SerializedName("content")
    String content;

    /**
     * "sharableUrl" and "shareUrl" below are separate keys in separate fields; neither is derived
     * from the other, and either can be null on its own.
     */
    @SerializedName("sharableUrl")
    String sharableUrl;

    @SerializedName("publishedAtFormatted")
    String publishedAtFormatted;

    @SerializedName("imageUrl")
    String imageUrl;

    /**
     * With Gson's built-in int handling, a value that is not a whole number within int range fails
     * the parse of the whole object rather than being truncated.
     */
    @SerializedName("id")
    int id;

    @SerializedName("title")
    String title;

    @SerializedName("shareUrl")
    String shareUrl;

    /**
     * This is null, not empty, when the key is absent, so callers must null-check it before
     * iterating; the sections, tags, publisher and author fields below behave the same way.
     */
    @SerializedName("categories")
    List<ArticleCategoriesListModel> articleCategoriesListModelList;

    @SerializedName("articleSections")
    List<ArticleSectionListModel> articleSectionListModelList;

    @SerializedName("publishedAt")
    String publishedAt;

    /**
     * The nested object from "publishedBy" is separate from the "author" object further down, and
     * nothing here links or reconciles the two.
     */
    @SerializedName("publishedBy")
    ArticlePublishedByModel articlePublishedByModel;

    @SerializedName("tags")
    List<ArticleTagsModel> articleTagsModels;

    @SerializedName("source")
    String source;

    @SerializedName("titleAlignment")
    String titleAlignment;

    /**
     * Because this field is a float, both 18 and 18.5 parse; a missing key leaves 0f.
     */
    @SerializedName("titleFontSize")
    float titleFontSize;

    @SerializedName("locale")
    String locale;

    @SerializedName("titleColor")
    String titleColor;

    @SerializedName("headerFontColor")
    String headerFontColor;

    @SerializedName("titleFont")
    String titleFont;

    /**
     * isVideo and isYoutubeVideo come from separate keys and are independent; nothing here makes
     * one imply the other or requires videoUrl to be set when either is true.
     */
    @SerializedName("isVideo")
    boolean isVideo;

    @SerializedName("videoUrl")
    String videoUrl;

    @SerializedName("headerBackgroundColor")
    String headerBackgroundColor;

    @SerializedName("isYoutubeVideo")
    boolean isYoutubeVideo;

    @SerializedName("showActionBar")
    boolean showActionBar;

    @SerializedName("showReadMore")
    boolean showReadMore;

    /**
     * Read from the key "isTranslationAvailable" as an int, not a boolean, so with Gson's built-in
     * int handling the payload must send a number here, and a JSON true or false fails the parse.
     */
    @SerializedName("isTranslationAvailable")
    int isHindiContentAvailable;

    @SerializedName("contentFontColor")
    String contentFontColor;

    @SerializedName("dislikes")
    int dislikes;

    @SerializedName("sourceUrl")
    String sourceUrl;

    @SerializedName("showPublishedAt")
    boolean showPublishedAt;

    /**
     * Setting this does not adjust likes or dislikes, so code that changes a reaction must update
     * those counts itself.
     */
    @SerializedName("userReaction")
    int userReaction;

    /**
     * showTitle, isWebView, showCover and showContent are ints, while the other show flags are
     * booleans, so these four must arrive as JSON numbers.
     */
    @SerializedName("showTitle")
    int showTitle;

    @SerializedName("isWebView")
    int isWebView;

    @SerializedName("showCover")
    int showCover;

    @SerializedName("showContent")
    int showContent;

    @SerializedName("likes")
    int likes;

    @SerializedName("isExpandedView")
    boolean isExpandedView;

    @SerializedName("author")
    ArticleAuthorModel articleAuthorModel;

    @SerializedName("titleInHindi")
    String titleInHindi;

    public String getTitleInHindi() {
        return titleInHindi;
    }

    public void setTitleInHindi(String titleInHindi) {
        this.titleInHindi = titleInHindi;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getUserReaction() {
        return userReaction;
    }

    public void setUserReaction(int userReaction) {
        this.userReaction = userReaction;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getSharableUrl() {
        return sharableUrl;
    }

    public void setSharableUrl(String sharableUrl) {
        this.sharableUrl = sharableUrl;
    }

    public int getIsHindiContentAvailable() {
        return isHindiContentAvailable;
    }

    public void setIsHindiContentAvailable(int isHindiContentAvailable) {
        this.isHindiContentAvailable = isHindiContentAvailable;
    }

    /**
     * Gson reads and writes fields directly, so the names of the boolean accessors
     * (isYoutubeVideo/setYoutubeVideo, isVideo/setVideo, isExpandedView/setExpandedView) have no
     * effect on the JSON keys.
     */
    public boolean isYoutubeVideo() {
        return isYoutubeVideo;
    }

    public void setYoutubeVideo(boolean youtubeVideo) {
        isYoutubeVideo = youtubeVideo;
    }

    public boolean isExpandedView() {
        return isExpandedView;
    }

    public void setExpandedView(boolean expandedView) {
        isExpandedView = expandedView;
    }

    public int getIsWebView() {
        return isWebView;
    }

    public void setIsWebView(int isWebView) {
        this.isWebView = isWebView;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public boolean isShowReadMore() {
        return showReadMore;
    }

    public void setShowReadMore(boolean showReadMore) {
        this.showReadMore = showReadMore;
    }

    public String getTitleAlignment() {
        return titleAlignment;
    }

    public void setTitleAlignment(String titleAlignment) {
        this.titleAlignment = titleAlignment;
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

    public String getHeaderFontColor() {
        return headerFontColor;
    }

    public void setHeaderFontColor(String headerFontColor) {
        this.headerFontColor = headerFontColor;
    }

    public String getHeaderBackgroundColor() {
        return headerBackgroundColor;
    }

    public void setHeaderBackgroundColor(String headerBackgroundColor) {
        this.headerBackgroundColor = headerBackgroundColor;
    }

    public int getShowContent() {
        return showContent;
    }

    public void setShowContent(int showContent) {
        this.showContent = showContent;
    }

    public int getShowCover() {
        return showCover;
    }

    public void setShowCover(int showCover) {
        this.showCover = showCover;
    }

    public String getContentFontColor() {
        return contentFontColor;
    }

    public void setContentFontColor(String contentFontColor) {
        this.contentFontColor = contentFontColor;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public boolean isShowActionBar() {
        return showActionBar;
    }

    public void setShowActionBar(boolean showActionBar) {
        this.showActionBar = showActionBar;
    }

    public boolean isShowPublishedAt() {
        return showPublishedAt;
    }

    public void setShowPublishedAt(boolean showPublishedAt) {
        this.showPublishedAt = showPublishedAt;
    }

    /**
     * This returns the stored list itself, not a copy, so adding or removing items through it
     * changes this model; the other list getters work the same way.
     */
    public List<ArticleTagsModel> getArticleTagsModels() {
        return articleTagsModels;
    }

    public void setArticleTagsModels(List<ArticleTagsModel> articleTagsModels) {
        this.articleTagsModels = articleTagsModels;
    }

    public List<ArticleCategoriesListModel> getArticleCategoriesListModelList() {
        return articleCategoriesListModelList;
    }

    /**
     * The caller's list reference is stored as is, so later changes the caller makes to that list
     * show up here.
     */
    public void setArticleCategoriesListModelList(List<ArticleCategoriesListModel> articleCategoriesListModelList) {
        this.articleCategoriesListModelList = articleCategoriesListModelList;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getDislikes() {
        return dislikes;
    }

    public void setDislikes(int dislikes) {
        this.dislikes = dislikes;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * A missing "id" leaves 0, which cannot be told apart from a real id of 0.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public int getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(int showTitle) {
        this.showTitle = showTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }

    public String getPublishedAtFormatted() {
        return publishedAtFormatted;
    }

    public void setPublishedAtFormatted(String publishedAtFormatted) {
        this.publishedAtFormatted = publishedAtFormatted;
    }

    public ArticlePublishedByModel getArticlePublishedByModel() {
        return articlePublishedByModel;
    }

    public void setArticlePublishedByModel(ArticlePublishedByModel articlePublishedByModel) {
        this.articlePublishedByModel = articlePublishedByModel;
    }

    public ArticleAuthorModel getArticleAuthorModel() {
        return articleAuthorModel;
    }

    public void setArticleAuthorModel(ArticleAuthorModel articleAuthorModel) {
        this.articleAuthorModel = articleAuthorModel;
    }

    /**
     * The sections keep the element order of the "articleSections" JSON array.
     */
    public List<ArticleSectionListModel> getArticleSectionListModelList() {
        return articleSectionListModelList;
    }

    public void setArticleSectionListModelList(List<ArticleSectionListModel> articleSectionListModelList) {
        this.articleSectionListModelList = articleSectionListModelList;
    }
}
