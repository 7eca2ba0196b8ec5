/*
 * Hosts socket fragments in a plain FragmentActivity and checks how messages are routed. A
 * SocketDeviceFragment built for one socket gets its device, push service and device manager once
 * it is added. A RecordingFragment is attached and bound by hand, then fed commands through
 * SocketScreensTest.command. It must receive each of its socket's messages once through each path,
 * and none for another socket.
 */
package com.talvefen.indelb.freezer.ui.fragment;

import static com.talvefen.indelb.freezer.ui.activity.SocketScreensTest.command;
import static com.talvefen.indelb.freezer.ui.activity.SocketScreensTest.socket;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talvefen.indelb.freezer.bean.SocketDevice;
import com.talvefen.sdk.hardware.HardwareCmd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The socket fragments: SocketDeviceFragment binds the push service and the device manager for
 * its socket; a device fragment hears that socket's messages by both ways, and no other socket's.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketDeviceFragmentTest {

    /** A device fragment that keeps the commands it is handed. */
    public static class RecordingFragment extends DeviceFragment {
        /**
         * The commands in the order they arrive.
         */
        final List<HardwareCmd> handled = new ArrayList<>();

        @Override
        public void handleCommand(HardwareCmd cmd) {
            handled.add(cmd);
        }
    }

    private static void add(FragmentActivity host, Fragment fragment) {
        // commitNow attaches the fragment at once, and idling then runs the work its lifecycle
        // posted.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSocketsMessagesReachItsFragmentThroughThePushServiceAndTheDeviceManager() {
        SocketDevice plug = socket("Plug");
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = controller.get();

        DeviceFragment socketPage = SocketDeviceFragment.newBuilder().withSocketDevice(plug).build();
        add(host, socketPage);
        assertEquals(plug.getId(), socketPage.device.getId());
        assertNotNull(socketPage.pushService);
        assertNotNull(socketPage.deviceManager);

        RecordingFragment page = new RecordingFragment();
        // This page is not made by a builder, so its device is set and its push service bound
        // directly.
        page.device = plug;
        add(host, page);
        page.logInjected();
        page.bindPushService();
        shadowOf(Looper.getMainLooper()).idle();

        command(plug, 1, "1");
        command(socket("Other"), 1, "1");
        // One command to the plug arrives twice, once through each path. The other socket's
        // command adds nothing.
        assertEquals(2, page.handled.size());
        assertEquals(plug.getId(), page.handled.get(1).deviceId);
        assertEquals("1", page.handled.get(0).data);

        // closed pages no longer listen
        controller.destroy();
        // After the host is destroyed, a further command to the plug is no longer handled.
        command(plug, 1, "0");
        assertEquals(2, page.handled.size());
    }
}
