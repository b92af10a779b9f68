/*
 * Holds one activity item parsed from JSON by Gson; each annotated field takes the value of the
 * JSON key named in its annotation. Keys missing from the response leave fields at their Java
 * defaults: 0 for counts and ids, false for flags and null for strings. Every field has a plain
 * getter and setter, and no method derives one value from another.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

public class ActivityModel {
    @SerializedName("likes")
    int likes;
    @SerializedName("dislikes")
    int dislikes;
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
    /**
     * isVideo and isYoutubeVideo are read from separate keys, and nothing here keeps the two flags
     * consistent with each other.
     */
    @SerializedName("isVideo")
    boolean isVideo;
    @SerializedName("userReaction")
    int userReaction;
    @SerializedName("titleInHindi")
    String titleInHindi;
    @SerializedName("videoUrl")
    String videoUrl;
    /**
     * imageUrl and articleImageUrl come from different keys, so reading one never gives the value
     * of the other.
     */
    @SerializedName("imageUrl")
    String imageUrl;
    /**
     * shareUrl and sharableUrl are likewise separate keys that are stored apart.
     */
    @SerializedName("shareUrl")
    String shareUrl;
    @SerializedName("isYoutubeVideo")
    boolean isYoutubeVideo;
    /**
     * This field has no annotation, so under Gson's default naming it matches a key spelled
     * sourceImageUrl; the setter also lets callers fill it after parsing.
     */
    String sourceImageUrl;
    @SerializedName("sharableUrl")
    String sharableUrl;

    public String getSharableUrl() {
        return sharableUrl;
    }

    public void setSharableUrl(String sharableUrl) {
        this.sharableUrl = sharableUrl;
    }

    public String getSourceImageUrl() {
        return sourceImageUrl;
    }

    public void setSourceImageUrl(String sourceImageUrl) {
        this.sourceImageUrl = sourceImageUrl;
    }

    /**
     * Boolean accessors use the is-prefix form, so the getter keeps the field name while the
     * setter drops the prefix.
     */
    public boolean isYoutubeVideo() {
        return isYoutubeVideo;
    }

    public void setYoutubeVideo(boolean youtubeVideo) {
        isYoutubeVideo = youtubeVideo;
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

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public String getTitleInHindi() {
        return titleInHindi;
    }

    public void setTitleInHindi(String titleInHindi) {
        this.titleInHindi = titleInHindi;
    }
}
