/*
 * Plain serializable holder for one user's profile values, each read and written through its own
 * getter and setter with no checks. CacheData stores it with Java object serialization inside a
 * list in a cache file. Adding, removing or retyping a field changes the computed serial version,
 * so older cache files then fail to deserialize and getUserCache returns an empty list.
 */
package com.quariza.CCWahserBusiness.model.user;

import java.io.Serializable;

/**
 * Implements Serializable so that a List of these can be passed straight to ObjectOutputStream by
 * CacheData.
 */
public class User implements Serializable {
    private int userId;
    private String userUUID;
    private int userLoginFlag;
    private String userNickName;
    private String userRealName;
    private String userPhone;
    private String userHeadImg;
    private String userLimitTime;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserUUID(String userUUID) {
        this.userUUID = userUUID;
    }

    public String getUserUUID() {
        return userUUID;
    }

    public void setUserLoginFlag(int userLoginFlag) {
        this.userLoginFlag = userLoginFlag;
    }

    public int getUserLoginFlag() {
        return userLoginFlag;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserLimitTime(String userLimitTime) {
        this.userLimitTime = userLimitTime;
    }

    public String getUserLimitTime() {
        return userLimitTime;
    }
}
