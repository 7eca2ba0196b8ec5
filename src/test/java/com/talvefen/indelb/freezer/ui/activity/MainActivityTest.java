/*
 * Checks the launch path from SplashActivity to MainActivity_ and how the device list behaves:
 * saved rows, the permission and location dialogs, refresh scans, deleting, opening a freezer, the
 * side drawer and the double-back exit. phoneReady puts the phone in a ready state before each
 * test, and each test then changes one part of it. The static helpers save, idle, location and
 * state are also used by DeviceAddActivityTest, so their signatures affect both files. idle moves
 * only the looper clock, while the back-press window and toast polling use real time.
 */
package com.talvefen.indelb.freezer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.talvefen.indelb.freezer.database.DeviceInfo;
import com.talvefen.indelb.freezer.database.DeviceInfoManager;
import com.talvefen.indelb.general.R;
import com.talvefen.stand.freezer.FreezerStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The start and the device list, as the launcher and the splash open them, with the freezer
 * stand-in in range.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Granted or denied together. Denying them makes the list show the permission dialog instead
     * of scanning.
     */
    static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADMIN};
    /**
     * An address the refresh test expects to stay not found after a scan.
     */
    static final String GONE_MAC = "D0:B5:C2:00:00:99";

    private Application app;

    @Before
    public void phoneReady() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PERMISSIONS);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        location(app, true);
        // Every saved device is deleted so that each test's own save calls alone decide the list.
        DeviceInfoManager dao = DeviceInfoManager.getInstance(app);
        for (DeviceInfo device : dao.getAllDevices()) {
            dao.deleteDevice(device.getDeviceAddress());
        }
    }

    static void location(Context context, boolean on) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // GPS and network are set together so the list's location check sees a single on or off
        // state.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
    }

    static void save(String mac, String name) {
        DeviceInfo info = new DeviceInfo();
        info.setDeviceAddress(mac);
        info.setDeviceName(name);
        // Type "0" is what the list passes on as EXTRA_DEVICE_TYPE when a row is opened.
        info.setDeviceType("0");
        DeviceInfoManager.getInstance(RuntimeEnvironment.getApplication()).saveDevice(info);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private MainActivity_ openList() {
        MainActivity_ activity = Robolectric.buildActivity(MainActivity_.class,
                MainActivity_.intent(app).get()).setup().get();
        // A second of looper time lets work posted during opening run before the list is read.
        idle(1000);
        return activity;
    }

    static View row(MainActivity activity, int position) {
        // Builds a fresh row on every call, so a read after a change reflects the adapter's
        // current data.
        return activity.deviceAdapter.getView(position, null, activity.listView);
    }

    static String state(MainActivity activity, int position) {
        return ((TextView) row(activity, position).findViewById(R.id.deviceState)).getText().toString();
    }

    /**
     * Toasts come through a thread that posts them to the main looper.
     */
    static String toast() throws InterruptedException {
        // Up to 200 rounds of a 5 ms real sleep plus running the looper, about a second, returning
        // null if no toast came. It stops at any toast, so an earlier one must be cleared with
        // reset first.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The display refreshing for a second: the drawer moves as it is drawn.
     */
    private static void frames(View root) {
        // The decor view must already be laid out, since a zero width or height makes createBitmap
        // throw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // Sixty 16 ms steps, about a second of looper time, with a draw after each so the drawer's
        // movement advances.
        for (int i = 0; i < 60; i++) {
            idle(16);
            root.draw(canvas);
        }
    }

    private static String opened(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theLauncherShowsTheSplashThenTheDeviceList() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertEquals(app.getString(R.string.title2),
                ((TextView) splash.findViewById(R.id.splashTitle)).getText().toString());
        // Nothing is started before the splash delay; 1.5 s of looper time is enough for it to
        // open the list and finish.
        assertNull(shadowOf(splash).getNextStartedActivity());

        idle(1500);
        assertEquals(MainActivity_.class.getName(), opened(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void savedFreezersAreListed() {
        save(FreezerStandIn.T12_MAC, "T12");
        save(FreezerStandIn.T28_MAC, "T28");
        MainActivity_ activity = openList();

        assertEquals(2, activity.deviceAdapter.getCount());
        assertEquals("T12", ((TextView) row(activity, 0).findViewById(R.id.deviceName)).getText().toString());
        assertEquals(app.getString(R.string.device_list_header), activity.headerTitle.getText().toString());
        // No dialog appears, because phoneReady granted every permission and switched location on.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void withoutPermissionsTheDialogAsksForThemAndTheScanFollows() {
        save(FreezerStandIn.T12_MAC, "T12");
        shadowOf(app).denyPermissions(PERMISSIONS);
        MainActivity_ activity = openList();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.no_permission_title), shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        // The permission request uses code 4. Its answer is delivered by hand, and after granting,
        // the scan marks T12 found.
        assertEquals(4, shadowOf(activity).getLastRequestedPermission().requestCode);

        shadowOf(app).grantPermissions(PERMISSIONS);
        activity.onRequestPermissionsResult(4, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED});
        idle(1000);
        assertEquals(app.getString(R.string.device_found), state(activity, 0));
    }

    @Test
    public void withLocationOffTheDialogOpensTheSettings() {
        location(app, false);
        MainActivity_ activity = openList();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.closed_gps_title), shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void pullToRefreshMarksTheSavedFreezersInRange() {
        save(FreezerStandIn.T12_MAC, "T12");
        save(GONE_MAC, "gone");
        MainActivity_ activity = openList();
        // Rows start as not found. A refresh scans, marks T12 found, leaves GONE_MAC not found and
        // stops the spinner.
        assertEquals(app.getString(R.string.device_not_found), state(activity, 0));

        activity.onRefresh();
        idle(1000);
        assertEquals(app.getString(R.string.device_found), state(activity, 0));
        assertEquals(app.getString(R.string.device_not_found), state(activity, 1));
        assertFalse(activity.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void pullToRefreshWithBluetoothOffAsksToSwitchItOnThenScans() {
        save(FreezerStandIn.T12_MAC, "T12");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        MainActivity_ activity = openList();

        activity.onRefresh();
        // With Bluetooth off, refresh asks to enable it instead of scanning. The adapter is
        // switched on before the OK result so the scan that follows can find T12.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.getAction());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        idle(1000);
        assertEquals(app.getString(R.string.device_found), state(activity, 0));
    }

    @Test
    public void refusingToSwitchBluetoothOnStopsTheSpinnerAndLaterReturnsReload() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        ActivityController<MainActivity_> controller = Robolectric.buildActivity(MainActivity_.class,
                MainActivity_.intent(app).get()).setup();
        MainActivity_ activity = controller.get();
        idle(1000);

        activity.onRefresh();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The result arrives between pause and resume, as when returning from the system prompt,
        // and cancelling must stop the spinner.
        controller.pause();
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        controller.resume();
        assertFalse(activity.swipeRefreshLayout.isRefreshing());

        save(FreezerStandIn.T12_MAC, "T12");
        // A device saved while the screen was paused appears after the next resume, so the list
        // reloads from the table on resume.
        controller.pause().resume();
        assertEquals(1, activity.deviceAdapter.getCount());
    }

    @Test
    public void deletingAFreezerAsksThenRemovesIt() {
        save(FreezerStandIn.T12_MAC, "T12");
        MainActivity_ activity = openList();

        // The delete icon asks first, and only the positive button removes both the row and the
        // saved record.
        row(activity, 0).findViewById(R.id.deviceDelete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.device_delete), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);

        assertEquals(0, activity.deviceAdapter.getCount());
        assertTrue(DeviceInfoManager.getInstance(app).getAllDevices().isEmpty());
    }

    @Test
    public void tappingAFreezerOpensItsScreen() {
        save(FreezerStandIn.T28_MAC, "T28");
        MainActivity_ activity = openList();

        // A row click passes the address, name and stored type to IndexActivity_.
        row(activity, 0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(IndexActivity_.class.getName(), intent.getComponent().getClassName());
        assertEquals(FreezerStandIn.T28_MAC, intent.getStringExtra(IndexActivity_.EXTRA_DEVICE_ADDRESS));
        assertEquals("T28", intent.getStringExtra(IndexActivity_.EXTRA_DEVICE_NAME));
        assertEquals("0", intent.getStringExtra(IndexActivity_.EXTRA_DEVICE_TYPE));
    }

    @Test
    public void theSideDrawerOpensSlidesTheContentAndOffersThisVendorsEntries() throws Exception {
        MainActivity_ activity = openList();

        // The drawer only moves as frames are drawn, so frames must run before checking that it is
        // open and the content child has slid right.
        activity.leftButton.performClick();
        frames(activity.getWindow().getDecorView());
        assertTrue(activity.drawerLayout.isDrawerOpen(Gravity.START));
        assertTrue(activity.drawerLayout.getChildAt(0).getTranslationX() > 0);
        // Back closes an open drawer instead of warning or finishing.
        activity.onBackPressed();
        frames(activity.getWindow().getDecorView());
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));
        assertFalse(activity.isFinishing());

        // These four entries are hidden. The others each open their screen, or for notices toast
        // coming_soon.
        for (int id : new int[]{R.id.menuUserManager, R.id.menuChangePwd, R.id.menuStore, R.id.menuLogout}) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
        activity.findViewById(R.id.menuNotice).performClick();
        assertEquals(app.getString(R.string.coming_soon), toast());
        activity.findViewById(R.id.menuSettingMore).performClick();
        assertEquals(PreferenceActivity_.class.getName(), opened(activity));
        activity.findViewById(R.id.menuSuggestion).performClick();
        assertEquals(FeedBackActivity_.class.getName(), opened(activity));
        activity.findViewById(R.id.menuAbout).performClick();
        assertEquals(AboutActivity_.class.getName(), opened(activity));
        activity.findViewById(R.id.tv_agreement).performClick();
        // Agreement and privacy both open a page with the "isPrivcy" extra, false and true
        // respectively. Each getBooleanExtra default is the opposite value, so a missing extra
        // fails.
        assertFalse(shadowOf(activity).getNextStartedActivity().getBooleanExtra("isPrivcy", true));
        activity.findViewById(R.id.tv_privacy).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        assertTrue(privacy.getBooleanExtra("isPrivcy", false));
    }

    @Test
    public void aSecondBackWithinTwoSecondsLeaves() throws Exception {
        MainActivity_ activity = openList();

        activity.onBackPressed();
        assertEquals(app.getString(R.string.twice_click_to_exit), toast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSecondBackAfterTwoSecondsOnlyWarnsAgain() throws Exception {
        MainActivity_ activity = openList();

        activity.onBackPressed();
        // Real time passes because the two-second window reads the wall clock. The toast is reset
        // so that toast() waits for the new warning.
        Thread.sleep(2100);
        ShadowToast.reset();
        activity.onBackPressed();
        assertEquals(app.getString(R.string.twice_click_to_exit), toast());
        assertFalse(activity.isFinishing());
    }
}
