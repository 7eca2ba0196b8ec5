package com.talvefen.sdk.api.v2.base;

import android.content.Context;

import com.talvefen.sdk.api.v2.network.BaseApi;
import com.talvefen.sdk.api.v2.network.NetworkClient;
import com.talvefen.sdk.volley.ApiListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * SDK stand-in: base of the cloud agents. An agent is the listener of its own requests and hands
 * each answer on to every listener registered with it.
 */
public class BaseAgent implements ApiListener {

    protected Context mContext;

    private final List<ApiListener> listeners = new CopyOnWriteArrayList<>();

    public BaseAgent(Context context) {
        mContext = context;
    }

    public void registerAPIListener(ApiListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterAPIListener(ApiListener listener) {
        listeners.remove(listener);
    }

    /**
     * Sends a request whose answer comes back to this agent's listeners.
     */
    protected void request(int token, String path, Map<String, String> params) {
        request(token, path, params, this);
    }

    protected void request(int token, String path, Map<String, String> params, ApiListener listener) {
        NetworkClient.getInstance(mContext).send(token, BaseApi.BASE_URL + path, params, listener);
    }

    @Override
    public void OnFetchDataSuccess(int token, int code, String json) {
        for (ApiListener listener : listeners) {
            listener.OnFetchDataSuccess(token, code, json);
        }
    }

    @Override
    public void OnFetchDataFailed(int token, Throwable error, String json) {
        for (ApiListener listener : listeners) {
            listener.OnFetchDataFailed(token, error, json);
        }
    }
}
