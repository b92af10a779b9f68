/*
 * BaseModel response that carries a list of BoothModel entries in a field named "data".
 */
package com.ixnoto.app.model.Booth;

import com.ixnoto.app.model.BaseModel;

import java.util.List;

public class BoothModelListResult extends BaseModel {

    List<BoothModel> data;

    public List<BoothModel> getData() {
        return data;
    }
}
