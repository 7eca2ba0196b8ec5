/*
 * Listener for the change-password screen's right header view; it holds ChangePWActivity_ and
 * forwards each click with its view to onViewClick.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

/**
 * Passes the clicked view on so onViewClick can tell views apart.
 */
class ChangePasswordRightClickListener implements View.OnClickListener {
    final ChangePWActivity_ activity;

    ChangePasswordRightClickListener(ChangePWActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onViewClick(view);
    }
}
