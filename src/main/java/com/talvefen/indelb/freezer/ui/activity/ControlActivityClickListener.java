package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

/**
 * Forwards the click to onBackClick; the clicked view is not passed.
 */
class ControlActivityClickListener implements View.OnClickListener {
    final BaseControlActivity activity;

    ControlActivityClickListener(BaseControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackClick();
    }
}
