/*
 * Request body of six strings, filled only through the constructor; the class has no getters or
 * setters, so nothing here reads its fields back.
 */
package com.ixnoto.app.model.Booth;

public class EPICDetailModelBody {
    String deviceToken;
    String name;
    String relativeName;
    String assembly;
    String phone;
    String deviceType;

    public EPICDetailModelBody(String deviceToken, String name, String relativeName, String assembly, String phone, String deviceType) {
        this.deviceToken = deviceToken;
        this.name = name;
        this.relativeName = relativeName;
        this.assembly = assembly;
        this.phone = phone;
        this.deviceType = deviceType;
    }
}
