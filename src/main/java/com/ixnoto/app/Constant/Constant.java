package com.ixnoto.app.Constant;

public class Constant {
    // OAuth2 password-grant client of this app, sent with every login request
    public static final String CLIENT_ID = "2";
    public static final String CLIENT_SECRET = "ixnoto-app-secret";
    public static final String GRANT_TYPE = "password";
}
