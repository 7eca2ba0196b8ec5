/*
 * Exercises IndexActivity_ against freezers from FreezerStandIn. open builds the screen with
 * address, name and type extras and gives the connection a second of looper time. Tests then use
 * the three pager pages and compare what the screen shows with the freezer's status and what it
 * received. idle only moves the looper clock, while the error-popup throttle reads the wall clock,
 * so that test sleeps for real. Toasts arrive from another thread and are polled by assertToast.
 */
package com.talvefen.indelb.freezer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talvefen.indelb.freezer.bean.TemperListBean;
import com.talvefen.indelb.freezer.database.DeviceInfo;
import com.talvefen.indelb.freezer.database.DeviceInfoManager;
import com.talvefen.indelb.freezer.database.TemperDataListManager;
import com.talvefen.indelb.freezer.listener.DeviceEventCallback;
import com.talvefen.indelb.freezer.ui.fragment.SimpleFragment;
import com.talvefen.indelb.general.R;
import com.talvefen.stand.freezer.Freezer;
import com.talvefen.stand.freezer.FreezerStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The freezer screen as MainActivity opens it, with the freezer stand-in answering.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    /**
     * Set by every call to open and kept so a test can pause, stop and destroy the activity by
     * hand.
     */
    private ActivityController<IndexActivity_> controller;

    @Before
    public void bluetoothOn() {
        // The adapter is switched on before each test, since open connects at once and nothing
        // else here enables it.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    private IndexActivity_ open(String mac, String type) {
        controller = Robolectric.buildActivity(IndexActivity_.class,
                IndexActivity_.intentFor(RuntimeEnvironment.getApplication())
                        .withDeviceAddress(mac)
                        .withDeviceName(FreezerStandIn.NAME)
                        .withDeviceType(type)
                        .get()).setup();
        // One second of looper time covers connecting and the first status reply, which tests read
        // straight after through freezer.received().
        idle(1000);
        return controller.get();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static <T extends View> T view(IndexActivity activity, int page, int id) {
        // This relies on getItem returning the fragment the pager already shows, since getView
        // must be non-null. Page 0 holds the settings controls, page 1 the status controls and
        // page 2 the SimpleFragment.
        Fragment fragment = ((FragmentPagerAdapter) activity.pager.getAdapter()).getItem(page);
        return fragment.getView().findViewById(id);
    }

    private static String field(Freezer freezer, int index) {
        // Takes the fourth part of the '/'-split status and one comma field of it. For
        // "/S00/1/1,1,1,+05,+05", split("/") gives "", "S00", "1" and "1,1,1,+05,+05". Index 3
        // then gives "+05", which parseInt reads as 5.
        return freezer.status().split("/")[3].split(",")[index];
    }

    private static void stopSeek(SeekBar bar, int progress) {
        // setProgress alone does not reach onStopTrackingTouch, which is where the confirmation
        // dialog is raised, so the listener is called directly.
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    private static String text(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    /** ToastUtil shows its toasts through a thread that posts to the main looper. */
    private static void assertToast(int resId) throws InterruptedException {
        // Up to 100 rounds of a 20 ms real sleep, each followed by running due looper tasks. That
        // gives the toast about two seconds before the final assert fails.
        for (int i = 0; i < 100 && !text(resId).equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            idle(0);
        }
        assertEquals(text(resId), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void connectsQueriesStatusAndShowsItOnBothTabs() {
        // The device is saved with type "0" first, so the later check shows that opening with type
        // "1" rewrites the stored type.
        DeviceInfo saved = new DeviceInfo();
        saved.setDeviceAddress(FreezerStandIn.T12_MAC);
        saved.setDeviceType("0");
        DeviceInfoManager.getInstance(RuntimeEnvironment.getApplication()).saveDevice(saved);
        Freezer freezer = FreezerStandIn.freezer(FreezerStandIn.T12_MAC);

        IndexActivity_ activity = open(FreezerStandIn.T12_MAC, "1");

        assertTrue(freezer.isConnected());
        // The first message written after connecting is the status query.
        assertEquals("/S00/1/-01", freezer.received().get(0));
        assertEquals(R.drawable.tab_status_on, shadowOf(activity.statusView.getBackground()).getCreatedFromResId());
        assertEquals("1", DeviceInfoManager.getInstance(activity).getDeviceByAddress(FreezerStandIn.T12_MAC).getDeviceType());
        // Status field 3 is the temperature shown on page 1 in ℃, and field 5 is the set
        // temperature shown on page 0.
        int temp = Integer.parseInt(field(freezer, 3));
        assertEquals(String.valueOf(temp), ((TextView) view(activity, 1, R.id.temp_left_tv)).getText().toString());
        assertEquals("℃", ((TextView) view(activity, 1, R.id.unit_left_tv)).getText().toString());
        assertTrue(((CheckBox) view(activity, 1, R.id.switch_btn)).isChecked());
        assertEquals(Integer.parseInt(field(freezer, 5)) + "℃",
                ((TextView) view(activity, 0, R.id.current_temp)).getText().toString());
    }

    @Test
    public void failedConnectShowsDialogWhoseButtonClosesTheScreen() {
        // Out of range, connecting never succeeds. Counting the second in open, the dialog is
        // still null at 29 seconds of looper time and showing by 31.
        FreezerStandIn.freezer(FreezerStandIn.T12_MAC).setInRange(false);
        IndexActivity_ activity = open(FreezerStandIn.T12_MAC, "1");
        idle(28000);
        assertNull(activity.connectDialog);
        idle(2000);

        AlertDialog dialog = (AlertDialog) activity.connectDialog;
        assertTrue(dialog.isShowing());
        // The dialog is not cancelable, so back or an outside tap cannot dismiss it; only its
        // button leaves, and that finishes the screen.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void statusTabSwitchesPowerAtMostOnceASecond() throws InterruptedException {
        Freezer freezer = FreezerStandIn.freezer(FreezerStandIn.T12_MAC);
        IndexActivity_ activity = open(FreezerStandIn.T12_MAC, "1");
        CheckBox power = view(activity, 1, R.id.switch_btn);

        // The first click sends "/S01/1/000" and unchecks the box. A second click half a second
        // later only toasts app_click_wait and sends nothing.
        power.performClick();
        idle(500);
        assertTrue(freezer.received().contains("/S01/1/000"));
        assertFalse(power.isChecked());

        power.performClick();
        idle(500);
        assertToast(R.string.app_click_wait);
        assertFalse(freezer.received().contains("/S01/1/001"));
    }

    @Test
    public void t28ShowsZoneButtonsThatSendTheZone() {
        Freezer freezer = FreezerStandIn.freezer(FreezerStandIn.T28_MAC);
        IndexActivity_ activity = open(FreezerStandIn.T28_MAC, "7");

        // Type "7" on T28 shows the dual-zone buttons instead of the single box switch, with the
        // dual one preselected. Tapping the left one sends "/S01/1/001" and selects it.
        assertEquals(View.VISIBLE, view(activity, 1, R.id.dual_box_switch_ly).getVisibility());
        assertEquals(View.GONE, view(activity, 1, R.id.box_switch_ly).getVisibility());
        assertTrue(view(activity, 1, R.id.dual_box_switch_tv).isSelected());
        view(activity, 1, R.id.left_box_switch_tv).performClick();
        idle(500);
        assertTrue(freezer.received().contains("/S01/1/001"));
        assertTrue(view(activity, 1, R.id.left_box_switch_tv).isSelected());
    }

    @Test
    public void settingsTabSetsTemperatureAndConfirmsLowGear() throws InterruptedException {
        Freezer freezer = FreezerStandIn.freezer(FreezerStandIn.T12_MAC);
        IndexActivity_ activity = open(FreezerStandIn.T12_MAC, "1");
        int set = Integer.parseInt(field(freezer, 5));

        view(activity, 0, R.id.add_btn).performClick();
        idle(500);
        // The add button sends the set temperature plus one as three digits; for example, 5
        // becomes "/S03/1/006", and the label updates without waiting for a reply.
        assertTrue(freezer.received().contains(String.format("/S03/1/%03d", set + 1)));
        assertEquals((set + 1) + "℃", ((TextView) view(activity, 0, R.id.current_temp)).getText().toString());

        Thread.sleep(1000);
        // Moving the gear selector to 10 and releasing it raises a confirmation dialog. Its OK
        // sends "/S04/1/001", and the bar then reads 0.
        stopSeek(view(activity, 0, R.id.gear_selector), 10);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getWindow().getDecorView().findViewById(R.id.dialog_ok).performClick();
        idle(500);
        assertTrue(freezer.received().contains("/S04/1/001"));
        assertEquals(0, ((SeekBar) view(activity, 0, R.id.gear_selector)).getProgress());
    }

    @Test
    public void wideRangeTypePlacesTheFirstSetTemperatureOnItsOwnBounds() {
        String mac = "D0:B5:C2:00:00:4A";
        // The screen derives the bar position from the last constructor argument, -15. The bar
        // spans 40 steps and sits at 20 + (-15) = 5.
        FreezerStandIn.add(new Freezer(mac, "J", 1, 5, -15));
        IndexActivity_ activity = open(mac, "J");

        SeekBar bar = view(activity, 0, R.id.temp_seekBar);
        assertEquals(40, bar.getMax());
        assertEquals(20 - 15, bar.getProgress());
    }

    @Test
    public void t20KeepsTheLeftSetTemperatureAtOrBelowTheRight() throws InterruptedException {
        Freezer freezer = FreezerStandIn.freezer(FreezerStandIn.T20_MAC);
        IndexActivity_ activity = open(FreezerStandIn.T20_MAC, "6");
        // T20 starts with fields 5 and 6 equal, so raising field 5 is refused with a toast. The
        // freezer still holds only the initial query, hence size 1.
        int left = Integer.parseInt(field(freezer, 5));
        assertEquals(left, Integer.parseInt(field(freezer, 6)));

        view(activity, 0, R.id.add_btn).performClick();
        idle(500);
        assertToast(R.string.left_temp_can_not_higher_than_right);
        assertEquals(1, freezer.received().size());

        view(activity, 0, R.id.reduce_btn).performClick();
        idle(500);
        // Lowering is allowed and sends left - 1 as three digits; for example, 5 gives "004".
        assertTrue(freezer.received().contains(String.format("/S03/1/%03d", left - 1)));
    }

    @Test
    public void errorCodeShowsPopupOnceInTenSeconds() throws InterruptedException {
        Freezer freezer = FreezerStandIn.freezer(FreezerStandIn.T12_MAC);
        IndexActivity_ activity = open(FreezerStandIn.T12_MAC, "1");

        // Fault 3 shows the popup with error_3. The same code again keeps the very same popup
        // object, while a different code replaces it.
        freezer.reportFault(3);
        idle(100);
        assertTrue(activity.errorPopup.isShowing());
        assertEquals(text(R.string.error_3),
                ((TextView) activity.popupView.findViewById(R.id.tv_msg)).getText().toString());
        Object first = activity.errorPopup;
        freezer.reportFault(3);
        idle(100);
        assertSame(first, activity.errorPopup);

        freezer.reportFault(4);
        idle(100);
        assertNotSame(first, activity.errorPopup);
        assertEquals(text(R.string.error_4),
                ((TextView) activity.popupView.findViewById(R.id.tv_msg)).getText().toString());
        activity.popupView.findViewById(R.id.btn_confirm).performClick();
        assertFalse(activity.errorPopup.isShowing());

        // The throttle reads the wall clock.
        Thread.sleep(8000);
        // About eight real seconds after the popups above, fault 3 is still suppressed. After 2.5
        // s more, past the ten-second window, it shows again with its own message.
        freezer.reportFault(3);
        idle(100);
        assertFalse(activity.errorPopup.isShowing());
        Thread.sleep(2500);
        freezer.reportFault(3);
        idle(100);
        assertTrue(activity.errorPopup.isShowing());
        assertEquals(text(R.string.error_3),
                ((TextView) activity.popupView.findViewById(R.id.tv_msg)).getText().toString());
    }

    @Test
    public void passiveDisconnectReconnectsAndLeavingDisconnects() throws InterruptedException {
        Freezer freezer = FreezerStandIn.freezer(FreezerStandIn.T12_MAC);
        IndexActivity_ activity = open(FreezerStandIn.T12_MAC, "1");

        // Leaving range toasts bluetooth_disconnected, and the screen reconnects within a second
        // of looper time once the freezer is back.
        freezer.setInRange(false);
        idle(100);
        assertToast(R.string.bluetooth_disconnected);
        freezer.setInRange(true);
        idle(1000);
        assertTrue(freezer.isConnected());

        ShadowToast.reset();
        // A failed write reports the same disconnect toast, and the freezer is connected again
        // afterwards.
        freezer.failNextWrite();
        view(activity, 1, R.id.switch_btn).performClick();
        idle(1000);
        assertToast(R.string.bluetooth_disconnected);
        assertTrue(freezer.isConnected());

        // Destroying the screen must drop the connection to the freezer.
        controller.pause().stop().destroy();
        idle(100);
        assertFalse(freezer.isConnected());
    }

    @Test
    public void recordsTheStatusEveryTwoMinutes() {
        TemperDataListManager records = TemperDataListManager.getInstance(RuntimeEnvironment.getApplication());
        // The count is taken against a baseline, since the record store may already hold entries.
        // Opening adds one record at once, and 120 s of looper time add the next.
        int before = recorded(records);
        open(FreezerStandIn.T12_MAC, "1");
        assertEquals(before + 1, recorded(records));

        idle(120000);
        assertEquals(before + 2, recorded(records));
    }

    private static int recorded(TemperDataListManager records) {
        int n = 0;
        // Sums the getData01 entries of every stored list, so records spread over several lists
        // still count.
        for (TemperListBean list : records.getAllTemperLists()) {
            n += list.getData01().size();
        }
        return n;
    }

    @Test
    public void tabBarSwitchesBetweenTheThreePages() {
        IndexActivity_ activity = open(FreezerStandIn.T12_MAC, "1");
        // The pager opens on page 1 with indicator child 1 selected. tabMenu moves to page 2 and
        // clears that selection, and indicator child 0 goes to page 0.
        assertEquals(1, activity.pager.getCurrentItem());
        assertTrue(activity.alphaIndicator.getChildAt(1).isSelected());

        activity.tabMenu.performClick();
        idle(100);
        assertEquals(2, activity.pager.getCurrentItem());
        assertTrue(((FragmentPagerAdapter) activity.pager.getAdapter()).getItem(2) instanceof SimpleFragment);
        assertTrue(activity.tabMenu.isSelected());
        assertFalse(activity.alphaIndicator.getChildAt(1).isSelected());

        activity.alphaIndicator.getChildAt(0).performClick();
        idle(100);
        assertEquals(0, activity.pager.getCurrentItem());
    }

    @Test
    public void statusIsRebuiltAcrossPacketsAndAnUnchangedOneIsSkipped() {
        // Kept out of range so no real replies mix with the notifications fed in by hand below.
        // One recorder serves both listeners, so every event appears twice.
        FreezerStandIn.freezer(FreezerStandIn.T12_MAC).setInRange(false);
        IndexActivity_ activity = open(FreezerStandIn.T12_MAC, "1");
        final List<String> events = new ArrayList<>();
        DeviceEventCallback recorder = new DeviceEventCallback() {
            @Override
            public void onDeviceInfo(String deviceName, String deviceAddress, String deviceType) {
            }

            @Override
            public void onDeviceType(String deviceType, int boxPosition) {
                events.add("type " + deviceType + " " + boxPosition);
            }

            @Override
            public void onStatus(String status) {
                events.add(status);
            }
        };
        activity.setStatusListener(recorder);
        activity.setDataListener(recorder);

        // A tail with no "/S00" start before it produces no event.
        activity.onCharacteristicChanged(",+02,+02\n".getBytes());
        // Each status here is split over three notifications and joined until "\n". The first one
        // yields two type events and two status events, while its unchanged repeat yields only the
        // two type events.
        for (int i = 0; i < 2; i++) {
            activity.onCharacteristicChanged("/S00/1/1,1,1,+05,+05".getBytes());
            activity.onCharacteristicChanged(",+02,+02,3,124".getBytes());
            activity.onCharacteristicChanged(",1\n".getBytes());
        }
        // The changed status with its second field 0 again yields type and status events. The
        // whole status in one notification, differing from it, yields only its two status events.
        activity.onCharacteristicChanged("/S00/1/1,0,1,+05,+05".getBytes());
        activity.onCharacteristicChanged(",+02,+02,3,124,1\n".getBytes());
        // a whole status in one notification
        activity.onCharacteristicChanged("/S00/1/1,1,1,+05,+05,+02,+02,3,124,1\n".getBytes());

        String first = "1,1,1,+05,+05,+02,+02,3,124,1";
        String off = "1,0,1,+05,+05,+02,+02,3,124,1";
        assertEquals(Arrays.asList("type 1 1", "type 1 1", first, first, "type 1 1", "type 1 1",
                "type 1 1", "type 1 1", off, off, first, first), events);
        // The last complete status is what the activity keeps in status.
        assertEquals(first, activity.status);
    }
}
