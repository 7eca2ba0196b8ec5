/*
 * TimerView_ inflates the layout and fills the widget fields, and every getter and setter here
 * needs that done first. The week flags live in one array: setWeek replaces it, the repeat buttons
 * overwrite it through onTimerCheckedChanged, and getWeek turns it into SocketTimer's string.
 */
package com.talvefen.indelb.freezer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TimePicker;

import com.talvefen.indelb.freezer.bean.SocketTimer;

import java.util.Arrays;
import java.util.Locale;

/**
 * One timer of the socket: on or off, a time "HH:mm" and the eight week flags of SocketTimer
 * (index 0 repeat, 1 to 7 Monday to Sunday), set through the repeat buttons. The view's tag in
 * the layout is its sensor type ("1" switches the socket on, "0" off).
 */
public class TimerView extends LinearLayout {

    /**
     * Week flags of the repeat buttons, in their order: once, every day, Monday to Friday,
     * Saturday and Sunday.
     */
    static final String[] REPEAT_WEEKS = {"00", "FF", "FC", "83"};

    CheckBox onBox;

    TimePicker timePicker;

    RadioGroup repeatGroup;

    /**
     * Starts as all false; setWeek and onTimerCheckedChanged replace the array rather than copying
     * into it.
     */
    boolean[] week = new boolean[8];

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isOn() {
        return onBox.isChecked();
    }

    public void setOn(boolean on) {
        onBox.setChecked(on);
    }

    public String getSensorType() {
        return String.valueOf(getTag());
    }

    public String getTime() {
        // Zero-padded, so 8 and 5 give "08:05".
        return String.format(Locale.US, "%02d:%02d", timePicker.getCurrentHour(), timePicker.getCurrentMinute());
    }

    public void setTime(String time) {
        // Needs an hour and a minute on either side of a colon: "7" alone throws
        // ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException.
        String[] hourMinute = time.split(":");
        timePicker.setCurrentHour(Integer.valueOf(hourMinute[0]));
        timePicker.setCurrentMinute(Integer.valueOf(hourMinute[1]));
    }

    public String getWeek() {
        return SocketTimer.getWeekString(week);
    }

    /**
     * Flags no repeat button stands for are kept as they are, with no button checked.
     */
    public void setWeek(boolean[] week) {
        // Flags whose string is "FF" give index 1, so the second child, every day, gets checked.
        int repeat = Arrays.asList(REPEAT_WEEKS).indexOf(SocketTimer.getWeekString(week));
        if (repeat < 0) {
            repeatGroup.clearCheck();
        } else {
            ((RadioButton) repeatGroup.getChildAt(repeat)).setChecked(true);
        }
        this.week = week;
    }

    void onTimerCheckedChanged(CompoundButton button) {
        if (button.isChecked()) {
            // Relies on the repeat buttons being the group's direct children in REPEAT_WEEKS
            // order, so the third child maps to "FC". A button that is being unchecked leaves week
            // as it is.
            week = SocketTimer.getWeekBoolean(REPEAT_WEEKS[repeatGroup.indexOfChild(button)]);
        }
    }
}
