package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

/**
 * Replacement for FastBle (not served by any registry): notification events, on the main thread.
 * c() comes when notifications are on.
 */
public abstract class BleNotifyCallback {

    public abstract void c();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
