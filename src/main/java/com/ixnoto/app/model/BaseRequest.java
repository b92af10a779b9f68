/*
 * Outgoing request body whose fields Gson writes under the JSON names in the annotations, covering
 * credentials and profile details in one class. Values are only set here and never read back, and
 * any field a caller leaves unset stays null. Gson by default leaves null fields out of the JSON
 * it writes, so a request carries only the keys its caller filled in. The same object can
 * therefore serve requests that need different subsets of these fields.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

public class BaseRequest {

    @SerializedName("client_id")
    String client_id;

    @SerializedName("client_secret")
    String client_secret;

    @SerializedName("grant_type")
    String grant_type;

    @SerializedName("username")
    String username;

    @SerializedName("password")
    String password;

    @SerializedName("social")
    String social;

    @SerializedName("socialId")
    String socialId;

    @SerializedName("email")
    String email;

    @SerializedName("countryCode")
    String countryCode;

    @SerializedName("phone")
    String phone;

    @SerializedName("name")
    String name;

    @SerializedName("gender")
    String gender;

    @SerializedName("pincode")
    String pincode;

    /**
     * Only the profession value is carried here, whereas UserModel keeps both professionType and
     * professionTypeValue.
     */
    @SerializedName("professionTypeValue")
    String professionTypeValue;

    @SerializedName("profileImageUrl")
    String profileImageUrl;

    /**
     * Setters only; each assigns its argument unchanged and does no checking.
     */
    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setClient_secret(String client_secret) {
        this.client_secret = client_secret;
    }

    public void setGrant_type(String grant_type) {
        this.grant_type = grant_type;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSocial(String social) {
        this.social = social;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setProfessionTypeValue(String professionTypeValue) {
        this.professionTypeValue = professionTypeValue;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }
}
