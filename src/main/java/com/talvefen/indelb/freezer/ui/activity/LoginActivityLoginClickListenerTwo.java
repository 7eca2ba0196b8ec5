package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

/**
 * Second source for handleLoginClick. The clicked view separates it from
 * LoginActivityLoginClickListenerOne.
 */
class LoginActivityLoginClickListenerTwo implements View.OnClickListener {
    final LoginActivity_ activity;

    LoginActivityLoginClickListenerTwo(LoginActivity_ loginActivity_) {
        this.activity = loginActivity_;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.handleLoginClick(view);
    }
}
