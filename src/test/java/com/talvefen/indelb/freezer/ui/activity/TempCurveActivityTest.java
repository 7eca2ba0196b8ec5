/*
 * Runs TempCurveActivity_ under Robolectric against shared storage. Each test seeds readings,
 * either in the local database through record() or in the cloud through upload(), then opens the
 * screen for its own key with open(), which idles the main looper so posted loads finish before
 * any assertion. The charts are read back with segments(), one "x:value" string per data set, so a
 * curve broken at a gap shows as several strings. Some tests call OnFetchDataSuccess and
 * OnFetchDataFailed directly to feed responses.
 */
package com.talvefen.indelb.freezer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.talvefen.indelb.freezer.api.IndelAgent;
import com.talvefen.indelb.freezer.database.TemperDataListManager;
import com.talvefen.indelb.freezer.ui.widget.PickerView;
import com.talvefen.indelb.general.R;
import com.talvefen.sdk.bean.Account;
import com.talvefen.sdk.core.user.UserManager;
import com.talvefen.sdk.util.AndroidUtil;
import com.talvefen.sdk.util.SessionUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The temperature curve as the freezer screen's status tab opens it, with readings recorded in
 * the local database and uploaded to the stand-in cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class TempCurveActivityTest {

    /** The cloud stand-in and the database outlive a test: each test has a freezer of its own, which no other test uses. */
    private static int freezers;

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for every test, so the counter moves on each time and every test
     * gets its own key, ending in 01 for the first, 02 for the second and so on, so readings left
     * by one test never reach another.
     */
    private final String key = AndroidUtil.getIdPrefix(context) + String.format("0C0C0C0C00%02X", ++freezers);

    /**
     * Builds a local time that is daysBack days before today, set to the given hour, minute and
     * second with milliseconds zeroed. For example at(0, 8, 5, 0) is exactly 300000 ms after at(0,
     * 8, 0, 0), which the chart draws five minute slots later.
     */
    private static long at(int daysBack, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -daysBack);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static String day(int daysBack) {
        // Noon of the chosen day, written in the same "yyyy-MM-dd" form that the tests expect in
        // the screen's date text.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(at(daysBack, 12, 0, 0)));
    }

    /** As the freezer screen records a status "room,status,unit,left,right,..." in Celsius. */
    private void record(long time, int left, int right) {
        // The time is stored as decimal milliseconds, and only the left and right fields of the
        // status change between calls.
        TemperDataListManager.getInstance(context).saveTemperData(String.valueOf(time),
                "2,1,1," + left + "," + right + ",0,0,3,124,1", "7", key);
    }

    /** As the freezer screen uploads readings, one a minute from the given time. */
    private void upload(long from, int count, int left, int right) {
        // Builds a JSON array with one object per reading. Timestamps step by 60000 ms, so 51
        // readings from 7:00 run to 7:50.
        StringBuilder data = new StringBuilder("[");
        for (int i = 0; i < count; i++) {
            data.append(i == 0 ? "" : ",").append("{\"timestamp\":").append(from + i * 60000L)
                    .append(",\"value\":\"/").append(key).append("/S00/7/2,1,1,").append(left).append(",")
                    .append(right).append(",0,0,3,124,1\"}");
        }
        // The main looper is idled straight after the upload so that its posted callbacks finish
        // before the screen is opened.
        new IndelAgent(context).uploadBluetoothData(key, null, null, data.append("]").toString());
        idle();
    }

    private TempCurveActivity_ open(int roomType, int tempUnit) {
        // The generated builder's intent carries the key, room type and unit. setup() runs create,
        // start and resume, and idle() then runs the loads those steps posted.
        TempCurveActivity_ activity = Robolectric.buildActivity(TempCurveActivity_.class,
                TempCurveActivity_.builder(context).deviceKey(key).deviceRoomType(roomType).tempUnit(tempUnit).get())
                .setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each segment of the chart as "x:value" points. */
    private static List<String> segments(LineChart chart) {
        // A chart with no data gives an empty list. Every data set becomes one space-separated
        // string of xIndex:value pairs.
        List<String> segments = new ArrayList<>();
        LineData data = chart.getData();
        if (data != null) {
            for (ILineDataSet set : data.getDataSets()) {
                StringBuilder points = new StringBuilder();
                for (Entry entry : set.getEntries()) {
                    points.append(points.length() == 0 ? "" : " ").append(entry.getXIndex()).append(":").append(entry.getVal());
                }
                segments.add(points.toString());
            }
        }
        return segments;
    }

    /** Toasts are posted from a thread of their own. */
    private static void assertToast(String expected) throws InterruptedException {
        // Polls up to 200 times, 10 ms apart (about two seconds), and idles the looper each time
        // so the toast can be posted back and shown.
        for (int i = 0; i < 200 && !expected.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void opensWithTheDaysRecordedReadings() {
        // The two readings are five minutes apart, so they land at x 0 and x 5.
        record(at(0, 8, 0, 0), 5, -10);
        record(at(0, 8, 5, 0), 4, -12);

        TempCurveActivity_ activity = open(2, 1);

        assertEquals(day(0), activity.dateText.getText().toString());
        assertEquals(View.VISIBLE, activity.tabs.getVisibility());
        assertEquals("℃", activity.rightText.getText().toString());
        // The x index counts minutes from the first reading: 8:00 gives 0 and 8:05 gives 5.
        assertEquals(Arrays.asList("0:5.0 5:4.0"), segments(activity.leftChart));
        assertEquals(Arrays.asList("0:-10.0 5:-12.0"), segments(activity.rightChart));
        // Six x values cover slots 0 to 5.
        assertEquals(6, activity.leftChart.getData().getXValCount());

        // Room type 1 hides the tabs and unit 2 shows Fahrenheit. 5 ℃ becomes 41, and 4 ℃ is 39.2
        // ℉ but is drawn as 39.0, so the converted value is kept whole.
        activity = open(1, 2);

        assertEquals(View.GONE, activity.tabs.getVisibility());
        assertEquals("℉", activity.rightText.getText().toString());
        assertEquals(Arrays.asList("0:41.0 5:39.0"), segments(activity.leftChart));
    }

    @Test
    public void drawsEveryPageOfTheCloudHistoryAndTheLocalReadings() {
        upload(at(0, 7, 0, 0), 51, 3, -18);
        // The local reading comes five minutes after the last cloud reading at 7:50, well under
        // the gap that splits a curve, so a single data set is expected.
        record(at(0, 7, 55, 0), 2, -17);

        TempCurveActivity_ activity = open(2, 1);

        List<Entry> left = activity.leftChart.getData().getDataSets().get(0).getEntries();
        assertEquals(1, activity.leftChart.getData().getDataSets().size());
        // 51 cloud readings plus 1 local reading make 52 entries.
        assertEquals(52, left.size());
        // The last cloud reading, at 7:50, is at x 50. The local reading at 7:55 follows it at x
        // 55.
        assertEquals("50:3.0", left.get(50).getXIndex() + ":" + left.get(50).getVal());
        assertEquals("55:2.0", left.get(51).getXIndex() + ":" + left.get(51).getVal());
        assertEquals(-17f, activity.rightChart.getData().getDataSets().get(0).getEntries().get(51).getVal(), 0f);
    }

    @Test
    public void tabsSwitchBetweenTheCharts() {
        // The left chart is the one shown first, and each tab button then shows its own chart and
        // hides the other.
        TempCurveActivity_ activity = open(2, 1);

        activity.findViewById(R.id.right_btn).performClick();
        assertEquals(View.GONE, activity.leftChart.getVisibility());
        assertEquals(View.VISIBLE, activity.rightChart.getVisibility());

        activity.findViewById(R.id.left_btn).performClick();
        assertEquals(View.VISIBLE, activity.leftChart.getVisibility());
        assertEquals(View.GONE, activity.rightChart.getVisibility());
    }

    @Test
    public void pickingAnotherDayClearsTheChartsAndLoadsThatDay() {
        record(at(0, 8, 0, 0), 5, -10);
        // Today has a local reading and yesterday has two cloud readings at 9:00 and 9:01.
        upload(at(1, 9, 0, 0), 2, 6, -11);
        TempCurveActivity_ activity = open(2, 1);

        activity.dateText.performClick();
        idle();
        PickerView picker = activity.rootView.findViewById(R.id.pickerView);
        long now = SystemClock.uptimeMillis();
        float x = picker.getWidth() / 2f;
        float y = picker.getHeight() / 2f;
        // The picker must have been laid out, or the touch points at its centre would have no
        // height to move through.
        assertTrue(picker.getHeight() > 0);
        // The drag goes upward by 40 px and then by a third of the picker's height more. As
        // asserted, this moves the selection one day back.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, x, y - 40, 0));
        y -= 40 + picker.getHeight() / 3f;
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(day(1), activity.selectedDate);

        activity.rootView.findViewById(R.id.btn_confirm).performClick();
        assertEquals(day(1), activity.dateText.getText().toString());
        // Confirming clears both charts at once, before the new day's data arrives.
        assertNull(activity.leftChart.getData());

        idle();
        // Only yesterday's readings are drawn, at 9:00 and 9:01, so today's local reading is not
        // mixed in.
        assertEquals(Arrays.asList("0:6.0 1:6.0"), segments(activity.leftChart));
    }

    @Test
    public void failedHistoryRequests() throws InterruptedException {
        // An account is saved first so that logging out on a failed request can be observed.
        SessionUtil.saveAccount(context, new Account("user", "secret", "1", "token", "", "1"));
        TempCurveActivity_ activity = open(2, 1);

        // Code 20001 shows the server's message and keeps the session. Code 10002 shows its
        // message and logs out.
        activity.OnFetchDataFailed(4002, null, "{\"result_code\":20001,\"result_message\":\"busy\"}");
        assertToast("busy");
        assertTrue(UserManager.getInstance(context).isLoggedIn());

        activity.OnFetchDataFailed(4002, null, "{\"result_code\":10002,\"result_message\":\"signed out\"}");
        assertToast("signed out");
        assertFalse(UserManager.getInstance(context).isLoggedIn());

        // A body that does not parse falls back to the network_error string.
        activity.OnFetchDataFailed(4002, null, "not json");
        assertToast(context.getString(R.string.network_error));

        // A non-null throwable shows an alert dialog instead of a toast. Its OK button closes the
        // dialog and finishes the screen.
        activity.OnFetchDataFailed(4002, new RuntimeException(), "{}");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.dialog_ok).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnreadableHistoryPageEndsTheLoadingWithTheLocalReadings() {
        record(at(0, 8, 0, 0), 5, -10);
        TempCurveActivity_ activity = open(2, 1);
        // the day is asked for again through the picker, and its first page is unreadable
        activity.dateText.performClick();
        // Confirming the date that is already selected still starts a load and shows the loading
        // dialog.
        activity.rootView.findViewById(R.id.btn_confirm).performClick();
        assertTrue(activity.loadingDialog.isShowing());

        // An unparsable page ends the loading and draws only the local 8:00 reading.
        activity.OnFetchDataSuccess(4002, 0, "not json");
        assertFalse(activity.loadingDialog.isShowing());
        assertEquals(Arrays.asList("0:5.0"), segments(activity.leftChart));
    }

    @Test
    public void backClosesTheScreen() {
        TempCurveActivity_ activity = open(2, 1);

        activity.leftButton.performClick();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void chartsSplitAtGapsOverFifteenMinutesKeepOneReadingAMinuteAndDropIncompleteOnes() {
        TempCurveActivity_ activity = open(2, 1);

        // The 8:00:50 reading shares minute 0 with 8:00:10 and is dropped, keeping the first one.
        // The 8:01 reading lacks tc and the 8:02 reading lacks tf, so both are dropped. 8:15:30
        // lands at x 15 and 8:31 at x 31.
        activity.OnFetchDataSuccess(4002, 0, "{\"data01\":["
                + "{\"timestamp\":\"" + at(0, 8, 0, 10) + "\",\"tc\":\"5\",\"tf\":\"41\"},"
                + "{\"timestamp\":\"" + at(0, 8, 0, 50) + "\",\"tc\":\"9\",\"tf\":\"48\"},"
                + "{\"timestamp\":\"" + at(0, 8, 1, 0) + "\",\"tf\":\"42\"},"
                + "{\"timestamp\":\"" + at(0, 8, 2, 0) + "\",\"tc\":\"6\"},"
                + "{\"timestamp\":\"" + at(0, 8, 15, 30) + "\",\"tc\":\"6\",\"tf\":\"43\"},"
                + "{\"timestamp\":\"" + at(0, 8, 31, 0) + "\",\"tc\":\"7\",\"tf\":\"45\"}]}");
        idle();

        // Gaps are measured in minute slots. From 0 to 15 is exactly 15, so the curve stays
        // joined. From 15 to 31 is 16, which starts a new segment.
        assertEquals(Arrays.asList("0:5.0 15:6.0", "31:7.0"), segments(activity.leftChart));
        // 32 x values cover slots 0 to 31.
        assertEquals(32, activity.leftChart.getData().getXValCount());
    }
}
