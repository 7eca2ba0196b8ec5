package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

/**
 * Shares AboutActivity_.onClick with AboutClickListenerOne, so the view tells the two apart.
 */
class AboutClickListenerTwo implements View.OnClickListener {
    final AboutActivity_ activity;

    AboutClickListenerTwo(AboutActivity_ aboutActivity_) {
        this.activity = aboutActivity_;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onClick(view);
    }
}
