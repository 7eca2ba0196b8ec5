/*
 * Holds a single final LoginActivity_ reference. The listener itself neither filters nor changes
 * the click before the activity sees it.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

/**
 * One of six listeners sharing handleClick, so the view argument separates the sources.
 */
class LoginActivityForgetClickListener implements View.OnClickListener {
    final LoginActivity_ activity;

    LoginActivityForgetClickListener(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.handleClick(view);
    }
}
