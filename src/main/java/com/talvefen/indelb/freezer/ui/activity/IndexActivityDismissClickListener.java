/*
 * Click listener that dismisses the activity's errorPopup. The field is read at click time, so
 * whichever popup it holds then is closed.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class IndexActivityDismissClickListener implements View.OnClickListener {
    final IndexActivity activity;

    IndexActivityDismissClickListener(IndexActivity indexActivity) {
        this.activity = indexActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.errorPopup.dismiss();
    }
}
