/*
 * Listener for the privacy row; it holds the activity and hands the clicked view over, so the
 * privacy id is what sets the privacy flag.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

/**
 * Shares AboutActivity_.onClick with AboutAgreementClickListener, so the view tells the two apart.
 */
class AboutPrivacyClickListener implements View.OnClickListener {
    final AboutActivity_ activity;

    AboutPrivacyClickListener(AboutActivity_ activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onClick(view);
    }
}
