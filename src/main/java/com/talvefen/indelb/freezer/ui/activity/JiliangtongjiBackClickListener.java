/*
 * Click listener that forwards each click on its view to the JiliangtongjiActivity_'s onBackClick.
 * The clicked view is not passed on.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class JiliangtongjiBackClickListener implements View.OnClickListener {
    final JiliangtongjiActivity_ activity;

    JiliangtongjiBackClickListener(JiliangtongjiActivity_ jiliangtongjiActivity_) {
        this.activity = jiliangtongjiActivity_;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onBackClick();
    }
}
