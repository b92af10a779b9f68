/*
 * Carries one BoothModel, not a list, in its data field, on top of what BaseModel holds.
 */
package com.ixnoto.app.model.Booth;

import com.ixnoto.app.model.BaseModel;

public class BoothModelResult extends BaseModel {
    BoothModel data;

    public BoothModel getData() {
        return data;
    }

    public void setData(BoothModel data) {
        this.data = data;
    }
}
