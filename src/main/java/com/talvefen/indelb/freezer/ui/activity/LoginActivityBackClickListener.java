/*
 * Click listener that forwards each click on its view to the LoginActivity_'s onBackClick, without
 * passing the clicked view.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class LoginActivityBackClickListener implements View.OnClickListener {
    final LoginActivity_ activity;

    LoginActivityBackClickListener(LoginActivity_ loginActivity_) {
        this.activity = loginActivity_;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onBackClick();
    }
}
