/*
 * Click listener that calls the activity's onSubmitClick on each click, whichever view was
 * clicked.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class ChangePasswordSubmitClickListener implements View.OnClickListener {
    final ChangePWActivity_ activity;

    ChangePasswordSubmitClickListener(ChangePWActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onSubmitClick();
    }
}
