/*
 * Gson maps a reply to a video into this class, filling each field from the JSON key named in its
 * annotation and exposing it read-only through a getter. Any key missing from the JSON leaves its
 * field null.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

public class VideoReplyModel {

    @SerializedName("message")
    String message;

    @SerializedName("repliedAt")
    String repliedAt;

    @SerializedName("thumbnailUrl")
    String thumbnailUrl;

    @SerializedName("attachmentType")
    String attachmentType;

    @SerializedName("attachmentUrl")
    String attachmentUrl;

    /**
     * Filled from the JSON key "user", so the field name does not match the key.
     */
    @SerializedName("user")
    VideoUserModel replyUserModel;

    public String getMessage() {
        return message;
    }

    public String getRepliedAt() {
        return repliedAt;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getAttachmentType() {
        return attachmentType;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public VideoUserModel getReplyUserModel() {
        return replyUserModel;
    }
}
