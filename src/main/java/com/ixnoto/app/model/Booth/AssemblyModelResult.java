/*
 * Carries a list of assembly entries in data on top of what BaseModel holds; the list is null
 * until set or parsed.
 */
package com.ixnoto.app.model.Booth;

import com.ixnoto.app.model.BaseModel;

import java.util.List;

public class AssemblyModelResult extends BaseModel{
    List<AssemblyModel> data;

    public List<AssemblyModel> getData() {
        return data;
    }

    public void setData(List<AssemblyModel> data) {
        this.data = data;
    }
}
