/*
 * Keeps only the LoginActivity_ it was created with. Every click it gets goes straight to that
 * activity, unchanged.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

/**
 * Routes to the shared handleClick, where the clicked view identifies this source.
 */
class LoginActivityPhoneOrEmailClickListener implements View.OnClickListener {
    final LoginActivity_ activity;

    LoginActivityPhoneOrEmailClickListener(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.handleClick(view);
    }
}
