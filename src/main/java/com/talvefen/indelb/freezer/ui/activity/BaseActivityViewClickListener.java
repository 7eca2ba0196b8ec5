/*
 * Click listener that passes each clicked view on to BaseActivity.onViewClick.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class BaseActivityViewClickListener implements View.OnClickListener {
    final BaseActivity activity;

    BaseActivityViewClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onViewClick(view);
    }
}
