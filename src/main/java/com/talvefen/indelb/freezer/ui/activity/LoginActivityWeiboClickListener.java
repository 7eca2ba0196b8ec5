/*
 * Keeps a final LoginActivity_ reference. Its clicks go to handleLoginClick, not handleClick, so
 * they bypass the other log-in handler.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

/**
 * Sends the clicked view to handleLoginClick, shared with LoginActivityQqClickListener.
 */
class LoginActivityWeiboClickListener implements View.OnClickListener {
    final LoginActivity_ activity;

    LoginActivityWeiboClickListener(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.handleLoginClick(view);
    }
}
