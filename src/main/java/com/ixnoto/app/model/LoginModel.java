/*
 * Holds the "access_token" string, matched by field name, from a login response.
 */
package com.ixnoto.app.model;

public class LoginModel {

    String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
