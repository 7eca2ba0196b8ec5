/*
 * A stateless adapter bound to a single DingshiActivity_ at construction. It adds no logic of its
 * own before the activity's handler runs.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

/**
 * Shares DingshiActivity_.onClick with DingshiOkClickListener, so the view argument separates the
 * two.
 */
class DingshiCancelClickListener implements View.OnClickListener {
    final DingshiActivity_ activity;

    DingshiCancelClickListener(DingshiActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onClick(view);
    }
}
