package com.talvefen.sdk.callback;

/**
 * SDK stand-in: result of a cloud call that returns nothing but success or failure.
 */
public interface ResultCallback {

    void onSuccess();

    void onFailure(String error);
}
