package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

/**
 * Forwards the clicked view to handleClick, the same target as the other five.
 */
class LoginActivityClickListenerThree implements View.OnClickListener {
    final LoginActivity_ activity;

    LoginActivityClickListenerThree(LoginActivity_ loginActivity_) {
        this.activity = loginActivity_;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.handleClick(view);
    }
}
