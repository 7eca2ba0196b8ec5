/*
 * Drives the smart socket Wi-Fi setup screens under Robolectric, with the phone's Wi-Fi shadowed.
 * Before every test the phone is connected to HomeNet, and a scan finds HomeNet and
 * SmartSocket-01. choose() starts the choice screen from a plain host activity and clicks one
 * option. configFromTheApList() carries the resulting intent through the access point list into
 * ConfigDeviceActivity_, and enter() types a network name and password and presses start. The
 * start and idle helpers and assertToast come from the other test classes.
 */
package com.talvefen.indelb.freezer.ui.activity;

import static com.talvefen.indelb.freezer.ui.activity.AccountTestSupport.assertToast;
import static com.talvefen.indelb.freezer.ui.activity.MainActivityTest.idle;
import static com.talvefen.indelb.freezer.ui.activity.SocketScreensTest.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ListView;

import com.talvefen.indelb.general.R;
import com.talvefen.sdk.util.SessionUtil;
import com.talvefen.sdk.wifi.WifiHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

/**
 * Setting a smart socket up over Wi-Fi: the choice screen, the list of socket access points and
 * the screen that hands the router's name and password to the socket and adds it.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiSetupTest {

    /**
     * The shadow of the manager held by the SDK's WifiHelper, which the tests change to control
     * scans and the current connection.
     */
    private ShadowWifiManager wifi;

    @Before
    public void phoneOnHomeNet() {
        // the phone's Wi-Fi as the SDK's helper (one for the process) and the screens see it
        wifi = shadowOf(WifiHelper.getInstance(RuntimeEnvironment.getApplication()).getWifiManager());
        // Scans report success unless a test turns this off.
        wifi.setStartScanSucceeds(true);
        connectTo("HomeNet");
        scanFinds("HomeNet", "SmartSocket-01");
    }

    /**
     * The same connection info goes both to the helper's manager and to the system service, so
     * code reading either sees the same network. Network id 3 matches setCurrentNetworkId(3) in
     * choose().
     */
    private void connectTo(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setNetworkId(3);
        wifi.setConnectionInfo(info);
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    private void scanFinds(String... ssids) {
        java.util.List<ScanResult> results = new java.util.ArrayList<>();
        for (String ssid : ssids) {
            // Each result gets a BSSID taken from its position in the list, with a fixed level of
            // -50 and a fixed frequency of 2412.
            results.add(ShadowScanResult.newInstance(ssid, "02:00:00:00:00:0" + results.size(), "", -50, 2412));
        }
        wifi.setScanResults(results);
    }

    /**
     * The choice screen is started from a host activity so that its intent can be caught and
     * started. The clicked option must open the next screen for a result with request code 1.
     */
    private static ShadowActivity.IntentForResult choose(int choice) {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ConfigDeviceChoiceActivity_.builder(list).setAllSsid(new String[]{"HomeNet"}).setCurrentNetworkId(3)
                .setQrcodeCode("P1").setDeviceSsid("SmartSocket-01").start();
        ConfigDeviceChoiceActivity_ chooser = start(ConfigDeviceChoiceActivity_.class, shadowOf(list).getNextStartedActivity());
        assertEquals(chooser.getString(R.string.device_add), chooser.headerTitle.getText().toString());
        chooser.findViewById(choice).performClick();
        ShadowActivity.IntentForResult next = shadowOf(chooser).getNextStartedActivityForResult();
        assertEquals(1, next.requestCode);
        return next;
    }

    private ConfigDeviceActivity_ configFromTheApList() {
        ScanWifiAPListActiivty_ aps = start(ScanWifiAPListActiivty_.class, choose(R.id.commonConfig).intent);
        ListView list = aps.listView;
        // Of HomeNet and SmartSocket-01, only the socket's network is listed.
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult config = shadowOf(aps).getNextStartedActivityForResult();
        assertEquals(1, config.requestCode);
        return start(ConfigDeviceActivity_.class, config.intent);
    }

    /**
     * Sets both fields, presses start, and idles so that posted work such as toasts and dialogs
     * has run before the checks.
     */
    private static void enter(ConfigDeviceActivity activity, String ssid, String password) {
        activity.ssidEdit.setText(ssid);
        activity.pwEdit.setText(password);
        activity.startButton.performClick();
        idle(0);
    }

    @Test
    public void theApListShowsSocketAccessPointsAndRescansWhenPulled() {
        ScanWifiAPListActiivty_ aps = start(ScanWifiAPListActiivty_.class, choose(R.id.commonConfig).intent);
        assertEquals("SmartSocket-01", ((ScanResult) aps.listView.getAdapter().getItem(0)).SSID);

        // A rescan that finds only HomeNet leaves no sockets. The list then shows a header view
        // and its adapter holds nothing.
        scanFinds("HomeNet");
        aps.pullToRefreshView.setRefreshing(true);
        aps.pullToRefreshView.onRefresh();
        idle(0);
        assertFalse(aps.pullToRefreshView.isRefreshing());
        assertEquals(1, aps.listView.getHeaderViewsCount());
        assertEquals(0, aps.wifiAdapter.getCount());

        // Once sockets are found again, the header is removed and both are listed.
        scanFinds("SmartSocket-01", "SmartSocket-02");
        aps.pullToRefreshView.onRefresh();
        idle(0);
        assertEquals(0, aps.listView.getHeaderViewsCount());
        assertEquals(2, aps.wifiAdapter.getCount());
    }

    @Test
    public void aFailedFirstScanHidesTheProgressAndShowsTheEmptyList() {
        // When the first scan cannot start, the loading dialog is hidden and the empty-list header
        // is shown.
        wifi.setStartScanSucceeds(false);
        ScanWifiAPListActiivty_ aps = start(ScanWifiAPListActiivty_.class, choose(R.id.commonConfig).intent);
        assertFalse(aps.loadingDialog.isShowing());
        assertEquals(1, aps.listView.getHeaderViewsCount());
    }

    @Test
    public void withoutAConnectionTheScannedNetworksAreOffered() {
        // An empty WifiInfo means no connection, so the config screen offers every scanned name.
        wifi.setConnectionInfo(ShadowWifiInfo.newInstance());
        ConfigDeviceActivity_ config = configFromTheApList();
        assertArrayEquals(new String[]{"HomeNet", "SmartSocket-01"}, config.allSsids);
    }

    @Test
    public void theSocketIsGivenTheRouterAndAdded() throws Exception {
        ConfigDeviceActivity_ config = configFromTheApList();
        assertEquals("SmartSocket-01", config.deviceSsid);
        assertArrayEquals(new String[]{"HomeNet", "SmartSocket-01"}, config.allSsids);
        assertEquals(View.VISIBLE, config.ssidSpinner.getVisibility());

        // A name made only of spaces is rejected as empty, and so is a password made of spaces.
        // Neither attempt shows the waiting layout.
        enter(config, " ", "secret");
        assertToast(R.string.ssid_null);
        enter(config, "HomeNet", "  ");
        assertToast(R.string.password_null);
        assertEquals(View.GONE, config.waitingLayout.getVisibility());

        // Valid input shows the waiting layout, builds a device id starting with "5CCF7F" and
        // saves the password under the network's name.
        enter(config, "HomeNet", "secret");
        assertEquals(View.VISIBLE, config.waitingLayout.getVisibility());
        assertTrue(config.deviceId.startsWith("5CCF7F"));
        assertEquals("secret", SessionUtil.getWifiPassword(config, "HomeNet"));
        // the socket is added by the request sent each second, from a timer's thread
        for (int i = 0; i < 100 && !config.isFinishing(); i++) {
            Thread.sleep(50);
            idle(0);
        }
        assertToast(R.string.device_add_ok);
        assertTrue(config.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());
    }

    @Test
    public void leavingTheWaitByTheHeaderStopsItsTimers() throws Exception {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ConfigDeviceActivity_.builder(list).setDeviceSsid("SmartSocket-01").start();
        ActivityController<ConfigDeviceActivity_> controller = Robolectric.buildActivity(
                ConfigDeviceActivity_.class, shadowOf(list).getNextStartedActivity()).setup();
        ConfigDeviceActivity_ config = controller.get();
        enter(config, "HomeNet", "secret");
        // Leaving by the header button and then running the lifecycle to destroy must stop the
        // countdown. waitSeconds therefore stays the same after 1.5 s.
        config.leftButton.performClick();
        controller.pause().stop().destroy();

        int seconds = config.waitSeconds;
        Thread.sleep(1500);
        idle(0);
        assertEquals(seconds, config.waitSeconds);
    }

    @Test
    public void aPhoneOnAnotherNetworkIsToldTheRouterPasswordIsWrong() {
        // With config type 2 the entered name comes first, then every scanned network.
        scanFinds("Office", "SmartSocket-01");
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ConfigDeviceActivity_.builder(list).setDeviceSsid("SmartSocket-01").setConfigType(2).start();
        ConfigDeviceActivity_ config = start(ConfigDeviceActivity_.class, shadowOf(list).getNextStartedActivity());
        // the entered name, then every network the scan found
        assertArrayEquals(new String[]{"HomeNet", "Office", "SmartSocket-01"}, config.allSsids);
        // After setup the phone ends up on Guest rather than HomeNet, so a wrong-password dialog
        // is shown and the password is not saved.
        connectTo("Guest");
        enter(config, "HomeNet", "secret");
        AlertDialog wrong = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(wrong.isShowing());
        assertNull(SessionUtil.getWifiPassword(config, "HomeNet"));

        // The negative button finishes this screen and starts the choice screen again, passing the
        // socket's SSID back.
        wrong.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertTrue(config.isFinishing());
        Intent again = shadowOf(config).getNextStartedActivity();
        assertEquals(ConfigDeviceChoiceActivity_.class.getName(), again.getComponent().getClassName());
        assertEquals("SmartSocket-01", again.getStringExtra(ConfigDeviceActivity_.EXTRA_DEVICE_SSID));
    }
}
