/*
 * Settings screen for a connected freezer: it mirrors the device's last reported status on seek
 * bars and labels, and turns user input into text commands. initDevice must run first: it creates
 * freezer and registers DeviceEventListener, which later stores parsed status and calls refreshUi,
 * and sets deviceType before calling updateMode. onSeekBarStop and onButtonClick, dispatched by
 * view id, build commands such as "/S03/1/005\n" and pass them to sendCommand. sendCommand
 * broadcasts at most once per second and only while deviceStatus is nonzero. Some changes first
 * ask for confirmation through showAlertDialog, whose buttons run the small listener classes in
 * this package.
 */
package com.talvefen.indelb.freezer.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talvefen.indelb.freezer.bean.DeviceFreezer;
import com.talvefen.indelb.freezer.ui.activity.IndexActivity;
import com.talvefen.indelb.freezer.util.DeviceType;
import com.talvefen.indelb.freezer.util.ToastUtil;
import com.talvefen.indelb.general.R;
import com.talvefen.sdk.util.LogUtil;

import java.math.BigDecimal;
import java.util.Locale;

public class FreezerSettingsFragment extends Fragment {

    SeekBar modeSeekBar;
    TextView lowLabel;
    TextView highLabel;
    SeekBar unitSeekBar;
    TextView unitCelsiusLabel;
    TextView unitFahrenheitLabel;
    TextView gearLowLabel;
    TextView gearMidLabel;
    TextView gearHighLabel;
    SeekBar tempSeekBar;
    TextView minTempLabel;
    TextView maxTempLabel;
    SeekBar heatingSwitchBar;
    TextView reduceButton;
    TextView addButton;
    SeekBar gearSeekBar;
    TextView titleText;
    TextView tempValueLabel;
    TextView coolingLabel;
    TextView heatingLabel;
    View sideTabs;
    RadioButton leftRadio;

    /**
     * Panels toggled by device type. In updateMode, dual-temp types swap unitPanel for
     * heatingSwitchPanel. In refreshUi, tempPanel and heatingTempPanel swap according to tempUnit.
     */
    View unitPanel;
    View heatingSwitchPanel;
    View tempPanel;
    View heatingTempPanel;

    SeekBar heatingTempSeekBar;
    TextView heatingValueLabel;
    LinearLayout modeLayout;

    private IndexActivity activity;

    /**
     * Side that temperature edits target and that refreshUi displays; sendTemp picks S03 for left
     * and S05 for right from it. Auto mode forces it to true.
     */
    boolean leftSide = true;
    boolean autoMode = false;
    /**
     * Set by DeviceEventListener before updateMode. hasDualTemp switches on it, and a switch on a
     * null enum throws NullPointerException, so it must be set before updateMode or refreshUi
     * runs.
     */
    DeviceType deviceType;
    DeviceFreezer freezer;//The current status for freezer

    /**
     * With the defaults the bar runs 0..28, so progress 0 is -18℃ and 28 is 10℃. refreshUi resets
     * both fields per device type.
     */
    int tempMin = 18;                         //seek bar offset, the lowest temperature is -tempMin
    int tempMax = 28;                         //seek bar max, the highest temperature is tempMax - tempMin

    /**
     * Heating bar mapping: ℃ = progress - heatingOffset, so progress 0 is 25℃ and progress 30 is
     * 55℃, the range the heating buttons allow.
     */
    int heatingOffset = -25;

    /**
     * mode reported when the device connects, 1 means auto mode
     */
    int currentMode;
    /**
     * battery gear  low：1  middle：2  high：other
     */
    int batteryGear;

    /**
     * Must run before any status callback or command, because sendCommand and refreshUi read
     * freezer. The cast requires the host activity to be an IndexActivity; otherwise it throws
     * ClassCastException.
     */
    void initDevice() {
        freezer = new DeviceFreezer(getActivity());
        activity = (IndexActivity) getActivity();
        activity.setStatusListener(new DeviceEventListener(this));
    }

    /**
     * update the mode depending on type, when the device connected
     *
     * @param type: device type
     * @param mode: 1 for Auto
     */
    void updateMode(String type, int mode) {
        // T20 uses the mode bar as an off/on quick-cooling switch for the left room; other types
        // label its ends eco and max.
        if (deviceType == DeviceType.T20) {
            titleText.setText(R.string.left_room_quick_cooling);
            lowLabel.setText(R.string.switch_off);
            highLabel.setText(R.string.switch_on);
        } else {
            if (titleText != null) {
                titleText.setText(R.string.mode_select);
            }
            lowLabel.setText(deviceType == DeviceType.YCD20D2 ? R.string.eco_20d2 : R.string.eco);
            highLabel.setText(deviceType == DeviceType.YCD20D2 ? R.string.max_20d2 : R.string.max);
        }
        // currentMode keeps the raw value; only 1 counts as auto.
        currentMode = mode;
        autoMode = (mode == 1);
        // Auto mode hides the side tabs and pins editing to the left side. In manual mode the side
        // follows whichever radio is checked.
        sideTabs.setVisibility(autoMode ? View.GONE : View.VISIBLE);
        if (autoMode) {
            leftRadio.setChecked(true);
            leftSide = true;
        } else {
            leftSide = leftRadio.isChecked();
        }
        // Dual-temp types replace the ℃/℉ selector with the cooling/heating switch.
        if (hasDualTemp()) {
            unitPanel.setVisibility(View.GONE);
            heatingSwitchPanel.setVisibility(View.VISIBLE);
        } else {
            unitPanel.setVisibility(View.VISIBLE);
            heatingSwitchPanel.setVisibility(View.GONE);
        }
    }

    /**
     * @return true for the device types that use the second settings panel
     */
    private boolean hasDualTemp() {
        // Any type not listed here, including T20 and T28, uses a single panel.
        switch (deviceType) {
            case T12R:
            case T20R:
            case YCD12RH:
            case YCD20D2:
                return true;
        }
        return false;
    }

    /**
     * to check the device is a T20 in the mode without Auto
     */
    private boolean isManualT20() {
        if (deviceType == DeviceType.T20) {
            return !autoMode;
        }
        return false;
    }

    /**
     * @return true on a manual T20 when the left temperature is higher than the right one
     */
    private boolean isOutOfRange(int leftTemp, int rightTemp) {
        // Example: a manual T20 with left 5 and right 3 gives true, so sendTemp rejects the edit.
        // The same values in auto mode or on another type give false.
        return isManualT20() && leftTemp > rightTemp;
    }

    /**
     * call back, deal with heating temperature when the slide happens
     */
    void showHeatingTemp(SeekBar seekBar, int progress, boolean fromUser) {
        // Example: progress 10 gives 10 - (-25) = 35℃. This label is always shown in ℃.
        heatingValueLabel.setText((progress - heatingOffset) + "℃");
    }

    /**
     * call back, shows the temperature when the slide happens
     */
    void showTempValue(SeekBar seekBar, int progress, boolean fromUser) {
        // tempUnit 2 shows ℉ rounded half up. With tempMin 18 and progress 10: -8℃, then -8 × 1.8
        // + 32 = 17.6, shown as 18℉. Any other unit shows ℃.
        if (freezer.tempUnit == 2) {
            tempValueLabel.setText(new BigDecimal((progress - tempMin) * 1.8 + 32).setScale(0, BigDecimal.ROUND_HALF_UP) + "℉");
        } else {
            tempValueLabel.setText((progress - tempMin) + "℃");
        }
    }

    /**
     * Call back. Highlights the Left or Right side chosen on the switch
     */
    void updateSideSelection(SeekBar seekBar, int progress, boolean fromUser) {
        // The max is halved with integer division: with max 100, progress 49 selects the cooling
        // label and 50 selects heating, which also marks the bar itself as selected.
        boolean isLeft = progress < seekBar.getMax() / 2;
        coolingLabel.setSelected(isLeft);
        heatingLabel.setSelected(!isLeft);
        seekBar.setSelected(!isLeft);
    }

    /**
     * to deal with the confirmation of lots of functions, such as the gear, heat, modeSwitch, Temperature...
     */
    void onSeekBarStop(SeekBar seekBar) {
        switch (seekBar.getId()) {
            case R.id.temp_seekBar: {
                // Bar progress minus tempMin is the signed ℃ setpoint; progress 10 with tempMin 18
                // sends -8. sendTemp may refuse and move the bar back.
                sendTemp(tempSeekBar.getProgress() - tempMin);
                break;
            }
            case R.id.heating_temp_seekBar: {
                // Converts heating bar progress back to ℃, e.g. 15 becomes 40.
                sendHeatingTemp(seekBar.getProgress() - heatingOffset);
                break;
            }
            case R.id.heating_switch_sb: {
                // The bar snaps to its nearer end: below the midpoint means unit 1 (cooling),
                // otherwise unit 2 (heating). Nothing is sent when the unit already matches. Otherwise the
                // change waits for confirmation in a dialog, and cancel moves the bar as the
                // revert listener decides.
                boolean toCooling = (seekBar.getProgress() < seekBar.getMax() / 2);
                seekBar.setProgress(toCooling ? 0 : seekBar.getMax());
                int newUnit = toCooling ? 1 : 2;
                if (newUnit == freezer.tempUnit) {
                    break;
                }
                showAlertDialog(R.string.check_stuff_before_switch, new ModeSwitchClickListener(this, newUnit), new SeekBarRevertClickListener(this, seekBar, toCooling));
                break;
            }
            case R.id.unit_type_selector: {
                // The unit bar snaps around 50 to 0 (℃, S07 value 1) or 100 (℉, value 2), with the
                // chosen label red. No confirmation is asked, and the labels change whether or not
                // sendCommand sends.
                if (unitSeekBar.getProgress() < 50) {
                    unitSeekBar.setProgress(0);
                    unitCelsiusLabel.setTextColor(getResources().getColor(R.color.red));
                    unitFahrenheitLabel.setTextColor(getResources().getColor(R.color.dark_gray));
                    sendCommand("/S07/1/001\n");
                } else {
                    unitSeekBar.setProgress(100);
                    unitCelsiusLabel.setTextColor(getResources().getColor(R.color.dark_gray));
                    unitFahrenheitLabel.setTextColor(getResources().getColor(R.color.red));
                    sendCommand("/S07/1/002\n");
                }
                break;
            }
            case R.id.gear_selector: {
                int progress = gearSeekBar.getProgress();
                LogUtil.log("FragmentSetting  gear_selector.getProgress()   b" + gearSeekBar.getProgress());
                // Gear bar zones: below 25 is low, below 75 is mid (snaps to 50, S04 value 2), and
                // the rest is high (snaps to 100, value 3). With deviceStatus 0, a low pick shows
                // low, shows a toast and sends nothing.
                if (progress < 25) {
                    if (freezer.deviceStatus == 0) {
                        gearSeekBar.setProgress(0);
                        gearLowLabel.setTextColor(getResources().getColor(R.color.red));
                        gearMidLabel.setTextColor(getResources().getColor(R.color.dark_gray));
                        gearHighLabel.setTextColor(getResources().getColor(R.color.dark_gray));
                        ToastUtil.showText(getActivity(), getString(R.string.please_turn_on_device));
                    } else {
                        // Confirm runs GearLowClickListener to send low. Cancel runs
                        // GearRestoreClickListener to put the bar back at batteryGear.
                        showAlertDialog(R.string.text_ts, new GearLowClickListener(this), new GearRestoreClickListener(this));
                    }
                } else if (progress < 75) {
                    gearSeekBar.setProgress(50);
                    gearLowLabel.setTextColor(getResources().getColor(R.color.dark_gray));
                    gearMidLabel.setTextColor(getResources().getColor(R.color.red));
                    gearHighLabel.setTextColor(getResources().getColor(R.color.dark_gray));
                    sendCommand("/S04/1/002\n");
                } else {
                    gearSeekBar.setProgress(100);
                    gearLowLabel.setTextColor(getResources().getColor(R.color.dark_gray));
                    gearMidLabel.setTextColor(getResources().getColor(R.color.dark_gray));
                    gearHighLabel.setTextColor(getResources().getColor(R.color.red));
                    sendCommand("/S04/1/003\n");
                }
                break;
            }
            case R.id.mode_selector: {
                // Mode bar halves: below 50 snaps to 0 and sends value 1; otherwise it snaps to
                // 100 and sends value 2. T20 uses command S08, other types S06.
                if (modeSeekBar.getProgress() < 50) {
                    modeSeekBar.setProgress(0);
                    lowLabel.setTextColor(getResources().getColor(R.color.red));
                    highLabel.setTextColor(getResources().getColor(R.color.dark_gray));
                    if (deviceType == DeviceType.T20) {
                        sendCommand("/S08/1/001\n");
                    } else {
                        sendCommand("/S06/1/001\n");
                    }
                } else {
                    modeSeekBar.setProgress(100);
                    lowLabel.setTextColor(getResources().getColor(R.color.dark_gray));
                    highLabel.setTextColor(getResources().getColor(R.color.red));
                    if (deviceType == DeviceType.T20) {
                        sendCommand("/S08/1/002\n");
                    } else {
                        sendCommand("/S06/1/002\n");
                    }
                }
                break;
            }
        }
    }

    /**
     * button action on the page, such as left and right choice, heat++/--, temperature++/--
     */
    void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                // Changing side re-renders, so the bar and label show that side's stored setpoint.
                leftSide = true;
                refreshUi();
                break;
            case R.id.right_btn:
                leftSide = false;
                refreshUi();
                break;
            case R.id.add_btn:
            case R.id.reduce_btn: {
                // Steps the main setpoint by 1℃ within -tempMin..tempMax-tempMin. Example: tempMin
                // 18 and progress 20 give 2; add makes 3, which lies in -18..10, so it is sent and
                // the bar moves to 21. If sendTemp returns a different value, it has already reset
                // the bar itself.
                int tempDiff = tempSeekBar.getProgress() - tempMin;
                tempDiff += (view.getId() == R.id.reduce_btn ? -1 : 1);
                if (tempDiff >= -tempMin && tempDiff <= tempMax - tempMin) {
                    if (sendTemp(tempDiff) == tempDiff) {
                        tempSeekBar.setProgress(tempDiff + tempMin);
                    }
                }
                break;
            }
            case R.id.heating_reduce_btn:
            case R.id.heating_add_btn: {
                int tempDiff = heatingTempSeekBar.getProgress() - heatingOffset;
                tempDiff += (view.getId() == R.id.heating_reduce_btn ? -1 : 1);
                // The heating setpoint steps by 1℃ within 25..55, and the bar moves before the
                // command. Example: progress 15 (40℃) plus one becomes 16 and sends
                // "/S03/1/041\n".
                if (tempDiff >= 25 && tempDiff <= 55) {
                    heatingTempSeekBar.setProgress(heatingOffset + tempDiff);
                    sendHeatingTemp(tempDiff);
                }
                break;
            }
        }
    }

    private void sendHeatingTemp(int temp) {
        // The heating setpoint uses the same S03 code as the left cooling setpoint, formatted with
        // %03d, so 40 becomes "/S03/1/040\n".
        sendCommand(String.format("/S03/1/%03d\n", temp));
    }

    /**
     * Returns the setpoint the bar should show: newTemp when a command is built, otherwise the
     * stored setpoint for the current side, after a toast and a bar reset. T28 types check the
     * side against deviceStatus; other types apply the ordering rule, which only a manual T20
     * enforces.
     */
    private int sendTemp(int newTemp) {
        int temp;
        String deCmd;
        if (deviceType == DeviceType.T28 || deviceType == DeviceType.T28B) {
            // status 1 accepts only the left side, 2 only the right side, 3 both sides
            int status = freezer.deviceStatus;
            boolean sideOff;
            if (status == 1) {
                sideOff = !leftSide;
            } else if (status == 2) {
                sideOff = leftSide;
            } else {
                // Any status other than 1, 2 or 3, including 0, treats both sides as off.
                sideOff = status != 3;
            }
            if (sideOff) {
                ToastUtil.showResToast(getActivity(), R.string.please_turn_on_device);
                temp = Integer.parseInt(leftSide ? freezer.tempLeftSet : freezer.tempRightSet);
                tempSeekBar.setProgress(tempMin + temp);
                return temp;
            } else {
                // Left uses S03 and right S05. %03d counts the sign in its width, so -5 becomes
                // "-05" and 7 becomes "007".
                deCmd = String.format("/S%02d/1/%03d\n", leftSide ? 3 : 5, newTemp);
            }
        } else {
            if (leftSide) {//left
                // Compares the new left value with the stored right setpoint; a rejected edit
                // restores the stored left value.
                if (isOutOfRange(newTemp, Integer.parseInt(freezer.tempRightSet))) {
                    temp = Integer.parseInt(freezer.tempLeftSet);
                    ToastUtil.showResToast(getActivity(), R.string.left_temp_can_not_higher_than_right);
                    tempSeekBar.setProgress(tempMin + temp);
                    return temp;
                } else {
                    deCmd = String.format("/S03/1/%03d\n", newTemp);
                }
            } else {//right
                if (isOutOfRange(Integer.parseInt(freezer.tempLeftSet), newTemp)) {
                    temp = Integer.parseInt(freezer.tempRightSet);
                    ToastUtil.showResToast(getActivity(), R.string.right_temp_can_not_lower_than_left);
                    tempSeekBar.setProgress(tempMin + temp);
                    return temp;
                } else {
                    deCmd = String.format("/S05/1/%03d\n", newTemp);
                }
            }
        }
        sendCommand(deCmd);
        return newTemp;
    }

    /**
     * The dialog is not cancelable, so only its two buttons close it. The custom layout is put on
     * the window after show(). Each button runs its listener, which may be null, and then
     * dismisses. Returns the shown dialog.
     */
    public AlertDialog showAlertDialog(int msg, final View.OnClickListener okListener, final View.OnClickListener noListener) {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.alert_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setContentView(view);

        TextView message = view.findViewById(R.id.dialog_msg);
        message.setText(msg);

        view.findViewById(R.id.dialog_ok).setOnClickListener(new DialogOkClickListener(this, okListener, dialog));
        view.findViewById(R.id.dialog_no).setOnClickListener(new DialogNoClickListener(this, noListener, dialog));
        return dialog;
    }

    /**
     * Rebuilds every control from freezer and deviceType. A NumberFormatException from parsing a
     * setpoint string is printed and skips all later steps, leaving those controls as they were.
     */
    void refreshUi() {
        try {

            boolean twoSideSetting = hasDualTemp();

            // These four types span -20..20℃ (bar 0..40); all others span -18..10℃ (bar 0..28).
            // sendTemp, showTempValue and the +/- buttons read these fields, so they follow the
            // last refresh.
            if (deviceType == DeviceType.MCD95K || deviceType == DeviceType.MCD65K || deviceType == DeviceType.FCD55 || deviceType == DeviceType.MCD15S) {
                tempMin = 20;
                tempMax = 40;
            } else {
                tempMin = 18;
                tempMax = 28;
            }
            tempSeekBar.setMax(tempMax);

            int temp = Integer.parseInt(leftSide ? freezer.tempLeftSet : freezer.tempRightSet);
            // A dual-temp device in heating (unit 2) puts the value on the heating bar in ℃. Otherwise
            // the main bar shows it.
            if (freezer.tempUnit == 2 && twoSideSetting) {
                heatingTempSeekBar.setProgress(heatingOffset + temp);
                heatingValueLabel.setText(temp + "℃");
            } else if (freezer.tempUnit != 2) {
                tempSeekBar.setProgress(tempMin + temp);
                tempValueLabel.setText(temp + "℃");
            } else {
                tempSeekBar.setProgress(tempMin + temp);
                // The ℉ readout rounds half up, e.g. 5℃ gives 41℉.
                tempValueLabel.setText(new BigDecimal(1.8 * temp + 32).setScale(0, BigDecimal.ROUND_HALF_UP) + "℉");
            }

            // Dual-temp types show either the heating panel (unit 2, switch at max, mode bar
            // hidden) or the cooling panel (switch at 0). YCD12RH never shows the mode bar.
            if (twoSideSetting) {
                if (freezer.tempUnit == 2) {
                    modeLayout.setVisibility(View.GONE);
                    tempPanel.setVisibility(View.GONE);
                    heatingTempPanel.setVisibility(View.VISIBLE);
                    heatingSwitchBar.setProgress(heatingSwitchBar.getMax());
                } else {
                    if (deviceType == DeviceType.YCD12RH) {
                        modeLayout.setVisibility(View.GONE);
                    } else {
                        modeLayout.setVisibility(View.VISIBLE);
                    }
                    tempPanel.setVisibility(View.VISIBLE);
                    heatingTempPanel.setVisibility(View.GONE);
                    heatingSwitchBar.setProgress(0);
                }
            } else if (deviceType == DeviceType.T20) {
                if (autoMode) {
                    modeLayout.setVisibility(View.GONE);
                } else {
                    // A manual T20 shows the quick-cooling bar only on the left side.
                    modeLayout.setVisibility(leftSide ? View.VISIBLE : View.GONE);
                }
            } else if (deviceType == DeviceType.T28 || deviceType == DeviceType.T28B) {
                modeLayout.setVisibility(View.GONE);
            } else if (deviceType == DeviceType.YCD12H) {
                modeLayout.setVisibility(View.GONE);
            } else if (deviceType == DeviceType.YCD12RH) {
                modeLayout.setVisibility(View.GONE);
            } else if (deviceType == DeviceType.MCD15S) {
                modeLayout.setVisibility(View.GONE);
            } else {
                modeLayout.setVisibility(View.VISIBLE);
            }

            // compressor_speed 1 selects the low end; any other value selects the high end.
            if (freezer.compressor_speed == 1) {
                modeSeekBar.setProgress(0);
                lowLabel.setTextColor(getResources().getColor(R.color.red));
                highLabel.setTextColor(getResources().getColor(R.color.dark_gray));

            } else {
                modeSeekBar.setProgress(100);
                lowLabel.setTextColor(getResources().getColor(R.color.dark_gray));
                highLabel.setTextColor(getResources().getColor(R.color.red));
            }


            // tempUnit 1 labels the range in ℃; any other value labels it in ℉, rounded half up.
            // Example: -20..20℃ gives -4℉ and 68℉; for -18..10℃ the upper label is 50℉.
            if (freezer.tempUnit == 1) {
                minTempLabel.setText(String.format(Locale.getDefault(), "%d℃", -tempMin));
                maxTempLabel.setText(String.format(Locale.getDefault(), "%d℃", tempMax - tempMin));
                unitSeekBar.setProgress(0);
                unitCelsiusLabel.setTextColor(getResources().getColor(R.color.red));
                unitFahrenheitLabel.setTextColor(getResources().getColor(R.color.dark_gray));

            } else {
                minTempLabel.setText(String.format(Locale.getDefault(), "%s℉", new BigDecimal(-tempMin * 1.8 + 32).setScale(0, BigDecimal.ROUND_HALF_UP).toString()));
                maxTempLabel.setText(String.format(Locale.getDefault(), "%s℉", new BigDecimal((tempMax - tempMin) * 1.8 + 32).setScale(0, BigDecimal.ROUND_HALF_UP).toString()));
                unitSeekBar.setProgress(100);
                unitCelsiusLabel.setTextColor(getResources().getColor(R.color.dark_gray));
                unitFahrenheitLabel.setTextColor(getResources().getColor(R.color.red));
            }

            // Cached so GearRestoreClickListener can put the bar back after a cancelled low-gear
            // change: 1 is low at 0, 2 is mid at 50, and anything else is high at 100.
            batteryGear = freezer.battery_gear;
            if (freezer.battery_gear == 1) {
                gearSeekBar.setProgress(0);
                gearLowLabel.setTextColor(getResources().getColor(R.color.red));
                gearMidLabel.setTextColor(getResources().getColor(R.color.dark_gray));
                gearHighLabel.setTextColor(getResources().getColor(R.color.dark_gray));

            } else if (freezer.battery_gear == 2) {
                gearSeekBar.setProgress(50);
                gearLowLabel.setTextColor(getResources().getColor(R.color.dark_gray));
                gearMidLabel.setTextColor(getResources().getColor(R.color.red));
                gearHighLabel.setTextColor(getResources().getColor(R.color.dark_gray));

            } else {
                gearSeekBar.setProgress(100);
                gearLowLabel.setTextColor(getResources().getColor(R.color.dark_gray));
                gearMidLabel.setTextColor(getResources().getColor(R.color.dark_gray));
                gearHighLabel.setTextColor(getResources().getColor(R.color.red));
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Broadcasts the command to the device, at most once per second.
     */
    void sendCommand(String command) {

        // deviceStatus 0 means off: nothing is sent and the throttle is not touched.
        if (freezer.deviceStatus != 0) {
            if (canSendCommand()) {
                Intent i = new Intent();
                i.setAction("broadcast_action");
                i.putExtra("broadcast_data", command);
                // Needs the fragment attached, since getActivity() supplies the context for the
                // broadcast.
                getActivity().sendBroadcast(i);
            } else {
                ToastUtil.showResToast(getActivity(), R.string.app_click_wait);
            }

        } else {
            ToastUtil.showText(getActivity(), getString(R.string.please_turn_on_device));
        }
    }

    /**
     * Starts at 0, so the first command passes the throttle.
     */
    private long lastSendTime = 0;

    private boolean canSendCommand() {
        // Only an accepted send moves the timestamp. Example: a send at 1000 ms, then a try at
        // 1500 ms is refused (500 < 1000), and a try at 2000 ms passes.
        long interval = System.currentTimeMillis() - lastSendTime;
        boolean result = interval >= 1000L;
        if (result) {
            lastSendTime = System.currentTimeMillis();
        }
        return result;
    }

}
