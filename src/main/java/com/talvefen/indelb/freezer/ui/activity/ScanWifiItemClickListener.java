/*
 * List item click handler on the Wi-Fi scan screen: the tapped row's position is passed to the
 * activity's startConfigDevice, and the row view and id are not used.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class ScanWifiItemClickListener implements AdapterView.OnItemClickListener {
   final ScanWifiAPListActiivty_ activity;
   
   ScanWifiItemClickListener(ScanWifiAPListActiivty_ activityParam) {
      activity = activityParam;
   }
   
   public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
      activity.startConfigDevice(position);
   }
}
