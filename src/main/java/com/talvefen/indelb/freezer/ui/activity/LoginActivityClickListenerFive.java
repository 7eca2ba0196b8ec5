package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

/**
 * Routes to handleClick with the clicked view, like the other numbered login listeners.
 */
class LoginActivityClickListenerFive implements View.OnClickListener {
    final LoginActivity_ activity;

    LoginActivityClickListenerFive(LoginActivity_ loginActivity_) {
        this.activity = loginActivity_;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.handleClick(view);
    }
}
