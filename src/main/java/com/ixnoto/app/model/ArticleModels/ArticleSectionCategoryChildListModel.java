/*
 * Describes one child article entry read from JSON by Gson. It uses every key ArticleImageParcel
 * reads plus sharableUrl, shortTitle and shortTitleHindi, so the same JSON object can fill either
 * class. It implements Serializable rather than Parcelable, so it travels through standard Java
 * serialization instead of a hand-written Parcel layout. Keys missing from the JSON leave their
 * fields at 0, false or null. The accessors only read and replace fields, without checks or
 * copies.
 */
package com.ixnoto.app.model.ArticleModels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class's members. Adding,
 * removing or retyping a field changes that value, and data serialized before the change then
 * fails to deserialize with InvalidClassException.
 */
public class
ArticleSectionCategoryChildListModel implements Serializable {

    /**
     * sharableUrl is one of three keys, together with shortTitle and shortTitleHindi, that
     * ArticleImageParcel has no field for.
     */
    @SerializedName("sharableUrl")
    String sharableUrl;
    @SerializedName("thumbnailUrl")
    String thumbnailUrl;

    public String getSharableUrl() {
        return sharableUrl;
    }

    public void setSharableUrl(String sharableUrl) {
        this.sharableUrl = sharableUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    @SerializedName("shortTitleHindi")
    String shortTitleHindi;

    public String getShortTitleHindi() {
        return shortTitleHindi;
    }

    public void setShortTitleHindi(String shortTitleHindi) {
        this.shortTitleHindi = shortTitleHindi;
    }

    @SerializedName("shortTitle")
    String shortTitle;

    public String getShortTitle() {
        return shortTitle;
    }

    public void setShortTitle(String shortTitle) {
        this.shortTitle = shortTitle;
    }

    /**
     * id is public, unlike the other fields, so code can read or set it directly as well as
     * through getId and setId. Both paths touch the same int.
     */
    @SerializedName("id")
    public int id;

    @SerializedName("title")
    String title;

    @SerializedName("excerpt")
    String excerpt;

    @SerializedName("publishedAtFormatted")
    String publishedAtFormatted;

    @SerializedName("articleImageUrl")
    String articleImageUrl;

    @SerializedName("webViewUrl")
    String webViewUrl;

    @SerializedName("imageUrl")
    String imageUrl;

    @SerializedName("videoUrl")
    String videoUrl;

    @SerializedName("likes")
    int likes;

    @SerializedName("dislikes")
    int dislikes;

    /**
     * Java serialization walks every non-null field. The tag list, its elements and the created
     * model must therefore be serializable whenever they are present, or writing this object
     * throws NotSerializableException.
     */
    @SerializedName("tags")
    List<ArticleTagsModel> articleTagsModelList;

    @SerializedName("createdFormatted")
    String createdFormatted;

    @SerializedName("created")
    ArticleSectionCreatedModel articleSectionCreatedModel;

    @SerializedName("headerFontColor")
    String headerFontColor;

    @SerializedName("headerBackgroundColor")
    String headerBackgroundColor;

    /**
     * The show flags and isYoutube are ints, while isVideo, showActionBar and showPublishedAt are
     * booleans, the same split as in ArticleImageParcel. JSON numbers must feed the ints and true
     * or false must feed the booleans, or Gson fails the parse.
     */
    @SerializedName("showContent")
    int showContent;

    @SerializedName("showCover")
    int showCover;

    @SerializedName("showTitle")
    int showTitle;

    @SerializedName("contentFontColor")
    String contentFontColor;

    @SerializedName("isVideo")
    boolean isVideo;

    @SerializedName("showActionBar")
    boolean showActionBar;

    @SerializedName("showPublishedAt")
    boolean showPublishedAt;

    @SerializedName("path")
    String path;

    @SerializedName("isYoutube")
    int isYoutube;

    @SerializedName("youtubeId")
    String youtubeId;

    @SerializedName("type")
    String type;

    @SerializedName("countCaption")
    String countCaption;

    @SerializedName("source")
    String source;

    @SerializedName("sourceUrl")
    String sourceUrl;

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

    public String getCountCaption() {
        return countCaption;
    }

    public void setCountCaption(String countCaption) {
        this.countCaption = countCaption;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getIsYoutube() {
        return isYoutube;
    }

    public void setIsYoutube(int isYoutube) {
        this.isYoutube = isYoutube;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }

    public int getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(int showTitle) {
        this.showTitle = showTitle;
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

    public String getExcerpt() {
        return excerpt;
    }

    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    public String getPublishedAtFormatted() {
        return publishedAtFormatted;
    }

    public void setPublishedAtFormatted(String publishedAtFormatted) {
        this.publishedAtFormatted = publishedAtFormatted;
    }

    public String getArticleImageUrl() {
        return articleImageUrl;
    }

    public void setArticleImageUrl(String articleImageUrl) {
        this.articleImageUrl = articleImageUrl;
    }

    public String getWebViewUrl() {
        return webViewUrl;
    }

    public void setWebViewUrl(String webViewUrl) {
        this.webViewUrl = webViewUrl;
    }

    /**
     * isVideo pairs with setVideo, so bean-style tools see one property named video rather than
     * isVideo.
     */
    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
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

    /**
     * Returns the stored list itself, not a copy, so edits by the caller alter this entry. It is
     * null when the JSON had no tags key.
     */
    public List<ArticleTagsModel> getArticleTagsModelList() {
        return articleTagsModelList;
    }

    public void setArticleTagsModelList(List<ArticleTagsModel> articleTagsModelList) {
        this.articleTagsModelList = articleTagsModelList;
    }

    public String getCreatedFormatted() {
        return createdFormatted;
    }

    public void setCreatedFormatted(String createdFormatted) {
        this.createdFormatted = createdFormatted;
    }

    /**
     * Returns the nested model Gson built from the created key, or null when that key was absent
     * or null.
     */
    public ArticleSectionCreatedModel getArticleSectionCreatedModel() {
        return articleSectionCreatedModel;
    }

    public void setArticleSectionCreatedModel(ArticleSectionCreatedModel articleSectionCreatedModel) {
        this.articleSectionCreatedModel = articleSectionCreatedModel;
    }
}
