/*
 * Observer that sends a logged-out user to login. Only a notification with null data acts, and
 * only while the user manager reports no login and the activity is not already finishing. It then
 * opens login with the stored session account and finishes this activity.
 */
package com.talvefen.indelb.freezer.ui.activity;

import com.talvefen.sdk.bean.Account;
import com.talvefen.sdk.util.SessionUtil;

import java.util.Observable;
import java.util.Observer;

class BaseActivityAccountObserver implements Observer {
    final BaseActivity activity;

    BaseActivityAccountObserver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void update(Observable observable, Object data) {
        if (!this.activity.userManager.isLoggedIn() && !this.activity.isFinishing() && data == null) {
            Account account = SessionUtil.getAccount(this.activity.getBaseContext());
            this.activity.startLoginActivity(account);
            this.activity.finish();
        }
    }
}
