/*
 * Wraps a response whose data key holds one DynamicIdModel; the field is null when absent.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

public class DynamicIdModelResult extends BaseModel{
    @SerializedName("data")
    DynamicIdModel dynamicIdModel;

    public DynamicIdModel getDynamicIdModel() {
        return dynamicIdModel;
    }

    public void setDynamicIdModel(DynamicIdModel dynamicIdModel) {
        this.dynamicIdModel = dynamicIdModel;
    }
}
