package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class SocketHistoryOtherClickListener implements View.OnClickListener {
   final SocketHistoryActivity_ activity;
   
   SocketHistoryOtherClickListener(SocketHistoryActivity_ activityParam) {
      activity = activityParam;
   }
   
   /**
    * Passes the clicked view to the socket history screen's onConfirmClick handler.
    */
   public void onClick(View view) {
      activity.onConfirmClick(view);
   }
}
