/*
 * Holds the full display record for one search hit as Gson maps it. It covers content and media
 * links, style strings for the title, header and content, tag, author and publisher sub-objects,
 * and reaction counts. Every member is a plain value with a getter and setter and no logic, so
 * reading code applies any formatting itself. The JSON keys come only from the SerializedName
 * annotations: renaming a Java field keeps parsing intact, but changing an annotation string does
 * not.
 */
package com.ixnoto.app.model;

import com.ixnoto.app.model.ArticleModels.ArticleAuthorModel;
import com.ixnoto.app.model.ArticleModels.ArticlePublishedByModel;
import com.ixnoto.app.model.ArticleModels.ArticleTagsModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResultObject {

    /**
     * Stays 0 when the "id" key is missing, and Gson gives no way to tell that apart from a real
     * id of 0.
     */
    @SerializedName("id")
    int id;

    /**
     * The three show flags are ints, unlike showActionBar and showPublishedAt below. They must
     * arrive as JSON numbers, because Gson's int reading does not accept a true or false value.
     */
    @SerializedName("showTitle")
    int showTitle;

    @SerializedName("showContent")
    int showContent;

    @SerializedName("showCover")
    int showCover;

    @SerializedName("title")
    String title;

    /**
     * Colour values are kept as raw strings; nothing here parses or checks their format.
     */
    @SerializedName("titleColor")
    String titleColor;

    @SerializedName("imageUrl")
    String imageUrl;

    @SerializedName("content")
    String content;

    @SerializedName("videoUrl")
    String videoUrl;

    @SerializedName("headerFontColor")
    String headerFontColor;

    @SerializedName("headerBackgroundColor")
    String headerBackgroundColor;

    @SerializedName("contentFontColor")
    String contentFontColor;

    /**
     * Null when "tags" is absent, so callers that iterate over it need a null check.
     */
    @SerializedName("tags")
    List<ArticleTagsModel> articleTagsModels;

    /**
     * Date text arrives already formatted in the response; no date parsing happens in this model.
     */
    @SerializedName("publishedAtFormatted")
    String publishedAtFormatted;

    /**
     * userReaction, likes and dislikes are independent ints. Setting one does not adjust the
     * others, so code that changes a reaction must update the counts itself.
     */
    @SerializedName("userReaction")
    int userReaction;

    @SerializedName("likes")
    int likes;

    @SerializedName("dislikes")
    int dislikes;

    /**
     * The accessors isVideo and setVideo drop the "is" prefix. The JSON key stays "isVideo"
     * because of the annotation, not the accessor names.
     */
    @SerializedName("isVideo")
    boolean isVideo;

    @SerializedName("showActionBar")
    boolean showActionBar;

    @SerializedName("showPublishedAt")
    boolean showPublishedAt;

    /**
     * publishedBy and author are separate nested objects, and either one is null when its key is
     * absent.
     */
    @SerializedName("publishedBy")
    ArticlePublishedByModel articlePublishedByModel;

    @SerializedName("author")
    ArticleAuthorModel articleAuthorModel;

    @SerializedName("titleFont")
    String titleFont;

    /**
     * Read as a float, so a JSON value of 18 or 18.5 both parse; it is 0 when the key is missing.
     */
    @SerializedName("titleFontSize")
    float titleFontSize;

    /**
     * Alignment arrives as a string and is stored unchecked, so whatever value the response sends
     * is kept.
     */
    @SerializedName("titleAlignment")
    String titleAlignment;


    public List<ArticleTagsModel> getArticleTagsModels() {
        return articleTagsModels;
    }

    public void setArticleTagsModels(List<ArticleTagsModel> articleTagsModels) {
        this.articleTagsModels = articleTagsModels;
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

    public int getUserReaction() {
        return userReaction;
    }

    public void setUserReaction(int userReaction) {
        this.userReaction = userReaction;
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

    public String getTitleAlignment() {
        return titleAlignment;
    }

    public void setTitleAlignment(String titleAlignment) {
        this.titleAlignment = titleAlignment;
    }
}
