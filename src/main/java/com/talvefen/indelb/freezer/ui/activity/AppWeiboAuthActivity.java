/*
 * Screen without a layout that starts the Weibo login through UserAgent as soon as it is created
 * and finishes with the outcome, acting as its own login callback.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talvefen.sdk.api.v2.agent.UserAgent;
import com.talvefen.sdk.thirdparty.ThirdPartyLoginCallback;

/**
 * Authorises the Weibo account for LoginActivity (request 15): RESULT_OK with the extras
 * accessToken, openId and registered, or a cancelled result when the authorisation fails.
 */
public class AppWeiboAuthActivity extends Activity implements ThirdPartyLoginCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This activity is both the context and the callback, so the outcome comes back to
        // onSuccess or onFailure.
        new UserAgent(this).loginWeibo(this, this);
    }

    @Override
    public void onSuccess(int platform, boolean registered, String openId, String token) {
        Intent data = new Intent();
        data.putExtra("accessToken", token);
        data.putExtra("openId", openId);
        data.putExtra("registered", registered);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onFailure(String message) {
        // No result is set, so the caller gets the default cancelled result with no data, and the
        // message is dropped.
        finish();
    }
}
