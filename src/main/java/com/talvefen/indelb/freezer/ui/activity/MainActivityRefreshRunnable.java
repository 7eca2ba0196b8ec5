/*
 * Runnable that calls MainActivity's reloadAdapter when run, so the reload can be posted to a
 * queue.
 */
package com.talvefen.indelb.freezer.ui.activity;

class MainActivityRefreshRunnable implements Runnable {
    final MainActivity activity;

    MainActivityRefreshRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.reloadAdapter();
    }
}
