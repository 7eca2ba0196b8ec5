/*
 * Listener for the agreement row; it keeps the activity and forwards the clicked view, whose id
 * onClick uses to choose the agreement text.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

/**
 * Calls AboutActivity_'s shared onClick with the view that was clicked.
 */
class AboutAgreementClickListener implements View.OnClickListener {
    final AboutActivity_ activity;

    AboutAgreementClickListener(AboutActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onClick(view);
    }
}
