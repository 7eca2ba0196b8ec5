package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

/**
 * Sends the actual clicked view to the login activity's shared handleClick.
 */
class LoginActivityClickListenerFour implements View.OnClickListener {
    final LoginActivity_ activity;

    LoginActivityClickListenerFour(LoginActivity_ loginActivity_) {
        this.activity = loginActivity_;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.handleClick(view);
    }
}
