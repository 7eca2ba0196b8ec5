/*
 * Click listener that forwards each click to the IndexActivity_'s onConfirmClick, passing the
 * clicked view through unchanged as the argument.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class IndexActivityConfirmClickListener implements View.OnClickListener {
    final IndexActivity_ activity;

    IndexActivityConfirmClickListener(IndexActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onConfirmClick(view);
    }
}
