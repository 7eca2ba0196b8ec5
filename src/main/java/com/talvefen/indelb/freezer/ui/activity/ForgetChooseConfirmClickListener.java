/*
 * Click listener that forwards each click to the ForgetChooseActivity_'s onConfirmClick, passing
 * the clicked view through unchanged as the argument.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class ForgetChooseConfirmClickListener implements View.OnClickListener {
    final ForgetChooseActivity_ activity;

    ForgetChooseConfirmClickListener(ForgetChooseActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onConfirmClick(view);
    }
}
