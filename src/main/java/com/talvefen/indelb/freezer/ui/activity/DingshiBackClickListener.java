/*
 * Click listener that forwards each click on its view to the DingshiActivity_'s onBackClick,
 * without passing the clicked view.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class DingshiBackClickListener implements View.OnClickListener {
    final DingshiActivity_ activity;

    DingshiBackClickListener(DingshiActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onBackClick();
    }
}
