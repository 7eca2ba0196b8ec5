/*
 * Keeps one final DingshiActivity_ reference and no other state, so each click reaches that same
 * activity instance.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

/**
 * Calls the timer activity's shared onClick with the actual clicked view.
 */
class DingshiOkClickListener implements View.OnClickListener {
    final DingshiActivity_ activity;

    DingshiOkClickListener(DingshiActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onClick(view);
    }
}
