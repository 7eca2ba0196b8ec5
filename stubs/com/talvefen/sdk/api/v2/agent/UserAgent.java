package com.talvefen.sdk.api.v2.agent;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.talvefen.sdk.api.v2.base.BaseAgent;
import com.talvefen.sdk.api.v2.bean.UserInfo;
import com.talvefen.sdk.api.v2.network.NetworkClient;
import com.talvefen.sdk.callback.LoginCallback;
import com.talvefen.sdk.callback.ResultCallback;
import com.talvefen.sdk.cloud.LocalCloud;
import com.talvefen.sdk.core.user.UserManager;
import com.talvefen.sdk.thirdparty.ThirdPartyLoginCallback;
import com.talvefen.sdk.util.ResponseUtil;
import com.talvefen.sdk.util.SessionUtil;
import com.talvefen.sdk.volley.ApiListener;

import java.io.File;
import java.util.Observer;
import java.util.TreeMap;

/**
 * SDK stand-in: account calls on the cloud. Calls given an ApiListener answer it alone;
 * resetPwdByEmail (2111) answers the registered listeners; login answers its LoginCallback.
 * Tokens: 2101 SMS code, 2102/2103 register by phone/e-mail, 2104 login, 2105 profile,
 * 2106/2107 third-party login/bind, 2108 change password, 2109 reset by phone, 2110 avatar.
 */
public class UserAgent extends BaseAgent {

    public UserAgent(Context context) {
        super(context);
    }

    public void sendVerifyCode(String areaCode, String mobile, ApiListener listener) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("area_code", areaCode);
        params.put("mobile", mobile);
        request(2101, "/v2.0/user/sms", params, listener);
    }

    public void registerByPhone(String areaCode, String mobile, String code, String password, ApiListener listener) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("area_code", areaCode);
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("password", password);
        request(2102, "/v2.0/user/register/phone", params, listener);
    }

    public void registerByEmail(String email, String password, ApiListener listener) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("email", email);
        params.put("password", password);
        request(2103, "/v2.0/user/register/email", params, listener);
    }

    public void login(String userName, String areaCode, String password, LoginCallback callback) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("user_name", userName);
        params.put("area_code", areaCode);
        params.put("password", password);
        request(2104, "/v2.0/user/login", params, new LoginListener(areaCode, callback));
    }

    public void login(String userName, String password, LoginCallback callback) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("user_name", userName);
        params.put("password", password);
        request(2104, "/v2.0/user/login", params, new LoginListener(null, callback));
    }

    /**
     * The Activity is ignored and no QQ app or sign-in screen opens, though the real QQ sign-in
     * needs the Activity to start that screen; here the answer comes from LocalCloud instead.
     */
    public void loginQQ(Activity activity, ThirdPartyLoginCallback callback) {
        thirdPartySignIn(LocalCloud.PLATFORM_QQ, callback);
    }

    /**
     * As with QQ, the Activity is ignored and no Weibo sign-in screen opens, though the real Weibo
     * sign-in needs the Activity to start it; here the answer comes from LocalCloud.
     */
    public void loginWeibo(Activity activity, ThirdPartyLoginCallback callback) {
        thirdPartySignIn(LocalCloud.PLATFORM_WEIBO, callback);
    }

    /**
     * The third party's own sign-in runs on the phone, not in the cloud: the stand-in signs in
     * the phone's user of that platform and tells whether that account is bound to a cloud
     * account.
     */
    private void thirdPartySignIn(final int platform, final ThirdPartyLoginCallback callback) {
        final String openId = LocalCloud.openIdOf(platform);
        final boolean registered = LocalCloud.getInstance().isBound(openId);
        final String token = LocalCloud.newToken();
        NetworkClient.getInstance(mContext).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(platform, registered, openId, token);
            }
        });
    }

    public void login3p(int platformType, String openId, String accessToken, ApiListener listener) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("platform", String.valueOf(platformType));
        params.put("open_id", openId);
        params.put("access_token", accessToken);
        request(2106, "/v2.0/user/login3p", params, new ProfileListener(listener));
    }

    public void bind3p(int platformType, String openId, String userName, String password, String accessToken, ApiListener listener) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("platform", String.valueOf(platformType));
        params.put("open_id", openId);
        params.put("user_name", userName);
        params.put("password", password);
        params.put("access_token", accessToken);
        request(2107, "/v2.0/user/bind3p", params, new ProfileListener(listener));
    }

    public void changePassword(String oldPassword, String newPassword, ApiListener listener) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("token", UserManager.getInstance(mContext).getToken());
        params.put("old_password", oldPassword);
        params.put("password", newPassword);
        request(2108, "/v2.0/user/password/change", params, listener);
    }

    public void resetPwdByPhone(String areaCode, String mobile, String code, String password, ApiListener listener) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("area_code", areaCode);
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("password", password);
        request(2109, "/v2.0/user/password/reset/phone", params, listener);
    }

    public void resetPwdByEmail(String email) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("email", email);
        request(2111, "/v2.0/user/password/reset", params);
    }

    /**
     * The picture file is handed to the cloud, which keeps it as the user's avatar.
     */
    public void uploadAvatar(File file, final ResultCallback callback) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("token", UserManager.getInstance(mContext).getToken());
        // Only the file's URI text goes into the params and the file's bytes are never read,
        // whereas a real avatar upload sends the picture's contents.
        params.put("avatar", Uri.fromFile(file).toString());
        request(2110, "/v2.0/user/avatar", params, new ApiListener() {
            @Override
            public void OnFetchDataSuccess(int token, int code, String json) {
                callback.onSuccess();
            }

            @Override
            public void OnFetchDataFailed(int token, Throwable error, String json) {
                callback.onFailure(json);
            }
        });
    }

    public UserInfo getUserInfo() {
        return UserManager.getInstance(mContext).getUserInfo();
    }

    public void addObserver(Observer observer) {
        UserManager.getInstance(mContext).addObserver(observer);
    }

    public void deleteObserver(Observer observer) {
        UserManager.getInstance(mContext).deleteObserver(observer);
    }

    private class LoginListener implements ApiListener {
        final String areaCode;
        final LoginCallback callback;

        LoginListener(String areaCode, LoginCallback callback) {
            this.areaCode = areaCode;
            this.callback = callback;
        }

        @Override
        public void OnFetchDataSuccess(int token, int code, String json) {
            if (areaCode != null) {
                SessionUtil.saveAreaCode(mContext, areaCode);
            }
            callback.onLoginSuccess(ResponseUtil.getResultField(json, "token"), ResponseUtil.getResultField(json, "token_secret"),
                    ResponseUtil.getUserId(json));
            UserManager.getInstance(mContext).setUserInfo(json);
        }

        @Override
        public void OnFetchDataFailed(int token, Throwable error, String json) {
            callback.onLoginFailed(json);
        }
    }

    /**
     * Hands the answer on and takes the signed-in user's profile from a successful one.
     */
    private class ProfileListener implements ApiListener {
        final ApiListener listener;

        ProfileListener(ApiListener listener) {
            this.listener = listener;
        }

        @Override
        public void OnFetchDataSuccess(int token, int code, String json) {
            listener.OnFetchDataSuccess(token, code, json);
            UserManager.getInstance(mContext).setUserInfo(json);
        }

        @Override
        public void OnFetchDataFailed(int token, Throwable error, String json) {
            listener.OnFetchDataFailed(token, error, json);
        }
    }
}
