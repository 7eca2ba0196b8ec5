package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

/**
 * Calls feedbackButton on each click. Repeated clicks toggle again with no debounce.
 */
class FeedBackToggleTypeClickListener implements View.OnClickListener {
    final FeedBackActivity_ activity;

    FeedBackToggleTypeClickListener(FeedBackActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.feedbackButton();
    }
}
