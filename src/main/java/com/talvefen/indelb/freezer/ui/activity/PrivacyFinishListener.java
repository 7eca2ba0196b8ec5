/*
 * Click handler that closes the privacy screen by finishing its activity; the clicked view is
 * ignored.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

class PrivacyFinishListener implements View.OnClickListener {
   final PrivacyActivity activity;
   
   PrivacyFinishListener(PrivacyActivity activityParam) {
      activity = activityParam;
   }
   
   public void onClick(View view) {
      activity.finish();
   }
}
