/*
 * A one-field adapter: the LoginActivity_ reference set at construction is the only state, and
 * clicks are forwarded without any checks.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

/**
 * Routes to handleClick with the clicked view, like the log-in screen's other click listeners.
 */
class LoginActivityPrivacyClickListener implements View.OnClickListener {
    final LoginActivity_ activity;

    LoginActivityPrivacyClickListener(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.handleClick(view);
    }
}
