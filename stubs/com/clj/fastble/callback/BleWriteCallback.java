package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

/**
 * Replacement for FastBle (not served by any registry): write events, on the main thread, one
 * onWriteSuccess per packet of at most 20 bytes.
 */
public abstract class BleWriteCallback {

    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
