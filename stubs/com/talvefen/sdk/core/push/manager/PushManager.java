package com.talvefen.sdk.core.push.manager;

import android.content.Context;
import android.content.Intent;

import com.talvefen.sdk.service.PushService;

/**
 * SDK stand-in: starts the push service (PushService).
 */
public class PushManager {

    private static PushManager instance;

    private final Context context;

    private PushManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushManager getInstance(Context context) {
        if (instance == null) {
            instance = new PushManager(context);
        }
        return instance;
    }

    public void start() {
        context.startService(new Intent(context, PushService.class));
    }
}
