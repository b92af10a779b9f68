package com.ixnoto.app.model;

/**
 * Holds one integer id, which is 0 until it is set or parsed.
 */
public class DHVIdModel {

    int dhvId;

    public int getDhvId() {
        return dhvId;
    }

    public void setDhvId(int dhvId) {
        this.dhvId = dhvId;
    }
}
