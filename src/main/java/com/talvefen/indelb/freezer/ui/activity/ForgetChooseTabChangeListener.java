/*
 * Keeps the tab header views in step with the TabHost. On each tab change it enables the selected
 * tab's view and disables all the others.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.widget.TabHost;
import android.widget.TextView;

import java.util.ArrayList;

class ForgetChooseTabChangeListener implements TabHost.OnTabChangeListener {
    final ForgetChooseActivity activity;
    final ArrayList<TextView> tabViews;

    ForgetChooseTabChangeListener(ForgetChooseActivity activity, ArrayList<TextView> tabViews) {
        this.activity = activity;
        this.tabViews = tabViews;
    }

    @Override // android.widget.TabHost.OnTabChangeListener
    public void onTabChanged(String tabId) {
        // Tab ids are indices; only the selected tab's view is enabled
        int selected = Integer.parseInt(tabId);
        // With tabId "1" and three views, view 1 is enabled and views 0 and 2 are disabled. A
        // non-numeric id throws NumberFormatException before any view changes.
        for (int i = 0; i < this.tabViews.size(); i++) {
            this.tabViews.get(i).setEnabled(i == selected);
        }
    }
}
