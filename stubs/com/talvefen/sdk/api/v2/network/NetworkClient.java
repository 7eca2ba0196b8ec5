package com.talvefen.sdk.api.v2.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talvefen.sdk.cloud.LocalCloud;
import com.talvefen.sdk.volley.ApiListener;

import java.util.Map;

/**
 * SDK stand-in: the transport. A request is answered by the in-process cloud (LocalCloud); the
 * answer reaches the listener later, on the main thread, with the request's token.
 */
public class NetworkClient {

    private static NetworkClient instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized NetworkClient getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkClient();
        }
        return instance;
    }

    public void send(final int token, String url, Map<String, String> params, final ApiListener listener) {
        // LocalCloud answers at once on the caller's thread, whereas network I/O on Android's main
        // thread throws NetworkOnMainThreadException, so a real transport does its I/O on another
        // thread.
        final LocalCloud.Reply reply = LocalCloud.getInstance().handle(url, params);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (reply.ok) {
                    listener.OnFetchDataSuccess(token, 0, reply.body);
                } else {
                    listener.OnFetchDataFailed(token, new Exception(reply.message), reply.body);
                }
            }
        });
    }

    public void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
