/*
 * Wraps a response whose data key holds one DHVIdModel; the field is null when absent.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

public class DHVIdModelResult extends BaseModel {

    @SerializedName("data")
    DHVIdModel dhvIdModel;

    public DHVIdModel getDhvIdModel() {
        return dhvIdModel;
    }

    public void setDhvIdModel(DHVIdModel dhvIdModel) {
        this.dhvIdModel = dhvIdModel;
    }

}
