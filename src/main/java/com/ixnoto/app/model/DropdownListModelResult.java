/*
 * Wraps a response whose data key holds a list of DropdownListModel entries; the list is null when
 * the key is missing.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DropdownListModelResult extends BaseModel {

    @SerializedName("data")
    List<DropdownListModel> dropdownListModelList;

    public List<DropdownListModel> getDropdownListModelList() {
        return dropdownListModelList;
    }

    public void setDropdownListModelList(List<DropdownListModel> dropdownListModelList) {
        this.dropdownListModelList = dropdownListModelList;
    }
}
