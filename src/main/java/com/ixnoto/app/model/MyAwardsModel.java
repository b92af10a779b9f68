/*
 * Holds one awards text string, given in the constructor and replaceable through the setter.
 */
package com.ixnoto.app.model;

public class MyAwardsModel {
    String awardsText;

    public MyAwardsModel(String awardsText) {
        this.awardsText = awardsText;
    }

    public String getAwardsText() {
        return awardsText;
    }

    public void setAwardsText(String awardsText) {
        this.awardsText = awardsText;
    }
}
