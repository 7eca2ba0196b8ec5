/*
 * When the device is set up, reads the timer data for command 902, parses its s902 field into a
 * Daojishi and shows the type "01" entry. On OK it replaces that entry with one built from the
 * picker and checkbox and sends the whole list back as command 902. It finishes once the control
 * call succeeds.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.talvefen.indelb.freezer.bean.Daojishi;
import com.talvefen.indelb.freezer.status.CommandCode;
import com.talvefen.indelb.general.R;
import com.talvefen.sdk.util.ErrorParser;

import org.json.JSONObject;

/**
 * Countdown screen: shows the socket's countdown (command 902) and sends a new one for the
 * socket switch (type "01", minutes, "1" switches on at the end, "0" off), keeping the countdowns
 * of other types.
 */
public class DaojishiActivity extends BaseControlActivity {

    TextView currentText;

    NumberPicker minutesPicker;

    CheckBox switchOnBox;

    Daojishi daojishi = new Daojishi();

    @Override
    void initDevice() {
        super.initDevice();
        setHeaderTitle(R.string.item_daojishi);
        // The picker allows 1 to 1440 minutes, a whole day, so 0 cannot be chosen.
        minutesPicker.setMinValue(1);
        minutesPicker.setMaxValue(24 * 60);
        // CommandCode.format(902) gives "s902", the key the response is read under in
        // OnFetchDataSuccess.
        timerApi.getTimer(socketDevice.getId(), CommandCode.format(902), "1");
        // The dialog stays up until either fetch callback dismisses it.
        showLoading(getString(R.string.item_daojishi));
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.daojishiCancel:
                finish();
                break;

            case R.id.daojishiOK:
                saveDaojishi();
                break;
        }
    }

    void saveDaojishi() {
        Daojishi.DaojishiItem item = new Daojishi.DaojishiItem();
        item.type = "01";
        item.remainingTime = String.valueOf(minutesPicker.getValue());
        // With 30 picked and the box checked, the item is type "01", remainingTime "30", action
        // "1".
        item.action = switchOnBox.isChecked() ? "1" : "0";
        // Removing first keeps a single entry for this type, while entries of other types stay and
        // are sent unchanged.
        daojishi.items.removeAll(daojishi.getChakongDaojishi());
        daojishi.items.add(item);
        // The full list goes out, so the device receives the other countdowns along with the new
        // one.
        deviceControl.sendCommand(902, socketDevice.getId(), daojishi.toString());
    }

    void showDaojishi() {
        // Only the first entry of the type is shown; with none, the screen shows the empty text.
        if (daojishi.hasChakongDaojishi()) {
            Daojishi.DaojishiItem item = daojishi.getChakongDaojishi().get(0);
            currentText.setText(getString(R.string.daojishi_left, item.remainingTime,
                getString("1".equals(item.action) ? R.string.switch_on : R.string.switch_off)));
        } else {
            currentText.setText(R.string.daojishi_none);
        }
    }

    @Override
    public void OnFetchDataSuccess(int requestType, int errorCode, String result) {
        dismissLoading();
        // Other request types only dismiss the dialog.
        if (requestType == 2404) {
            try {
                // A missing key or bad JSON leaves the previous Daojishi (the empty one at first),
                // and showDaojishi still runs.
                daojishi = Daojishi.parse(new JSONObject(result).getString("s902"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            showDaojishi();
        }
    }

    @Override
    public void OnFetchDataFailed(int requestType, Throwable error, String result) {
        dismissLoading();
        if (requestType == 2404) {
            showToast(ErrorParser.getMessage(result));
        }
    }

    @Override
    public void onControlSuccess(int optionCode, int protocol, String data) {
        // Any successful control call closes the screen, whatever its option code.
        finish();
    }

    @Override
    public void onControlFailed(int optionCode, int protocol, String data) {
        showToast(R.string.control_fail);
    }
}
