/*
 * Groups every video feed a single response returns, each under its own JSON key. Four lists share
 * the VideoModelListFeatured item type, while the "all", "userSpecific", "statistics" and
 * "categories" lists each use their own type. It holds no logic. Each list is null when its key is
 * absent and empty when the array is empty, so callers must handle both cases.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoModelList {

    /**
     * The annotation spells the key exactly as "samartians"; changing that string would stop this
     * list from being filled.
     */
    @SerializedName("samartians")
    List<VideoModelListFeatured> videoModelListSamartians;

    @SerializedName("peopleSpeak")
    List<VideoModelListFeatured> videoModelListPeopleSpeak;

    @SerializedName("memories")
    List<VideoModelListFeatured> videoModelListMemories;

    /**
     * Featured videos use the same item type as the three themed lists above, so code written for
     * one of these lists accepts the others.
     */
    @SerializedName("featured")
    List<VideoModelListFeatured> videoModelListFeaturedList;

    @SerializedName("all")
    List<VideoModelListAll> videoModelListAllList;

    @SerializedName("userSpecific")
    List<VideoModelListuserSpecific> videoModelListuserSpecificList;

    /**
     * Each entry pairs a "detail" object with a counter.
     */
    @SerializedName("statistics")
    List<Statistic> statisticList;

    @SerializedName("categories")
    List<CategoryModel> categoryModelList;

    public List<VideoModelListFeatured> getVideoModelListSamartians() {
        return videoModelListSamartians;
    }

    public List<CategoryModel> getCategoryModelList() {
        return categoryModelList;
    }

    public void setCategoryModelList(List<CategoryModel> categoryModelList) {
        this.categoryModelList = categoryModelList;
    }

    public List<Statistic> getStatisticList() {
        return statisticList;
    }

    public void setStatisticList(List<Statistic> statisticList) {
        this.statisticList = statisticList;
    }

    public List<VideoModelListFeatured> getVideoModelListPeopleSpeak() {
        return videoModelListPeopleSpeak;
    }

    public void setVideoModelListPeopleSpeak(List<VideoModelListFeatured> videoModelListPeopleSpeak) {
        this.videoModelListPeopleSpeak = videoModelListPeopleSpeak;
    }

    /**
     * Despite its name, this returns the samartians list, the same reference that
     * getVideoModelListSamartians returns. It has no link to categoryModelList.
     */
    public List<VideoModelListFeatured> getVideoModecategorieslListSamartians() {
        return videoModelListSamartians;
    }

    public void setVideoModelListSamartians(List<VideoModelListFeatured> videoModelListSamartians) {
        this.videoModelListSamartians = videoModelListSamartians;
    }

    public List<VideoModelListFeatured> getVideoModelListFeaturedList() {
        return videoModelListFeaturedList;
    }

    public void setVideoModelListFeaturedList(List<VideoModelListFeatured> videoModelListFeaturedList) {
        this.videoModelListFeaturedList = videoModelListFeaturedList;
    }

    public List<VideoModelListuserSpecific> getVideoModelListuserSpecificList() {
        return videoModelListuserSpecificList;
    }

    public void setVideoModelListuserSpecificList(List<VideoModelListuserSpecific> videoModelListuserSpecificList) {
        this.videoModelListuserSpecificList = videoModelListuserSpecificList;
    }

    public List<VideoModelListAll> getVideoModelListAllList() {
        return videoModelListAllList;
    }

    public void setVideoModelListAllList(List<VideoModelListAll> videoModelListAllList) {
        this.videoModelListAllList = videoModelListAllList;
    }

    public List<VideoModelListFeatured> getVideoModelListMemories() {
        return videoModelListMemories;
    }

    public void setVideoModelListMemories(List<VideoModelListFeatured> videoModelListMemories) {
        this.videoModelListMemories = videoModelListMemories;
    }
}
