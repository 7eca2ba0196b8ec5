package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

/**
 * Sends the clicked view to handleLoginClick, shared with LoginActivityLoginClickListenerTwo.
 */
class LoginActivityLoginClickListenerOne implements View.OnClickListener {
    final LoginActivity_ activity;

    LoginActivityLoginClickListenerOne(LoginActivity_ loginActivity_) {
        this.activity = loginActivity_;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.handleLoginClick(view);
    }
}
