package com.talvefen.sdk.core.net.request;

import android.content.Context;

import com.talvefen.sdk.api.v2.network.NetworkClient;

/**
 * SDK stand-in: readies the SDK's request transport (NetworkClient).
 */
public class RequestManager {

    private static RequestManager instance;

    private final Context context;

    private RequestManager(Context context) {
        this.context = context;
    }

    public static synchronized RequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManager(context);
        }
        return instance;
    }

    public void init() {
        NetworkClient.getInstance(context);
    }
}
