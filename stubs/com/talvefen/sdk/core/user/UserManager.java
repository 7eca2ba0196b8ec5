package com.talvefen.sdk.core.user;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.talvefen.sdk.api.v2.bean.UserInfo;
import com.talvefen.sdk.api.v2.network.BaseApi;
import com.talvefen.sdk.api.v2.network.NetworkClient;
import com.talvefen.sdk.util.ResponseUtil;
import com.talvefen.sdk.util.SessionUtil;
import com.talvefen.sdk.volley.ApiListener;

import java.util.Observable;
import java.util.TreeMap;

/**
 * SDK stand-in: the signed-in user. Observers (added here or through UserAgent) receive
 * Boolean.TRUE when the user's profile changes and null when the session ends.
 */
public class UserManager extends Observable implements ApiListener {

    private static UserManager instance;

    private final Context context;

    private UserInfo userInfo;

    private UserManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * One per application (a test's new application gets a new one).
     */
    public static synchronized UserManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new UserManager(context);
        }
        return instance;
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getToken());
    }

    public String getToken() {
        return SessionUtil.getAccount(context).getToken();
    }

    public RequestManager getImageLoader() {
        return Glide.with(context);
    }

    /**
     * Never null: before the profile is known its fields are null.
     */
    public UserInfo getUserInfo() {
        return userInfo == null ? new UserInfo() : userInfo;
    }

    /**
     * Takes the profile from a cloud answer whose result_data holds it.
     */
    public void setUserInfo(String json) {
        userInfo = JSON.parseObject(ResponseUtil.getResult(json), UserInfo.class);
        setChanged();
        notifyObservers(Boolean.TRUE);
    }

    public void refreshUserInfo() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("token", getToken());
        NetworkClient.getInstance(context).send(2105, BaseApi.BASE_URL + "/v2.0/user/info", params, this);
    }

    public void clearSession() {
        SessionUtil.clear(context);
        userInfo = null;
        setChanged();
        notifyObservers(null);
    }

    @Override
    public void OnFetchDataSuccess(int token, int code, String json) {
        setUserInfo(json);
    }

    /**
     * A token the cloud no longer knows ends the session.
     */
    @Override
    public void OnFetchDataFailed(int token, Throwable error, String json) {
        if (ResponseUtil.getErrorCode(json) == 10002) {
            clearSession();
        }
    }
}
