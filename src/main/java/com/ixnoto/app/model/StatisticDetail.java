/*
 * Statistic descriptor pairing a "key" with a display "label".
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

public class StatisticDetail {

    @SerializedName("key")
    String key;

    @SerializedName("label")
    String label;

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }
}
