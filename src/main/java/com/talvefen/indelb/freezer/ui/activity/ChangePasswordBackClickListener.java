/*
 * Listener for the change-password screen's left header button; it holds ChangePWActivity_ and
 * calls onBackClick, which closes the screen unless overridden.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

/**
 * Forwards the click to onBackClick; the clicked view is not passed.
 */
class ChangePasswordBackClickListener implements View.OnClickListener {
    final ChangePWActivity_ activity;

    ChangePasswordBackClickListener(ChangePWActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackClick();
    }
}
