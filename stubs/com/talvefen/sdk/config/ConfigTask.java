package com.talvefen.sdk.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talvefen.sdk.callback.ConfigTaskCallback;
import com.talvefen.sdk.cloud.LocalCloud;
import com.talvefen.sdk.listener.ConfigResultListener;

/**
 * SDK stand-in: Wi-Fi provisioning of a smart socket. execute(deviceSsid, routerSsid, password,
 * networkId) hands the router's credentials to the socket; the stand-in socket joins the router,
 * registers with the in-process cloud and replies "deviceId,deviceToken" (later, on the main
 * thread). A task runs once: PENDING, RUNNING, then FINISHED.
 */
public class ConfigTask {

    public enum Status {
        PENDING, RUNNING, FINISHED
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ConfigTaskCallback callback;
    private final ConfigResultListener listener;
    private Status status = Status.PENDING;

    ConfigTask(Context context, int configType, ConfigTaskCallback callback, ConfigResultListener listener) {
        this.callback = callback;
        this.listener = listener;
    }

    public Status getStatus() {
        return status;
    }

    public void execute(final String deviceSsid, final String routerSsid, final String password, String networkId) {
        status = Status.RUNNING;
        listener.onStarted();
        callback.onStep("sending " + routerSsid + " to " + deviceSsid);
        handler.post(new Runnable() {
            @Override
            public void run() {
                String reply = LocalCloud.getInstance().provisionSocket(deviceSsid, routerSsid, password);
                callback.onStep("reply " + reply);
                status = Status.FINISHED;
                listener.onResult(reply);
                listener.onMessage(routerSsid);
                listener.onFinished();
            }
        });
    }

    public void stop() {
        if (status == Status.RUNNING) {
            handler.removeCallbacksAndMessages(null);
            status = Status.FINISHED;
            listener.onStopped();
        }
    }
}
