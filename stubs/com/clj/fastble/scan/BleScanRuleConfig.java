package com.clj.fastble.scan;

import java.util.List;
import java.util.UUID;

/**
 * Replacement for FastBle (not served by any registry): which advertising peripherals a scan
 * keeps (any of the service UUIDs; one of the names, exact or, when fuzzy, contained) and how long
 * it runs.
 */
public class BleScanRuleConfig {

    private UUID[] serviceUuids;
    private String[] deviceNames;
    private boolean fuzzy;
    private long scanTimeOut = 10000L;

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    /** Whether a peripheral advertising this name and these service UUIDs passes the rule. */
    public boolean accepts(String name, List<String> services) {
        if (serviceUuids != null && serviceUuids.length > 0) {
            boolean found = false;
            for (UUID uuid : serviceUuids) {
                found |= services.contains(uuid.toString());
            }
            if (!found) {
                return false;
            }
        }
        if (deviceNames != null && deviceNames.length > 0) {
            for (String n : deviceNames) {
                if (name != null && (fuzzy ? name.contains(n) : name.equals(n))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public static class Builder {

        private final BleScanRuleConfig config = new BleScanRuleConfig();

        public Builder setServiceUuids(UUID[] uuids) {
            config.serviceUuids = uuids;
            return this;
        }

        public Builder setDeviceName(boolean fuzzy, String... names) {
            config.fuzzy = fuzzy;
            config.deviceNames = names;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            config.scanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            return config;
        }
    }
}
