/*
 * Click listener that passes each clicked view on to BaseControlActivity.onViewClick.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class ControlActivityViewClickListener implements View.OnClickListener {
    final BaseControlActivity activity;

    ControlActivityViewClickListener(BaseControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onViewClick(view);

    }
}
