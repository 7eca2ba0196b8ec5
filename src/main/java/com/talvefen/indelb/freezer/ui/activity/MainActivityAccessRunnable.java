package com.talvefen.indelb.freezer.ui.activity;

class MainActivityAccessRunnable implements Runnable {
   final MainActivity_ activity;
   
   MainActivityAccessRunnable(MainActivity_ activityParam) {
      activity = activityParam;
   }
   
   /**
    * Wraps init_ in a Runnable so it can be scheduled instead of called inline.
    */
   public void run() {
      activity.init_(null);
   }
}
