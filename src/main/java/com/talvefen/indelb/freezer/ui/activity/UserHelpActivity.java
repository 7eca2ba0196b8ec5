/*
 * Help screen whose only setup of its own is the header title.
 */
package com.talvefen.indelb.freezer.ui.activity;

import com.talvefen.indelb.general.R;

public class UserHelpActivity extends BaseActivity {

    void initView() {
        setHeaderTitle(R.string.menu_item_help_text);
    }

}
