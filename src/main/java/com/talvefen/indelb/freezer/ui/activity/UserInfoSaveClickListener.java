/*
 * Wired to the header's right text by UserInfoActivity_; onViewClick then uploads the chosen
 * avatar, or does nothing when none was picked.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

/**
 * Passes the clicked view on so onViewClick can tell views apart.
 */
class UserInfoSaveClickListener implements View.OnClickListener {
    final UserInfoActivity_ activity;

    UserInfoSaveClickListener(UserInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onViewClick(view);
    }
}
