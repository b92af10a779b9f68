/*
 * User profile mapped from JSON, holding identity, contact, verification, location, party and
 * profession fields. Getters and setters are uneven by design of the class: some fields can only
 * be read and others only written. Location comes in as nested DropdownListModel objects for state
 * and constituency. The matching integer ids have setters only, so the values a caller reads and
 * the ids it writes back are kept apart. RecipientModel and chat messages reuse this type.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

public class UserModel {

    @SerializedName("id")
    int id;

    @SerializedName("name")
    String name;

    @SerializedName("profileImageUrl")
    String profileImageUrl;

    @SerializedName("gender")
    String gender;

    @SerializedName("aboutMe")
    String aboutMe;

    @SerializedName("email")
    String email;

    @SerializedName("dob")
    String dob;

    @SerializedName("phone")
    String phone;

    /**
     * Has a getter but no setter, so it stays as parsed.
     */
    @SerializedName("countryCode")
    String countryCode;

    /**
     * Both verification flags are readable only and default to false when the JSON omits them.
     */
    @SerializedName("isPhoneVerified")
    boolean isPhoneVerified;

    @SerializedName("isEmailVerified")
    boolean isEmailVerified;

    @SerializedName("pincode")
    String pincode;

    @SerializedName("address")
    String address;

    /**
     * Read-only nested objects; to change the location, callers set stateId and lsConstituencyId,
     * which have no getters.
     */
    @SerializedName("state")
    DropdownListModel state;

    @SerializedName("lsConstituency")
    DropdownListModel lsConstituency;

    @SerializedName("stateId")
    int stateId;

    @SerializedName("lsConstituencyId")
    int lsConstituencyId;

    /**
     * The one id field with both a getter and a setter; it defaults to 0 when absent.
     */
    @SerializedName("politicalPartyId")
    int politicalPartyId;

    /**
     * professionType can only be set, while professionTypeValue can be both read and set.
     */
    @SerializedName("professionType")
    String professionType;

    @SerializedName("professionTypeValue")
    String professionTypeValue;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAboutMe() {
        return aboutMe;
    }

    public void setAboutMe(String aboutMe) {
        this.aboutMe = aboutMe;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public boolean isPhoneVerified() {
        return isPhoneVerified;
    }

    public boolean isEmailVerified() {
        return isEmailVerified;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public DropdownListModel getState() {
        return state;
    }

    public DropdownListModel getLsConstituency() {
        return lsConstituency;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public void setLsConstituencyId(int lsConstituencyId) {
        this.lsConstituencyId = lsConstituencyId;
    }

    public int getPoliticalPartyId() {
        return politicalPartyId;
    }

    public void setPoliticalPartyId(int politicalPartyId) {
        this.politicalPartyId = politicalPartyId;
    }

    public void setProfessionType(String professionType) {
        this.professionType = professionType;
    }

    public String getProfessionTypeValue() {
        return professionTypeValue;
    }

    public void setProfessionTypeValue(String professionTypeValue) {
        this.professionTypeValue = professionTypeValue;
    }
}
