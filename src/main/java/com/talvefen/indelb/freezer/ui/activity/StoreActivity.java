/*
 * Store screen: its header shows the store title, and a tap on any store entry only brings up a
 * coming-soon toast, so no entry leads anywhere yet.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

import com.talvefen.indelb.general.R;

/**
 * The store entries of the side menu; none of the shops is open yet.
 */
public class StoreActivity extends BaseActivity {

    void initViews() {
        setHeaderTitle(R.string.account_title_store);
    }

    @Override
    void onViewClick(View view) {
        showToast(R.string.coming_soon);
    }
}
