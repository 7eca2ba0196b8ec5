/*
 * Edits the device's two timers. initDevice requests the stored timer; the "s901" field of the
 * 2404 reply is parsed into a SocketTimer, and applyTimer fills timerOne and timerTwo, ordering
 * the slots by sensor type. The OK button collects both views into a new SocketTimer and sends it
 * as command 901; a successful control closes the screen and a failure shows a toast. Cancel
 * closes without saving.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

import com.talvefen.indelb.freezer.bean.SocketTimer;
import com.talvefen.indelb.freezer.status.CommandCode;
import com.talvefen.indelb.freezer.ui.widget.TimerView;
import com.talvefen.indelb.general.R;
import com.talvefen.sdk.util.ErrorParser;
import com.talvefen.sdk.util.LogUtil;

import org.json.JSONObject;

public class DingshiActivity extends BaseControlActivity {

    TimerView timerOne;

    TimerView timerTwo;

    @Override
    void initDevice() {
        super.initDevice();
        setHeaderTitle(R.string.item_dingshi);
        // Loading is shown while the timer is fetched; both fetch callbacks dismiss it.
        timerApi.getTimer(socketDevice.getId(), CommandCode.format(901), "1");
        showLoading(getString(R.string.item_dingshi));
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.dingshiCancel:
                finish();
                break;

            case R.id.dingshiOK:
                saveTimer();
                break;

        }
    }

    /**
     * Both slots use sensor id "01". The timer is built in full before the check, and equal
     * getTime values from the two views stop the save with a toast, sending nothing.
     */
    void saveTimer() {
        SocketTimer timer = new SocketTimer();
        timer.setOn01(timerOne.isOn() ? "1" : "0");
        timer.setSensor01Type(timerOne.getSensorType());
        timer.setSensorId01("01");
        timer.setTime01(timerOne.getTime());
        timer.setWeek01(timerOne.getWeek());

        timer.setOn02(timerTwo.isOn() ? "1" : "0");
        timer.setSensor02Type(timerTwo.getSensorType());
        timer.setSensorId02("01");
        timer.setTime02(timerTwo.getTime());
        timer.setWeek02(timerTwo.getWeek());

        if (timerOne.getTime().equals(timerTwo.getTime())) {
            showToast(R.string.dingshi_time_same);
            return;
        }
        // The SocketTimer's toString is the command payload; onControlSuccess then closes the
        // screen.
        deviceControl.sendCommand(901, socketDevice.getId(), timer.toString());
    }

    void applyTimer(SocketTimer timer) {
        try {
            // Slot 1 goes to timerOne only when its sensor type is "1"; otherwise the slots swap,
            // so sensor01Type "0" puts slot 2 in timerOne and slot 1 in timerTwo. An exception
            // part way through leaves the views partly updated.
            if (timer.getSensor01Type().equals("1")) {
                timerOne.setOn(timer.getOn01().equals("1"));
                timerOne.setTime(timer.getTime01());
                timerOne.setWeek(timer.getWeek01Boolean());

                timerTwo.setOn(timer.getOn02().equals("1"));
                timerTwo.setTime(timer.getTime02());
                timerTwo.setWeek(timer.getWeek02Boolean());
            } else {
                timerOne.setOn(timer.getOn02().equals("1"));
                timerOne.setTime(timer.getTime02());
                timerOne.setWeek(timer.getWeek02Boolean());

                timerTwo.setOn(timer.getOn01().equals("1"));
                timerTwo.setTime(timer.getTime01());
                timerTwo.setWeek(timer.getWeek01Boolean());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnFetchDataSuccess(int requestType, int errorCode, String result) {
        // Loading is dismissed for every request type, handled or not.
        dismissLoading();
        switch (requestType) {
            case 2404:
                LogUtil.d("====" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    // The timer text is read from the "s901" field; a null parse result leaves the
                    // views untouched, and any parse error is printed.
                    SocketTimer timer = SocketTimer.parse(object.getString("s901"));
                    if (timer != null) {
                        applyTimer(timer);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void OnFetchDataFailed(int requestType, Throwable error, String result) {
        dismissLoading();
        switch (requestType) {
            case 2404:
                showToast(ErrorParser.getMessage(result));
                break;
        }
    }

    @Override
    public void onControlSuccess(int optionCode, int protocol, String data) {
        // Any successful control closes the screen; optionCode is not checked.
        finish();
    }

    @Override
    public void onControlFailed(int optionCode, int protocol, String data) {
        showToast(R.string.control_fail);
    }
}
