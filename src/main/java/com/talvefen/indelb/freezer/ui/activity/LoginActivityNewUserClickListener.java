/*
 * Stateless apart from the LoginActivity_ given at construction, so one instance could be attached
 * to several views without sharing anything else.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

/**
 * Forwards the clicked view to handleClick, the same target as the other five.
 */
class LoginActivityNewUserClickListener implements View.OnClickListener {
    final LoginActivity_ activity;

    LoginActivityNewUserClickListener(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.handleClick(view);
    }
}
