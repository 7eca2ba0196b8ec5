/*
 * Callbacks the device config screen receives for its own outcome: a result string, an error, or a
 * failure, with no other data.
 */
package com.talvefen.indelb.freezer.listener;

/**
 * The config screen's own results, besides the SDK task's course (ConfigResultListener): a
 * "deviceId,deviceToken" result, an error, a failure.
 */
public interface ConfigListener {

    void onResultReceived(String result);

    void onError();

    void onFailed();
}
