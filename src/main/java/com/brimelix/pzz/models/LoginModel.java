/*
 * Serializable wrapper holding one UserModel as userInfo, set and read through its accessors.
 */
package com.brimelix.pzz.models;

import java.io.Serializable;

public class LoginModel implements Serializable{

    private UserModel userInfo;

    /**
     * Embeds userInfo through its own toString, or prints null when it is unset.
     */
    @Override
    public String toString() {
        return "LoginModel{" +
                "userInfo=" + userInfo +
                '}';
    }

    public UserModel getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserModel userInfo) {
        this.userInfo = userInfo;
    }
}
