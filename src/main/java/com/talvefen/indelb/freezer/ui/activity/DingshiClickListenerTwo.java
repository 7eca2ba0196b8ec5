package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

/**
 * Shares DingshiActivity_.onClick with DingshiClickListenerOne, so the view argument separates the
 * two.
 */
class DingshiClickListenerTwo implements View.OnClickListener {
    final DingshiActivity_ activity;

    DingshiClickListenerTwo(DingshiActivity_ dingshiActivity_) {
        this.activity = dingshiActivity_;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onClick(view);
    }
}
