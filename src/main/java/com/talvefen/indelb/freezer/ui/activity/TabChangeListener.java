/*
 * Enables the tab view whose list index equals the new tab id and disables every other one.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;
import android.widget.TabHost;

import java.util.ArrayList;

class TabChangeListener implements TabHost.OnTabChangeListener {
   final RegisterChooseActivity activity;
   final ArrayList tabViews;
   
   TabChangeListener(RegisterChooseActivity activityParam, ArrayList tabViewsParam) {
      activity = activityParam;
      tabViews = tabViewsParam;
   }
   
   public void onTabChanged(String tabId) {
      // Tab ids must be decimal integer strings or Integer.valueOf throws; for example, id "1"
      // enables the view at index 1.
      int index = Integer.valueOf(tabId);
      for (int i = 0; i < tabViews.size(); i++) {
         View view = (View)tabViews.get(i);
         view.setEnabled(i == index);
      }
   }
}
