package com.talvefen.sdk.api.v2.agent;

import android.content.Context;

import com.talvefen.sdk.api.v2.base.BaseAgent;

import java.util.TreeMap;

/**
 * SDK stand-in: asks the cloud for a newer version of this app (2701). The cloud stand-in has
 * none, so nothing follows.
 */
public class UpdateAgent extends BaseAgent {

    public UpdateAgent(Context context) {
        super(context);
    }

    public void appUpdate() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("package", mContext.getPackageName());
        request(2701, "/v2.0/app/update", params);
    }
}
