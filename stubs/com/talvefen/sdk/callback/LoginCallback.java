package com.talvefen.sdk.callback;

/**
 * SDK stand-in: result of UserAgent.login.
 */
public interface LoginCallback {

    void onLoginSuccess(String token, String tokenSecret, String uid);

    void onLoginFailed(String errorJson);
}
