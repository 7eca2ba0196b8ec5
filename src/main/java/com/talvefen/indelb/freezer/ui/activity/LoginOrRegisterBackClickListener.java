/*
 * Click listener that forwards each click on its view to the LoginOrRegister3PActivity_'s
 * onBackClick. The clicked view is not passed on.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class LoginOrRegisterBackClickListener implements View.OnClickListener {
    final LoginOrRegister3PActivity_ activity;

    LoginOrRegisterBackClickListener(LoginOrRegister3PActivity_ loginOrRegister3PActivity_) {
        this.activity = loginOrRegister3PActivity_;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onBackClick();
    }
}
