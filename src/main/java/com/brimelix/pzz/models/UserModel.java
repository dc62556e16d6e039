/*
 * Holds the logged-in user's id, phone number and head image URL as strings, each null until set;
 * Serializable, so the whole object can be stored or passed as one value.
 */
package com.brimelix.pzz.models;

import java.io.Serializable;

/**
 * The logged-in user, kept in preferences inside LoginModel. userHeadImg is an image URL.
 */
public class UserModel implements Serializable {

    private String userId;
    private String phoneNum;
    private String userHeadImg;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }
}
