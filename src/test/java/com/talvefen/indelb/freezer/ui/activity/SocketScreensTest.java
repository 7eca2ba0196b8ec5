/*
 * Exercises the smart-socket screens with LocalCloud acting as the socket. socket() provisions a
 * device and builds the SocketDevice the list would hand on, command() sends it values through
 * SdkClient, and stored() reads back what it keeps. control() starts the control screen from a
 * plain launcher activity, and more() opens the other screens from its popup. Each screen is built
 * by start(), which first checks that the intent names the expected class. Live updates go in
 * through PushService.deliver, and idle with a number of milliseconds lets time pass so delayed
 * work, such as the switch lock or the two-second statistics request, runs.
 */
package com.talvefen.indelb.freezer.ui.activity;

import static com.talvefen.indelb.freezer.ui.activity.AccountTestSupport.assertToast;
import static com.talvefen.indelb.freezer.ui.activity.MainActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.jjoe64.graphview.helper.StaticLabelsFormatter;
import com.jjoe64.graphview.series.PointsGraphSeries;
import com.talvefen.indelb.freezer.bean.SocketDevice;
import com.talvefen.indelb.general.R;
import com.talvefen.sdk.api.v2.agent.DataAgent;
import com.talvefen.sdk.cloud.LocalCloud;
import com.talvefen.sdk.core.client.impl.SdkClient;
import com.talvefen.sdk.hardware.HardwareCmd;
import com.talvefen.sdk.service.PushService;
import com.talvefen.sdk.volley.ApiListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The smart-socket screens, each opened as the app opens it (the control screen through its
 * builder, the others from its "more" popup), with the stand-in cloud as the socket.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketScreensTest {

    /** A socket set up over Wi-Fi on the stand-in cloud, as the device list would hand it on. */
    public static SocketDevice socket(String title) {
        // provisionSocket answers with comma-separated fields, and the first field is taken as the
        // device id.
        String id = LocalCloud.getInstance().provisionSocket(title, "HomeNet", "secret").split(",")[0];
        // The device is parsed from JSON with online set to "1". SupportNonPublicField lets
        // fastjson fill fields that are not public.
        return JSON.parseObject("{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"online\":\"1\"}",
                SocketDevice.class, Feature.SupportNonPublicField);
    }

    /** What the socket has been told, as the app sends it. */
    public static void command(SocketDevice device, int option, String data) {
        // Sends the option and data for this device id the way the app does, then idles so the
        // socket's answer is in before the next step.
        SdkClient.getInstance(RuntimeEnvironment.getApplication()).sendCommand(option, device.getId(), data);
        idle(0);
    }

    /** The value the socket keeps under a key ("s901"...), read as DingshiActivity reads it. */
    static String stored(SocketDevice device, String code) throws Exception {
        // A one-element array, so the anonymous listener can hand the answer back out.
        final String[] answer = new String[1];
        DataAgent agent = new DataAgent(RuntimeEnvironment.getApplication());
        // The listener is registered before getTimer is called, so that the answer reaches it.
        agent.registerAPIListener(new ApiListener() {
            @Override
            public void OnFetchDataSuccess(int token, int code, String json) {
                answer[0] = json;
            }

            @Override
            public void OnFetchDataFailed(int token, Throwable error, String json) {
            }
        });
        agent.getTimer(device.getId(), code, "1");
        // The request is answered during idle(0), and the body is a JSON object keyed by the code
        // that was asked for.
        idle(0);
        JSONObject body = new JSONObject(answer[0]);
        // A code the socket has never stored gives null.
        return body.has(code) ? body.getString(code) : null;
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Fails early when the intent names a different screen from the one about to be built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(0);
        return activity;
    }

    static DeviceControlActivity_ control(SocketDevice device) {
        // A bare activity takes the place of the device list so the builder has something to start
        // from, and its shadow records the intent the builder starts.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceControlActivity_.builder(list).socketDevice(device).start();
        return start(DeviceControlActivity_.class, shadowOf(list).getNextStartedActivity());
    }

    /** Opens an entry of the control screen's "more" popup; returns the screen it starts. */
    static Intent more(DeviceControlActivity_ control, int item) {
        // rightText opens the more popup, and clicking an entry closes the popup before whatever
        // the entry starts.
        control.rightText.performClick();
        assertTrue(control.moreMenu.isShowing());
        control.moreMenu.getContentView().findViewById(item).performClick();
        assertFalse(control.moreMenu.isShowing());
        return shadowOf(control).getNextStartedActivity();
    }

    @Test
    public void controlShowsTheSocketSwitchesItHearsItAndRenamesIt() throws Exception {
        SocketDevice desk = socket("Desk");
        // Option 1 with "1" and option 3 with "120" set the switch and the power reading, which
        // the screen shows on start as checked and "120W".
        command(desk, 1, "1");
        command(desk, 3, "120");
        DeviceControlActivity_ control = control(desk);
        assertEquals("Desk", control.headerTitle.getText().toString());
        assertTrue(control.switchCheckBox.isChecked());
        assertEquals("120W", control.powerText.getText().toString());

        // the tap is sent and undone; the box follows the socket's answer; a second tap waits
        control.switchCheckBox.performClick();
        // Right after the tap the box still shows checked and cannot be tapped again. The socket's
        // answer unchecks it and s01 holds "0". After 1000 ms the box is clickable again.
        assertTrue(control.switchCheckBox.isChecked());
        assertFalse(control.switchCheckBox.isClickable());
        idle(0);
        assertFalse(control.switchCheckBox.isChecked());
        assertEquals("0", stored(desk, "s01"));
        idle(1000);
        assertTrue(control.switchCheckBox.isClickable());

        // live messages of this socket only
        PushService.deliver(HardwareCmd.toMessage(desk.getId(), 3, "75"));
        // A message for another id is ignored, so the power shows 75W from this socket's message.
        PushService.deliver(HardwareCmd.toMessage("other", 3, "999"));
        idle(0);
        assertEquals("75W", control.powerText.getText().toString());
        // Option -1 with "0" raises the offline dialog with device_offline, and option -1 with "1"
        // closes it.
        PushService.deliver(HardwareCmd.toMessage(desk.getId(), -1, "0"));
        idle(0);
        AlertDialog offline = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offline.isShowing());
        assertEquals(control.getString(R.string.device_offline), shadowOf(offline).getMessage().toString());
        PushService.deliver(HardwareCmd.toMessage(desk.getId(), -1, "1"));
        idle(0);
        assertFalse(offline.isShowing());

        // rename: OK only with a name; the cloud keeps it and the header shows it
        assertNull(more(control, R.id.popModifyTitle));
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        // OK stays disabled until the field has text. " Kitchen " is trimmed before it is saved
        // and shown.
        assertFalse(rename.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        ((EditText) rename.findViewById(R.id.dialog_edittext)).setText(" Kitchen ");
        assertTrue(rename.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertToast(R.string.item_xiugaimingcheng_ok);
        assertEquals("Kitchen", control.headerTitle.getText().toString());

        PushService.deliver(HardwareCmd.toMessage(desk.getId(), -1, "0"));
        idle(0);
        // In the offline dialog, the positive button closes the control screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(control.isFinishing());
    }

    @Test
    public void timersAreReadIntoTheTwoViewsAndSentBackUnlessTheTimesAreEqual() throws Exception {
        SocketDevice lamp = socket("Lamp");
        // slot 01 switches off: the screen shows it second
        command(lamp, 901, "01(1;02;1;01,0,22:00,FC;0;01,1,07:30,FF)");
        DingshiActivity_ timers = start(DingshiActivity_.class, more(control(lamp), R.id.popDingshi));
        assertEquals(timers.getString(R.string.item_dingshi), timers.headerTitle.getText().toString());
        // Read back from the stored string: timerOne holds 07:30, off, week "FF", and timerTwo
        // holds 22:00, on, week "FC".
        assertEquals("07:30", timers.timerOne.getTime());
        assertFalse(timers.timerOne.isOn());
        assertEquals("FF", timers.timerOne.getWeek());
        assertEquals("22:00", timers.timerTwo.getTime());
        assertTrue(timers.timerTwo.isOn());
        assertEquals("FC", timers.timerTwo.getWeek());

        // a week no repeat button stands for is kept as it is
        timers.timerOne.setWeek(new boolean[]{true, false, false, false, false, false, false, true});
        // Eight flags with the first and last set give "81". The weekend button then turns
        // timerTwo's "FC" into "83".
        assertEquals("81", timers.timerOne.getWeek());
        timers.timerTwo.findViewById(R.id.timerWeekend).performClick();
        assertEquals("83", timers.timerTwo.getWeek());

        timers.timerTwo.setTime("07:30");
        timers.findViewById(R.id.dingshiOK).performClick();
        // Equal times are refused with dingshi_time_same before anything is sent. The screen stays
        // open and s901 is unchanged.
        assertToast(R.string.dingshi_time_same);
        idle(0);
        assertFalse(timers.isFinishing());
        assertEquals("01(1;02;1;01,0,22:00,FC;0;01,1,07:30,FF)", stored(lamp, "s901"));

        timers.timerTwo.setTime("23:05");
        timers.findViewById(R.id.dingshiOK).performClick();
        // With different times the screen sends s901 with timerOne's time and week first, then
        // timerTwo's "23:05" and "83", and then it closes.
        idle(0);
        assertTrue(timers.isFinishing());
        assertEquals("01(1;02;0;01,1,07:30,81;1;01,0,23:05,83)", stored(lamp, "s901"));
    }

    @Test
    public void aCountdownForTheSwitchIsAddedBesideTheUsbOne() throws Exception {
        SocketDevice fan = socket("Fan");
        command(fan, 902, "01;02,10,0");
        DeviceControlActivity_ control = control(fan);
        DaojishiActivity_ countdown = start(DaojishiActivity_.class, more(control, R.id.popDaojishi));
        // The socket already holds one countdown entry, yet the screen shows daojishi_none, so
        // that entry is not the one it displays.
        assertEquals(countdown.getString(R.string.daojishi_none), countdown.currentText.getText().toString());

        countdown.minutesPicker.setValue(45);
        countdown.switchOnBox.setChecked(true);
        countdown.findViewById(R.id.daojishiOK).performClick();
        idle(0);
        assertTrue(countdown.isFinishing());
        // Choosing 45 minutes with the switch-on box appends "01,45,1" after the existing entry
        // and raises the leading count from 01 to 02.
        assertEquals("02;02,10,0;01,45,1", stored(fan, "s902"));

        countdown = start(DaojishiActivity_.class, more(control, R.id.popDaojishi));
        // When reopened, the screen reads the new entry back as its text.
        assertEquals("45 min left, then: On", countdown.currentText.getText().toString());
    }

    @Test
    public void powerStatisticsAreRequestedAfterTwoSecondsAndDrawn() {
        SocketDevice heater = socket("Heater");
        command(heater, 3, "500");
        JiliangtongjiActivity_ power = start(JiliangtongjiActivity_.class, more(control(heater), R.id.popJiliangtongji));
        // The graphs stay invisible until the request made after two seconds has been answered.
        assertEquals(View.INVISIBLE, power.dayGraph.getVisibility());
        idle(2000);
        assertEquals(View.VISIBLE, power.dayGraph.getVisibility());
        assertEquals(power.getString(R.string.tongji_day), power.dayGraph.getTitle());
        assertTrue(power.dayGraph.getSeries().get(0) instanceof PointsGraphSeries);
        // The day graph draws points, and the month graph has a single series.
        assertEquals(1, power.monthGraph.getSeries().size());
        assertEquals(View.VISIBLE, power.quarterGraph.getVisibility());

        // nothing measured yet: placeholder labels
        power = start(JiliangtongjiActivity_.class, more(control(socket("Idle")), R.id.popJiliangtongji));
        // This socket has no power reading, so no series is drawn and the axes fall back to fixed
        // labels.
        idle(2000);
        assertTrue(power.dayGraph.getSeries().isEmpty());
        assertTrue(power.dayGraph.getGridLabelRenderer().getLabelFormatter() instanceof StaticLabelsFormatter);
        assertTrue(power.quarterGraph.getGridLabelRenderer().getLabelFormatter() instanceof StaticLabelsFormatter);
    }

    @Test
    public void historyListsTheSocketEventsNewestFirstWithTheirTimes() {
        SocketDevice kettle = socket("Kettle");
        // Switching on and then off leaves two events.
        command(kettle, 1, "1");
        command(kettle, 1, "0");
        SocketHistoryActivity_ history = start(SocketHistoryActivity_.class, more(control(kettle), R.id.popHistory));
        ListView list = history.historyList;
        assertEquals(2, list.getAdapter().getCount());
        String newest = (String) list.getAdapter().getItem(0);
        // Newest first: the off event, dated and timed to the second, with two spaces before its
        // text.
        assertTrue(newest, newest.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d  switched off"));
        assertTrue(((String) list.getAdapter().getItem(1)).endsWith("switched on"));
    }
}
