/*
 * Holds one MainActivity_ and runs its init_ with a null bundle, so init_ proceeds as if no saved
 * state exists.
 */
package com.talvefen.indelb.freezer.ui.activity;

class MainActivityInitRunnable implements Runnable {
   final MainActivity_ activity;
   
   MainActivityInitRunnable(MainActivity_ activity) {
      this.activity = activity;
   }
   
   /**
    * Wraps init_ in a Runnable so it can be scheduled instead of called inline.
    */
   public void run() {
      activity.init_(null);
   }
}
