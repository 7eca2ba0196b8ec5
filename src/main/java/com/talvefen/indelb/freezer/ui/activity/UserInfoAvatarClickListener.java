/*
 * Click listener that calls the activity's onAvatarClick on each click, whichever view was
 * clicked.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class UserInfoAvatarClickListener implements View.OnClickListener {
    final UserInfoActivity_ activity;

    UserInfoAvatarClickListener(UserInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onAvatarClick();
    }
}
