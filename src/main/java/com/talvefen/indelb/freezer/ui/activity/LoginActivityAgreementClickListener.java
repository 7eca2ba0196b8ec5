/*
 * Bound at construction to one LoginActivity_ and keeps no state of its own. Any decision about
 * the click belongs to that activity's handler.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

/**
 * Also forwards to handleClick. Only the passed view separates this source from the others.
 */
class LoginActivityAgreementClickListener implements View.OnClickListener {
    final LoginActivity_ activity;

    LoginActivityAgreementClickListener(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.handleClick(view);
    }
}
