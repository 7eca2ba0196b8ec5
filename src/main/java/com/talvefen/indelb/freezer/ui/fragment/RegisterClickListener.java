/*
 * Forwards clicks on the register button to the fragment's onViewClick.
 */
package com.talvefen.indelb.freezer.ui.fragment;

import android.view.View;

class RegisterClickListener implements View.OnClickListener {
    final RegisterMobileFragment fragment;

    RegisterClickListener(RegisterMobileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onViewClick(view);
    }
}
