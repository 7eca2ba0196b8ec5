/*
 * Click listener that forwards each click to the LoginOrRegister3PActivity_'s onConfirmClick,
 * passing the clicked view through unchanged as the argument.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class LoginOrRegisterConfirmClickListener implements View.OnClickListener {
    final LoginOrRegister3PActivity_ activity;

    LoginOrRegisterConfirmClickListener(LoginOrRegister3PActivity_ loginOrRegister3PActivity_) {
        this.activity = loginOrRegister3PActivity_;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onConfirmClick(view);
    }
}
