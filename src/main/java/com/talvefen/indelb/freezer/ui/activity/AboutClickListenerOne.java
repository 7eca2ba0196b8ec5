package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

/**
 * Calls AboutActivity_'s shared onClick with the view that was clicked.
 */
class AboutClickListenerOne implements View.OnClickListener {
    final AboutActivity_ activity;

    AboutClickListenerOne(AboutActivity_ aboutActivity_) {
        this.activity = aboutActivity_;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onClick(view);
    }
}
