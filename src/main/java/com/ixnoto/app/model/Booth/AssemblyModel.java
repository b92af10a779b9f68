/*
 * Holds one assembly entry, carrying only its name as a string.
 */
package com.ixnoto.app.model.Booth;

public class AssemblyModel {
    String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
