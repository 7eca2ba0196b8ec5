/*
 * Forwards each click on the reduce button to the owning SettingFragment's onButtonClick, passing
 * the clicked view.
 */
package com.talvefen.indelb.freezer.ui.fragment;

import android.view.View;

class ReduceButtonClickListener implements View.OnClickListener {
    final SettingFragment owner;

    ReduceButtonClickListener(SettingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view_) {
        owner.onButtonClick(view_);
    }
}
