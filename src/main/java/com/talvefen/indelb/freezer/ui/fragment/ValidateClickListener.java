/*
 * Forwards clicks on the validate button to the fragment's onViewClick.
 */
package com.talvefen.indelb.freezer.ui.fragment;

import android.view.View;

class ValidateClickListener implements View.OnClickListener {
    final RegisterMobileFragment fragment;

    ValidateClickListener(RegisterMobileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onViewClick(view);
    }
}
