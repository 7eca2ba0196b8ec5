package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class ForgetChooseConfirmClickListener implements View.OnClickListener {
    final ForgetChooseActivity_ activity;

    ForgetChooseConfirmClickListener(ForgetChooseActivity_ forgetChooseActivity_) {
        this.activity = forgetChooseActivity_;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onConfirmClick(view);
    }
}
