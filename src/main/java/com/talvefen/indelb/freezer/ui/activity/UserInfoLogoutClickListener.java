/*
 * Click listener that calls the activity's onLogoutClick on each click, whichever view was
 * clicked.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class UserInfoLogoutClickListener implements View.OnClickListener {
    final UserInfoActivity_ activity;

    UserInfoLogoutClickListener(UserInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onLogoutClick();
    }
}
