/*
 * Click listener that forwards each click on its view to the ForgetChooseActivity_'s onBackClick,
 * without passing the clicked view.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class ForgetChooseBackClickListener implements View.OnClickListener {
    final ForgetChooseActivity_ activity;

    ForgetChooseBackClickListener(ForgetChooseActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onBackClick();
    }
}
