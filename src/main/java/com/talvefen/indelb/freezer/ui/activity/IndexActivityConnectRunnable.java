/*
 * Runnable that calls IndexActivity's static connect with the activity and the BleDevice captured
 * at construction, so the connection can be started later from a queue.
 */
package com.talvefen.indelb.freezer.ui.activity;

import com.clj.fastble.data.BleDevice;

class IndexActivityConnectRunnable implements Runnable {
    final IndexActivity activity;
    final BleDevice device;

    IndexActivityConnectRunnable(IndexActivity indexActivity, BleDevice bleDevice) {
        this.activity = indexActivity;
        this.device = bleDevice;
    }

    @Override // java.lang.Runnable
    public void run() {
        IndexActivity.connect(this.activity, this.device);
    }
}
