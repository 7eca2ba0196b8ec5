package com.talvefen.sdk.thirdparty;

/**
 * SDK stand-in: result of a third-party (QQ) sign-in: the platform, whether that third-party
 * account is already bound to a cloud account, its open id and access token.
 */
public interface ThirdPartyLoginCallback {

    void onSuccess(int platform, boolean registered, String openId, String token);

    void onFailure(String message);
}
