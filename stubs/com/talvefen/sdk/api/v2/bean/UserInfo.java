package com.talvefen.sdk.api.v2.bean;

import java.io.Serializable;

/**
 * SDK stand-in: the signed-in user's profile as the cloud returns it (fastjson bean).
 */
public class UserInfo implements Serializable {

    private String user_nickname;
    private String avatar;

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
