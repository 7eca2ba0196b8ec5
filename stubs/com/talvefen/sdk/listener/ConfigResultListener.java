package com.talvefen.sdk.listener;

/**
 * SDK stand-in: the course of a ConfigTask. onResult carries the socket's reply
 * "deviceId,deviceToken".
 */
public interface ConfigResultListener {

    void onStarted();

    void onStopped();

    void onFinished();

    void onResult(String result);

    /**
     * Once the socket has the credentials: the SSID of the router the phone goes back to.
     */
    void onMessage(String message);
}
