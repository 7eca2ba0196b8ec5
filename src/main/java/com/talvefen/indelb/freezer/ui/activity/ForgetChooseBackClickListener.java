package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class ForgetChooseBackClickListener implements View.OnClickListener {
    final ForgetChooseActivity_ activity;

    ForgetChooseBackClickListener(ForgetChooseActivity_ forgetChooseActivity_) {
        this.activity = forgetChooseActivity_;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onBackClick();
    }
}
