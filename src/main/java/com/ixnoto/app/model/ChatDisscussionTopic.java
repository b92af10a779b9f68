/*
 * Discussion topic with a "title" and a "startDate", both kept as raw strings.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

public class ChatDisscussionTopic {

    @SerializedName("title")
    String title;

    @SerializedName("startDate")
    String startDate;

    public String getTitle() {
        return title;
    }

    public String getStartDate() {
        return startDate;
    }
}
