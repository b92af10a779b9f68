/*
 * Holds one localization string, which is null until set.
 */
package com.ixnoto.app.model;

public class Localization {

    String localization;

    public String getLocalization() {
        return localization;
    }

    public void setLocalization(String localization) {
        this.localization = localization;
    }
}
