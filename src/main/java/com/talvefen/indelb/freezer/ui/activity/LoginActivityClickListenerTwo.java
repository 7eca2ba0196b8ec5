package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

/**
 * Routes to the shared handleClick, where the clicked view identifies this source.
 */
class LoginActivityClickListenerTwo implements View.OnClickListener {
    final LoginActivity_ activity;

    LoginActivityClickListenerTwo(LoginActivity_ loginActivity_) {
        this.activity = loginActivity_;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.handleClick(view);
    }
}
