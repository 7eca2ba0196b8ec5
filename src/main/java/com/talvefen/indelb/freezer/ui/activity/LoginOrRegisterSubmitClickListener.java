/*
 * Click listener that forwards each click to the LoginOrRegister3PActivity_'s onSubmitClick,
 * passing the clicked view through unchanged as the argument.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class LoginOrRegisterSubmitClickListener implements View.OnClickListener {
    final LoginOrRegister3PActivity_ activity;

    LoginOrRegisterSubmitClickListener(LoginOrRegister3PActivity_ loginOrRegister3PActivity_) {
        this.activity = loginOrRegister3PActivity_;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onSubmitClick(view);
    }
}
