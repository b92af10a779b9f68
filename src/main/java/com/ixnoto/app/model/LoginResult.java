/*
 * Wraps a login response whose data key holds one LoginModel; the field is null when absent.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

public class LoginResult extends BaseModel {

    @SerializedName("data")
    LoginModel login;

    public LoginModel getLogin() {
        return login;
    }

    public void setLogin(LoginModel login) {
        this.login = login;
    }
}
