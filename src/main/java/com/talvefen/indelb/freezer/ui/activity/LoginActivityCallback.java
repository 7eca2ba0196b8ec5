/*
 * Receives the outcome of a third-party login. Both outcomes first dismiss the loading indicator.
 * On success LoginOrRegister3PActivity_ is opened for a result; on failure the login-failure toast
 * is shown.
 */
package com.talvefen.indelb.freezer.ui.activity;

import com.talvefen.indelb.freezer.constant.RequestCodes;
import com.talvefen.indelb.general.R;
import com.talvefen.sdk.thirdparty.ThirdPartyLoginCallback;

class LoginActivityCallback implements ThirdPartyLoginCallback {
    final LoginActivity activity;

    LoginActivityCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // com.talvefen.sdk.thirdparty.ThirdPartyLoginCallback
    public void onSuccess(int platform, boolean registered, String openId, String token) {
        this.activity.dismissLoading();
        // Passes on the registered flag, openId and token, with the third-party id fixed at 1
        // rather than taken from platform. Its result returns under REQUEST_THIRD_PARTY_LOGIN.
        LoginOrRegister3PActivity_.intentBuilder(this.activity).setThirdPartyId(1).setRegistered(registered).setOpenId(openId).setAccessToken(token).startForResult(RequestCodes.REQUEST_THIRD_PARTY_LOGIN);
    }

    @Override // com.talvefen.sdk.thirdparty.ThirdPartyLoginCallback
    public void onFailure(String message) {
        this.activity.dismissLoading();
        this.activity.showToast(R.string.p3_login_fail);
    }
}
