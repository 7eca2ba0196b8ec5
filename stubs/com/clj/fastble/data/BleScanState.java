package com.clj.fastble.data;

/**
 * Replacement for FastBle (not served by any registry): whether a scan is running.
 */
public enum BleScanState {
    STATE_IDLE,
    STATE_SCANNING
}
