package com.talvefen.sdk.callback;

/**
 * SDK stand-in: result of SdkClient.sendCommand: the option code, the protocol (0, the cloud) and
 * the data sent, or the error body.
 */
public interface ControlCallback {

    void onControlSuccess(int optionCode, int protocol, String data);

    void onControlFailed(int optionCode, int protocol, String data);
}
