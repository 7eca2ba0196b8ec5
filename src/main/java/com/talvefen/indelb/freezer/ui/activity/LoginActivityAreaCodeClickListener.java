/*
 * A thin adapter from View clicks to LoginActivity_. It holds the activity it was built with and
 * does nothing else before forwarding.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

/**
 * Sends the actual clicked view to the login activity's shared handleClick.
 */
class LoginActivityAreaCodeClickListener implements View.OnClickListener {
    final LoginActivity_ activity;

    LoginActivityAreaCodeClickListener(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.handleClick(view);
    }
}
