/*
 * Click listener that forwards each click to the JiliangtongjiActivity_'s onConfirmClick, passing
 * the clicked view through unchanged as the argument.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class JiliangtongjiConfirmClickListener implements View.OnClickListener {
    final JiliangtongjiActivity_ activity;

    JiliangtongjiConfirmClickListener(JiliangtongjiActivity_ jiliangtongjiActivity_) {
        this.activity = jiliangtongjiActivity_;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onConfirmClick(view);
    }
}
