/*
 * Request body of four strings, set once in the constructor; the class has no getters or setters
 * for them.
 */
package com.ixnoto.app.model.Booth;

public class EPICModelBody {
    String deviceToken;
    String voterId;
    String phone;
    String deviceType;

    public EPICModelBody(String deviceToken, String voterId, String phone, String deviceType) {
        this.deviceToken = deviceToken;
        this.voterId = voterId;
        this.phone = phone;
        this.deviceType = deviceType;
    }
}
