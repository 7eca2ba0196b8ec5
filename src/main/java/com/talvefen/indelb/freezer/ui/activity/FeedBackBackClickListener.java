/*
 * Click listener that forwards each click on its view to the FeedBackActivity_'s onBackClick,
 * without passing the clicked view.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class FeedBackBackClickListener implements View.OnClickListener {
    final FeedBackActivity_ activity;

    FeedBackBackClickListener(FeedBackActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onBackClick();
    }
}
