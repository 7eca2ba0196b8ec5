/*
 * Listener for the left header button of any BaseControlActivity; it calls onBackClick, which
 * closes the screen unless the screen overrides it.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

/**
 * Forwards the click to onBackClick; the clicked view is not passed.
 */
class ControlActivityBackClickListener implements View.OnClickListener {
    final BaseControlActivity activity;

    ControlActivityBackClickListener(BaseControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackClick();
    }
}
