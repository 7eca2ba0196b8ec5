/*
 * Runnable that tells the splash activity to enter the app when it is run.
 */
package com.talvefen.indelb.freezer.ui.activity;

class SplashRunnable implements Runnable {
   final SplashActivity activity;
   
   SplashRunnable(SplashActivity activityParam) {
      activity = activityParam;
   }
   
   public void run() {
      activity.enterApp();
   }
}
