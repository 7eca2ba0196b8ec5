package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

/**
 * Starts btn_submit on click. No view or input is passed, so btn_submit reads its state from the activity.
 */
class FeedBackSubmitClickListener implements View.OnClickListener {
    final FeedBackActivity_ activity;

    FeedBackSubmitClickListener(FeedBackActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.btn_submit();
    }
}
