/*
 * Forwards clicks on the country chooser to the fragment's onViewClick.
 */
package com.talvefen.indelb.freezer.ui.fragment;

import android.view.View;

class CountryClickListener implements View.OnClickListener {
    final RegisterMobileFragment fragment;

    CountryClickListener(RegisterMobileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onViewClick(view);
    }
}
