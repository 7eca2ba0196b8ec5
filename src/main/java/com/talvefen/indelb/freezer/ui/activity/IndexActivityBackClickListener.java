/*
 * Click listener that forwards each click on its view to the IndexActivity_'s onBackClick, without
 * passing the clicked view.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class IndexActivityBackClickListener implements View.OnClickListener {
    final IndexActivity_ activity;

    IndexActivityBackClickListener(IndexActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onBackClick();
    }
}
