package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class ScanWifiRefreshListener implements View.OnClickListener {
   final ScanWifiAPListActiivty_ activity;
   
   ScanWifiRefreshListener(ScanWifiAPListActiivty_ activityParam) {
      activity = activityParam;
   }
   
   /**
    * Forwards the click to the Wi-Fi scan screen's onBackClick.
    */
   public void onClick(View view) {
      activity.onBackClick();
   }
}
