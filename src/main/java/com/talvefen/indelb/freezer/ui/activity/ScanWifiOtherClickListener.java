package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class ScanWifiOtherClickListener implements View.OnClickListener {
   final ScanWifiAPListActiivty_ activity;
   
   ScanWifiOtherClickListener(ScanWifiAPListActiivty_ activityParam) {
      activity = activityParam;
   }
   
   /**
    * Passes the clicked view to the Wi-Fi scan screen's onConfirmClick handler.
    */
   public void onClick(View view) {
      activity.onConfirmClick(view);
   }
}
