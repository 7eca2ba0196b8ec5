/*
 * Shows a freezer's live status and sends control commands to it. initDevice creates a
 * DeviceFreezer and registers a DeviceControlListener with the hosting IndexActivity. That
 * listener calls applyDeviceType to switch the layout per model, stores each parsed status in
 * device, and calls refreshUi to redraw temperatures, mode, voltage and battery level. Power and
 * box-mode taps go through sendCommand, which broadcasts a /S01/1/NNN text command at most once
 * per second. The device, deviceType and lastCommandTime fields are the state these paths share.
 */
package com.talvefen.indelb.freezer.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talvefen.indelb.freezer.bean.DeviceFreezer;
import com.talvefen.indelb.freezer.ui.activity.IndexActivity;
import com.talvefen.indelb.freezer.ui.activity.TempCurveActivity_;
import com.talvefen.indelb.freezer.util.DeviceType;
import com.talvefen.indelb.freezer.util.ToastUtil;
import com.talvefen.indelb.general.R;

import java.util.Arrays;
import java.util.List;

public class DeviceControlFragment extends Fragment {


    /**
     * Set by DeviceControlListener from an id prefix and the MAC without colons, then passed to
     * the temperature curve screen.
     */
    String deviceKey;
    LinearLayout rightTempLayout;

    LinearLayout controlLayout;
    LinearLayout voltageLayout;

    LinearLayout tempCurveLayout;

    CheckBox powerCheckBox;
    TextView modeTv;

    LinearLayout leftTempLayout;
    TextView leftBoxSwitchTv;
    TextView rightBoxSwitchTv;
    TextView dualBoxSwitchTv;

    LinearLayout speedLayout;

    LinearLayout batteryLevelLayout;
    LinearLayout batteryVoltageLayout;
    TextView batteryPercentTv;
    TextView inputVoltageTv;
    TextView batteryVoltageTv;
    TextView leftLabelTv;

    TextView leftTempTv;
    TextView rightTempTv;
    TextView leftUnitTv;
    TextView rightUnitTv;
    TextView voltageTv;
    TextView rightLabelTv;

    View t28Layout;
    View normalLayout;

    /**
     * On T28 models refreshUi enables or disables these views as a group, depending on which box
     * is active; applyDeviceType re-enables them for other models.
     */
    List<View> leftControls;
    List<View> rightControls;

    /**
     * Voltages in volts, after dividing the device's raw values by ten.
     */
    float voltage = 0.0F;
    float batteryVoltage = 0.0F;
    DeviceFreezer device;
    boolean powerOn;
    /**
     * Epoch milliseconds of the last accepted command; the starting value of zero lets the first
     * command through.
     */
    private long lastCommandTime = 0;

    DeviceType deviceType;

    void initDevice() {
        // A DeviceFreezer exists before the first status arrives, so clicks and refreshUi have an
        // object to read. The cast requires the host activity to be an IndexActivity.
        device = new DeviceFreezer(getActivity());
        tempCurveLayout.setVisibility(View.GONE);
        ((IndexActivity) getActivity()).setDataListener(new DeviceControlListener(this));
    }

    void applyDeviceType(String type) {
        DeviceType dt = DeviceType.getType(type);
        // Returns early when the type has not changed, so repeated type reports do not redo the
        // layout work.
        if (deviceType == dt) return;

        deviceType = dt;

        int controlBg, gravity;
        // T20, YCD12H, YCD12RH and MCD15S get the alternate control background, a left-aligned
        // voltage row and a hidden speed row; every other type shows the speed row and aligns the
        // voltage right.
        switch (deviceType) {
            case T20:
            case YCD12H:
            case YCD12RH:
            case MCD15S:
                controlBg = R.drawable.app_index_control_bg_t2x;
                gravity = Gravity.LEFT;
                speedLayout.setVisibility(View.INVISIBLE);
                break;
            default:
                speedLayout.setVisibility(View.VISIBLE);
                controlBg = R.drawable.app_index_control_bg;
                gravity = Gravity.RIGHT;
                break;
        }

        // T28 and T28B replace the normal layout with the box switch layout, and also hide the
        // speed row the default branch made visible.
        if (deviceType == DeviceType.T28 || deviceType == DeviceType.T28B) {
            speedLayout.setVisibility(View.INVISIBLE);
            normalLayout.setVisibility(View.GONE);
            t28Layout.setVisibility(View.VISIBLE);
            if (deviceType == DeviceType.T28B) {
                leftBoxSwitchTv.setVisibility(View.GONE);
                rightBoxSwitchTv.setVisibility(View.GONE);
                dualBoxSwitchTv.setText("");
            } else {
                // Each switch icon is sized to a sixth of the screen width, so a 1080 px screen
                // gives 180 by 180 px. setBounds is needed because setCompoundDrawables draws with
                // the drawable's own bounds; index 1 is the top drawable.
                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                int screenWidth = dm.widthPixels;

                int iconWidth = screenWidth / 6;
                List<TextView> tvList = Arrays.asList(leftBoxSwitchTv, rightBoxSwitchTv, dualBoxSwitchTv);
                for (TextView textView : tvList) {
                    Drawable topDrawable = textView.getCompoundDrawables()[1];
                    topDrawable.setBounds(0, 0, iconWidth, iconWidth);
                    textView.setCompoundDrawables(null, topDrawable, null, null);
                }
            }
        } else {
            normalLayout.setVisibility(View.VISIBLE);
            t28Layout.setVisibility(View.GONE);

            // Other models re-enable every control, since an earlier T28 refresh may have disabled
            // some.
            for (View v : leftControls) {
                v.setEnabled(true);
            }
            for (View v : rightControls) {
                v.setEnabled(true);
            }
        }


        controlLayout.setBackground(getResources().getDrawable(controlBg));
        voltageLayout.setGravity(gravity);
    }

    void onPowerClick(View view) {
        CheckBox checkBox = (CheckBox) view;
        // By the time of the click the checkbox has already toggled, so checked sends 1 and
        // unchecked sends 0. It is then toggled back, even when the command is rejected, so it
        // shows the device state until refreshUi sets it from the next status.
        sendCommand(checkBox.isChecked() ? 1 : 0);
        checkBox.setChecked(!checkBox.isChecked());
    }

    void onCurveClick(View view) {
        if (device != null) {
            TempCurveActivity_
                    .builder(this)
                    .deviceKey(deviceKey)
                    .deviceRoomType(device.deviceRoomType)
                    .tempUnit(device.tempUnit)
                    .start();
        }
    }

    void onModeClick(View view) {
        // Status 1, 2 and 3 mean left, right and dual. Tapping the active mode sends 0, and any
        // other tap sends that mode's code. With status 3, a left tap sends 1; with status 1, a
        // left tap sends 0. An unmatched id also sends 0.
        if (device == null) return;
        int status = device.deviceStatus;
        int cmd = 0;
        int id = view.getId();
        if (id == R.id.dual_box_switch_tv) {
            cmd = status == 3 ? 0 : 3;
        } else if (id == R.id.left_box_switch_tv) {
            cmd = status == 1 ? 0 : 1;
        } else if (id == R.id.right_box_switch_tv) {
            cmd = status == 2 ? 0 : 2;
        }
        sendCommand(cmd);
    }

    void refreshUi() {
        // Any exception, such as a null device or a temperature string that Integer.parseInt
        // rejects, skips the rest of the refresh and is only printed.
        try {

            if (deviceType == DeviceType.T28 || deviceType == DeviceType.T28B) {
                // Left controls are live in modes 1 and 3, and right controls in modes 2 and 3.
                // Status 0 disables both sets, and only the switch matching the exact status is
                // shown as selected.
                boolean isLeftActive = device.deviceStatus == 1 || device.deviceStatus == 3;
                boolean isRightActive = device.deviceStatus == 2 || device.deviceStatus == 3;

                leftBoxSwitchTv.setSelected(device.deviceStatus == 1);
                rightBoxSwitchTv.setSelected(device.deviceStatus == 2);
                dualBoxSwitchTv.setSelected(device.deviceStatus == 3);

                rightTempLayout.setVisibility(View.VISIBLE);
                leftLabelTv.setVisibility(View.VISIBLE);

                for (View v : leftControls) {
                    v.setEnabled(isLeftActive);
                }
                for (View v : rightControls) {
                    v.setEnabled(isRightActive);
                }
            } else {
                // Non-T28 models treat status 1 as power on. Room type 1 hides the right
                // temperature and the left label.
                powerOn = device.deviceStatus == 1;
                powerCheckBox.setChecked(powerOn);
                rightTempLayout.setVisibility(device.deviceRoomType == 1 ? View.GONE : View.VISIBLE);
                leftLabelTv.setVisibility(device.deviceRoomType == 1 ? View.GONE : View.VISIBLE);
            }

            // These four models show only the left temperature, always in Celsius. Other models
            // show both sides, in ℉ when tempUnit is 2. Parsing then appending normalizes the
            // text, so "05" is shown as 5.
            if (deviceType == DeviceType.T12R || deviceType == DeviceType.T20R
                    || deviceType == DeviceType.YCD12RH || deviceType == DeviceType.YCD20D2) {
                leftTempTv.setText(Integer.parseInt(device.tempLeft) + "");
                leftUnitTv.setText("℃");
            } else {
                leftTempTv.setText(Integer.parseInt(device.tempLeft) + "");
                rightTempTv.setText(Integer.parseInt(device.tempRight) + "");
                leftUnitTv.setText(device.tempUnit == 2 ? "℉" : "℃");
                rightUnitTv.setText(device.tempUnit == 2 ? "℉" : "℃");
            }

            modeTv.setText(getModeStringRes(device));

            // The raw voltage is divided by ten, so 124 becomes 12.4 V.
            voltage = device.voltage / 10.0f;
            // With a built-in battery, the single voltage row is swapped for the battery level and
            // battery voltage rows.
            if(device.built_in_battery == 1){
                batteryVoltage = device.built_in_battery_voltage / 10.0f;
                voltageLayout.setVisibility(View.GONE);
                batteryLevelLayout.setVisibility(View.VISIBLE);
                batteryVoltageLayout.setVisibility(View.VISIBLE);

                // Battery voltage maps to a level in two bands, about 9–17 V and 19–25.8 V. Checks
                // run in order, so a shared edge takes the lower level: 10.0 V gives 25% and 24.0
                // V gives 75%. A value in no band, such as 18.0 V, leaves the previous text in
                // place.
                if (batteryVoltage <= 9 || (batteryVoltage >= 19 && batteryVoltage <= 21.3f)) {
                    batteryPercentTv.setText("0%");
                } else if ((batteryVoltage >= 9 && batteryVoltage <= 10) || (batteryVoltage >= 21.4f && batteryVoltage <= 22.4f)) {
                    batteryPercentTv.setText("25%");
                } else if ((batteryVoltage >= 10 && batteryVoltage <= 10.5) || (batteryVoltage >= 22.5f && batteryVoltage <= 23.5)) {
                    batteryPercentTv.setText("50%");
                } else if ((batteryVoltage >= 10.5f && batteryVoltage <= 11) || (batteryVoltage >= 23.6f && batteryVoltage <= 24.6f)) {
                    batteryPercentTv.setText("75%");
                } else if ((batteryVoltage >= 11 && batteryVoltage <= 12) || (batteryVoltage >= 24.7f && batteryVoltage <= 25.7f)) {
                    batteryPercentTv.setText("90%");
                } else if ((batteryVoltage >= 12 && batteryVoltage <= 17) || batteryVoltage >= 25.8f) {
                    batteryPercentTv.setText("100%");
                }
                inputVoltageTv.setText(voltage + "V");
                batteryVoltageTv.setText(batteryVoltage + "V");
            } else {
                voltageLayout.setVisibility(View.VISIBLE);
                batteryLevelLayout.setVisibility(View.GONE);
                batteryVoltageLayout.setVisibility(View.GONE);
                voltageTv.setText(voltage + "V");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int getModeStringRes(DeviceFreezer device) {
        // For T12R, T20R and YCD20D2, a tempUnit of 2 shows the heating label. Otherwise
        // compressor_speed 1 picks eco and any other value picks max, with YCD20D2 using its own
        // strings.
        switch (deviceType) {
            case T12R:
            case T20R:
            case YCD20D2:
                if (device.tempUnit == 2) return R.string.heating;
                break;
        }
        if (device.compressor_speed == 1) {
            return deviceType == DeviceType.YCD20D2 ? R.string.eco_20d2 : R.string.eco;
        } else {
            return deviceType == DeviceType.YCD20D2 ? R.string.max_20d2 : R.string.max;
        }
    }

    private void sendCommand(int command) {
        if (isCommandAllowed()) {
            Intent broadcastIntent = new Intent();
            broadcastIntent.setAction("broadcast_action");
            // The command is zero-padded to three digits, so 3 becomes /S01/1/003 followed by a
            // newline. It is sent as the broadcast_data extra of a broadcast_action intent.
            String commandStr = String.format("/S01/1/%03d\n", command);
            broadcastIntent.putExtra("broadcast_data", commandStr);
            getActivity().sendBroadcast(broadcastIntent);
        } else {
            // A command within a second of the last accepted one is dropped, and the user sees a
            // wait toast instead.
            ToastUtil.showResToast(getActivity(), R.string.app_click_wait);
        }
    }

    // Allows at most one command per second
    private boolean isCommandAllowed() {
        long timeNow = System.currentTimeMillis();
        // A rejected call leaves lastCommandTime unchanged, so the one-second window runs from the
        // last accepted command, not from the last tap.
        if ((timeNow - lastCommandTime) < 1000L) {
            return false;
        } else {
            lastCommandTime = System.currentTimeMillis();
            return true;
        }
    }
}
