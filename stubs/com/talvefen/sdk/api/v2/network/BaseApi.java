package com.talvefen.sdk.api.v2.network;

import android.content.Context;

import com.talvefen.sdk.volley.ApiListener;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * SDK stand-in: base of the request classes. Each request code is bound to a URL in URL_MAP; the
 * request goes to the in-process cloud through NetworkClient. BASE_URL comes from the system
 * property "talvefen.sdk.base_url" and points at this machine by default.
 */
public class BaseApi {

    public static final String BASE_URL = System.getProperty("talvefen.sdk.base_url", "http://127.0.0.1");

    public static final Map<Integer, String> URL_MAP = new HashMap<>();

    protected Context mContext;

    public BaseApi(Context context) {
        mContext = context;
    }

    protected void request(int method, int code, Map<String, String> headers, TreeMap<String, String> params, Object tag, ApiListener listener) {
        // The method, headers and tag are ignored and the request never leaves the process,
        // whereas an HTTP client would use them to build the request.
        NetworkClient.getInstance(mContext).send(code, URL_MAP.get(code), params, listener);
    }
}
