package com.talvefen.stand.freezer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in: one Bluetooth LE peripheral near the phone (see FreezerStandIn). It advertises a name
 * and its services while in range and keeps at most one link; the FastBle replacement in stubs/
 * is its radio. A plain peripheral has no characteristics; Freezer adds the freezer's.
 */
public class Peripheral {

    /** What the radio hears from a link to this peripheral. */
    public interface Link {
        /** The link is up (at once, or when the peripheral comes back into range). */
        void onConnected();

        /** One notification packet of at most 20 bytes. */
        void onNotify(byte[] packet);

        /** The peripheral went out of range while linked. */
        void onLost();
    }

    private final String mac;
    private final String name;
    private final List<String> services;
    private boolean inRange = true;
    private Link link;
    private boolean linked;

    public Peripheral(String mac, String name, String... services) {
        this.mac = mac;
        this.name = name;
        this.services = new ArrayList<>(Arrays.asList(services));
    }

    public String mac() {
        return mac;
    }

    public String name() {
        return name;
    }

    /** The service UUIDs it advertises, lower case. */
    public List<String> services() {
        return services;
    }

    public synchronized boolean isInRange() {
        return inRange;
    }

    /** True while a link is up. */
    public synchronized boolean isConnected() {
        return linked;
    }

    /**
     * Out of range it stops advertising and a link that is up is lost; back in range a connect
     * that is still waiting completes.
     */
    public void setInRange(boolean inRange) {
        Link l;
        synchronized (this) {
            this.inRange = inRange;
            l = link;
            if (l == null || linked == inRange) {
                return;
            }
            linked = inRange;
            if (!inRange) {
                link = null;
            }
        }
        if (inRange) {
            l.onConnected();
        } else {
            l.onLost();
        }
    }

    /** Starts a link: up at once when in range, otherwise it waits until disconnect. */
    public void connect(Link l) {
        synchronized (this) {
            link = l;
            linked = inRange;
            if (!linked) {
                return;
            }
        }
        l.onConnected();
    }

    /** Ends or abandons the given link. */
    public synchronized void disconnect(Link l) {
        if (link == l) {
            link = null;
            linked = false;
        }
    }

    /** Whether the service holds that characteristic (UUIDs as strings, any case). */
    public boolean hasCharacteristic(String service, String characteristic, boolean write) {
        return false;
    }

    /** One packet written to a characteristic; false when the write fails. */
    public boolean receive(byte[] packet) {
        return false;
    }

    /** Sends text as notifications of at most 20 bytes; false when no link is up. */
    protected boolean notifyText(String text) {
        Link l;
        synchronized (this) {
            l = linked ? link : null;
        }
        if (l == null) {
            return false;
        }
        byte[] bytes = text.getBytes();
        for (int i = 0; i < bytes.length; i += 20) {
            l.onNotify(Arrays.copyOfRange(bytes, i, Math.min(bytes.length, i + 20)));
        }
        return true;
    }
}
