/*
 * Attached to the login screen's user-name field. Only afterTextChanged acts, so refreshLoginMode
 * sees the finished text; the other two callbacks are left empty.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Picks the login mode (phone or e-mail) again after each edit of the user name.
 */
class UsernameTextWatcher implements TextWatcher {
    final LoginActivity_ activity;

    UsernameTextWatcher(LoginActivity_ loginActivity_) {
        this.activity = loginActivity_;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change, whether typed, pasted or set in code, so the mode follows each
        // edit.
        this.activity.refreshLoginMode();
    }
}
