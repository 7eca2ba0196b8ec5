package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class SocketHistoryRefreshListener implements View.OnClickListener {
   final SocketHistoryActivity_ activity;
   
   SocketHistoryRefreshListener(SocketHistoryActivity_ activityParam) {
      activity = activityParam;
   }
   
   /**
    * Forwards the click to the socket history screen's onBackClick.
    */
   public void onClick(View view) {
      activity.onBackClick();
   }
}
