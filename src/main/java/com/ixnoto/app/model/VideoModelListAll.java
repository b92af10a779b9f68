/*
 * Describes one video entry as Gson reads it: text fields, media and thumbnail links, the posting
 * user, replies, a status object and several flags. It is the item type of the "all" list and also
 * the single "data" object of the by-ID response, so any change to it affects both.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoModelListAll {
    @SerializedName("id")
    int id;

    @SerializedName("title")
    String title;

    @SerializedName("description")
    String description;

    @SerializedName("videoUrl")
    String videoUrl;

    /**
     * The date is kept as the raw string from the JSON; no parsing or format check happens here.
     */
    @SerializedName("date")
    String date;

    @SerializedName("thumbnail")
    String thumbnail;

    @SerializedName("user")
    VideoUserModel videoUserModel;

    /**
     * Null if "replies" is missing. Nothing here keeps this list in step with the separate
     * isReplied boolean.
     */
    @SerializedName("replies")
    List<VideoReplyModel> repliesModel;

    /**
     * The accessors are isReplied and setReplied; the JSON key stays "isReplied" through the
     * annotation.
     */
    @SerializedName("isReplied")
    boolean isReplied;

    @SerializedName("status")
    VideoStatusModel videoStatusModel;

    @SerializedName("personName")
    String personName;

    /**
     * isSelfUser and isPrivate are ints, so the JSON must send them as numbers, and a missing key
     * gives 0. Gson's int reading fails on a true or false value.
     */
    @SerializedName("isSelfUser")
    int isSelfUser;

    @SerializedName("isPrivate")
    int isPrivate;

    /**
     * Stored as a free string with no check on its value.
     */
    @SerializedName("mediaType")
    String mediaType;

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public int getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(int isPrivate) {
        this.isPrivate = isPrivate;
    }

    public int getIsSelfUser() {
        return isSelfUser;
    }

    public void setIsSelfUser(int isSelfUser) {
        this.isSelfUser = isSelfUser;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public boolean isReplied() {
        return isReplied;
    }

    public void setReplied(boolean replied) {
        isReplied = replied;
    }

    public List<VideoReplyModel> getRepliesModel() {
        return repliesModel;
    }

    public void setRepliesModel(List<VideoReplyModel> repliesModel) {
        this.repliesModel = repliesModel;
    }

    public VideoStatusModel getVideoStatusModel() {
        return videoStatusModel;
    }

    public void setVideoStatusModel(VideoStatusModel videoStatusModel) {
        this.videoStatusModel = videoStatusModel;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public VideoUserModel getVideoUserModel() {
        return videoUserModel;
    }

    public void setVideoUserModel(VideoUserModel videoUserModel) {
        this.videoUserModel = videoUserModel;
    }
}
