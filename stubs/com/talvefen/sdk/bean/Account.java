package com.talvefen.sdk.bean;

import java.io.Serializable;

/**
 * SDK stand-in: the saved sign-in of this phone (SessionUtil keeps it). savePasswd is "true" when
 * the password is to be remembered.
 */
public class Account implements Serializable {

    private final String userName;
    private final String passwd;
    private final String uid;
    private final String token;
    private final String tokenSecret;
    private final String savePasswd;

    public Account(String userName, String passwd, String uid, String token, String tokenSecret, String savePasswd) {
        this.userName = userName;
        this.passwd = passwd;
        this.uid = uid;
        this.token = token;
        this.tokenSecret = tokenSecret;
        this.savePasswd = savePasswd;
    }

    public String getUserName() {
        return userName;
    }

    public String getPasswd() {
        return passwd;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getTokenSecret() {
        return tokenSecret;
    }

    public String getSavePasswd() {
        return savePasswd;
    }
}
