package com.talvefen.sdk.callback;

import com.talvefen.sdk.util.LogUtil;

/**
 * SDK stand-in: follows the steps of a ConfigTask; each step is written to the SDK log.
 */
public class ConfigTaskCallback {

    public void onStep(String step) {
        LogUtil.debug("config: " + step);
    }
}
