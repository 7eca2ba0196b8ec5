/*
 * Click listener that forwards each click to the LoginActivity_'s onConfirmClick, passing the
 * clicked view through unchanged as the argument.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class LoginActivityConfirmClickListener implements View.OnClickListener {
    final LoginActivity_ activity;

    LoginActivityConfirmClickListener(LoginActivity_ loginActivity_) {
        this.activity = loginActivity_;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onConfirmClick(view);
    }
}
