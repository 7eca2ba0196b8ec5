package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

/**
 * Calls the timer activity's shared onClick with the actual clicked view.
 */
class DingshiClickListenerOne implements View.OnClickListener {
    final DingshiActivity_ activity;

    DingshiClickListenerOne(DingshiActivity_ dingshiActivity_) {
        this.activity = dingshiActivity_;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onClick(view);
    }
}
