package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

/**
 * One of six listeners sharing handleClick, so the view argument separates the sources.
 */
class LoginActivityClickListenerOne implements View.OnClickListener {
    final LoginActivity_ activity;

    LoginActivityClickListenerOne(LoginActivity_ loginActivity_) {
        this.activity = loginActivity_;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.handleClick(view);
    }
}
