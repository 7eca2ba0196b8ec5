/*
 * Click listener that forwards each click to the DingshiActivity_'s onConfirmClick, passing the
 * clicked view through unchanged as the argument.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class DingshiConfirmClickListener implements View.OnClickListener {
    final DingshiActivity_ activity;

    DingshiConfirmClickListener(DingshiActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onConfirmClick(view);
    }
}
