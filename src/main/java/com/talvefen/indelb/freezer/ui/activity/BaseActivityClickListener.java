package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

/**
 * Forwards the click to onBackClick; the clicked view is not passed.
 */
class BaseActivityClickListener implements View.OnClickListener {
    final BaseActivity_ activity;

    BaseActivityClickListener(BaseActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackClick();
    }
}
