/*
 * Booth record of one person: name, relative's name and type, serial and ID-card numbers, and
 * booth number and name, all held as strings.
 */
package com.ixnoto.app.model.Booth;

public class BoothModel {

    /**
     * These fields carry no SerializedName, so Gson matches JSON keys to the exact field names.
     */
    String name;

    String relativeName;

    String relativeType;

    String serialNumber;

    String idCardNo;

    String boothNumber;

    String boothName;

    public String getName() {
        return name;
    }

    public String getRelativeName() {
        return relativeName;
    }

    public String getRelativeType() {
        return relativeType;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getBoothNumber() {
        return boothNumber;
    }

    public String getBoothName() {
        return boothName;
    }
}
