/*
 * Bound to one LoginActivity_ for its lifetime. Unlike most log-in listeners, it targets
 * handleLoginClick rather than handleClick.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

/**
 * Second source for handleLoginClick. The clicked view separates it from
 * LoginActivityWeiboClickListener.
 */
class LoginActivityQqClickListener implements View.OnClickListener {
    final LoginActivity_ activity;

    LoginActivityQqClickListener(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.handleLoginClick(view);
    }
}
