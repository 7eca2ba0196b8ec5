/*
 * Click listener that calls the activity's onBackClick on each click, whichever view was clicked.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class UserInfoBackClickListener implements View.OnClickListener {
    final UserInfoActivity_ activity;

    UserInfoBackClickListener(UserInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackClick();
    }
}
