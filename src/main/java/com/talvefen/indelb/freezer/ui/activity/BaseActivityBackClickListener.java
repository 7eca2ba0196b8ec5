/*
 * Listener for the left header button of any BaseActivity, used by ConfigDeviceChoiceActivity_;
 * onBackClick closes the screen unless it is overridden.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

/**
 * Forwards the click to onBackClick; the clicked view is not passed.
 */
class BaseActivityBackClickListener implements View.OnClickListener {
    final BaseActivity activity;

    BaseActivityBackClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackClick();
    }
}
