/*
 * Holds one article item read from JSON and lets it be passed between Android components inside a
 * Parcel. The SerializedName keys let Gson fill the fields, and any key absent from the JSON
 * leaves its field at 0, false or null. writeToParcel flattens every field into a Parcel in a
 * fixed order. The protected Parcel constructor, reached through CREATOR, reads them back in that
 * same order, so the two sequences form one contract. The getters and setters only read and
 * replace fields, with no checks and no copies.
 */
package com.ixnoto.app.model.ArticleModels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArticleImageParcel implements Parcelable {


    /**
     * Each SerializedName gives the exact JSON key Gson reads into the field below it. Renaming
     * the Java field is harmless, but changing the key string stops that value from being filled.
     */
    @SerializedName("id")
    int id;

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
     * showContent, showCover and showTitle are ints, unlike the boolean flags further down, so the
     * JSON must give numbers for them. Gson does not turn a JSON true or false into an int; it
     * fails the parse instead.
     */
    @SerializedName("showContent")
    int showContent;

    @SerializedName("showCover")
    int showCover;

    @SerializedName("showTitle")
    int showTitle;

    @SerializedName("contentFontColor")
    String contentFontColor;

    /**
     * isVideo, showActionBar and showPublishedAt are booleans, so Gson expects JSON true or false,
     * or their string forms, here. A numeric 0 or 1 makes the parse fail.
     */
    @SerializedName("isVideo")
    boolean isVideo;

    @SerializedName("showActionBar")
    boolean showActionBar;

    @SerializedName("showPublishedAt")
    boolean showPublishedAt;

    @SerializedName("path")
    String path;

    /**
     * isYoutube is an int, not a boolean like isVideo, so it follows the same numeric rule as the
     * show flags above.
     */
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

    @SerializedName("thumbnailUrl")
    String thumbnailUrl;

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
     * Returns the stored list itself, so a caller that edits it also changes this object's tags.
     * It is null when the JSON had no tags key.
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

    public ArticleSectionCreatedModel getArticleSectionCreatedModel() {
        return articleSectionCreatedModel;
    }

    public void setArticleSectionCreatedModel(ArticleSectionCreatedModel articleSectionCreatedModel) {
        this.articleSectionCreatedModel = articleSectionCreatedModel;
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

    public int getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(int showTitle) {
        this.showTitle = showTitle;
    }

    public String getContentFontColor() {
        return contentFontColor;
    }

    public void setContentFontColor(String contentFontColor) {
        this.contentFontColor = contentFontColor;
    }

    /**
     * The getter isVideo pairs with the setter setVideo, so bean-style tools see one property
     * named video.
     */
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCountCaption() {
        return countCaption;
    }

    public void setCountCaption(String countCaption) {
        this.countCaption = countCaption;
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

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }


    /**
     * Android looks up this static field by the name CREATOR when it rebuilds the object from a
     * Parcel, so it must stay public, static and named exactly so. createFromParcel hands the
     * Parcel to the constructor below, and newArray only allocates an array whose slots are all
     * null.
     */
    public static final Creator<ArticleImageParcel> CREATOR = new Creator<ArticleImageParcel>() {
        @Override
        public ArticleImageParcel createFromParcel(Parcel in) {
            return new ArticleImageParcel(in);
        }

        @Override
        public ArticleImageParcel[] newArray(int size) {
            return new ArticleImageParcel[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel writes them, because a Parcel holds no
     * field names. Changing a field on one side but not the other shifts every later read. For
     * example, writing a new int after likes without reading it here would make dislikes receive
     * that int, and every read after it would take the wrong value.
     */
    protected ArticleImageParcel(Parcel in) {
        id = in.readInt();
        title = in.readString();
        excerpt = in.readString();
        publishedAtFormatted = in.readString();
        articleImageUrl = in.readString();
        webViewUrl = in.readString();
        imageUrl = in.readString();
        videoUrl = in.readString();
        likes = in.readInt();
        dislikes = in.readInt();
        // The list and the created model go through readValue with their class's loader, matching
        // the writeValue calls. readValue returns whatever type was tagged when written, so the
        // cast here relies on the same objects having been written.
        articleTagsModelList = (List<ArticleTagsModel>) in.readValue(ArticleTagsModel.class.getClassLoader());
        createdFormatted = in.readString();
        articleSectionCreatedModel = (ArticleSectionCreatedModel) in.readValue(ArticleSectionCreatedModel.class.getClassLoader());
        headerFontColor = in.readString();
        headerBackgroundColor = in.readString();
        showContent = in.readInt();
        showCover = in.readInt();
        showTitle = in.readInt();
        contentFontColor = in.readString();
        // Booleans travel as single bytes: true was written as 1 and false as 0, and any nonzero
        // byte reads back as true.
        isVideo = in.readByte() != 0;
        showActionBar = in.readByte() != 0;
        showPublishedAt = in.readByte() != 0;
        path = in.readString();
        isYoutube = in.readInt();
        youtubeId = in.readString();
        type = in.readString();
        countCaption = in.readString();
        source = in.readString();
        sourceUrl = in.readString();
        thumbnailUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(excerpt);
        dest.writeString(publishedAtFormatted);
        dest.writeString(articleImageUrl);
        dest.writeString(webViewUrl);
        dest.writeString(imageUrl);
        dest.writeString(videoUrl);
        dest.writeInt(likes);
        dest.writeInt(dislikes);
        // writeValue tags the value with its runtime type before writing it. The list's elements
        // and the created model must therefore be types Parcel can write, or this call throws at
        // runtime.
        dest.writeValue(articleTagsModelList);
        dest.writeString(createdFormatted);
        dest.writeValue(articleSectionCreatedModel);
        dest.writeString(headerFontColor);
        dest.writeString(headerBackgroundColor);
        dest.writeInt(showContent);
        dest.writeInt(showCover);
        dest.writeInt(showTitle);
        dest.writeString(contentFontColor);
        // Encodes each boolean as 1 or 0, the form the constructor reads back with != 0.
        dest.writeByte((byte) (isVideo ? 1 : 0));
        dest.writeByte((byte) (showActionBar ? 1 : 0));
        dest.writeByte((byte) (showPublishedAt ? 1 : 0));
        dest.writeString(path);
        dest.writeInt(isYoutube);
        dest.writeString(youtubeId);
        dest.writeString(type);
        dest.writeString(countCaption);
        dest.writeString(source);
        dest.writeString(sourceUrl);
        dest.writeString(thumbnailUrl);
    }
}
