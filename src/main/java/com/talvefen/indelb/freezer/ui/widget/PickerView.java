/*
 * Shows a list of strings on a NumberPicker by mapping values 0 to size-1 onto the list, and turns
 * each value change back into a string through the same copy.
 */
package com.talvefen.indelb.freezer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of strings to pick one from; the listener hears each string the wheel stops on.
 */
public class PickerView extends NumberPicker {

    public interface PickerViewListener {
        void onDateSelected(String text);
    }

    private List<String> data = new ArrayList<>();

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<String> data) {
        // The list is copied, so later changes to the caller's list do not shift the mapping from
        // index to string.
        this.data = new ArrayList<>(data);
        // Clearing the labels before the range changes keeps the picker from pairing the new range
        // with the old, possibly shorter, label array.
        setDisplayedValues(null);
        setMinValue(0);
        // An empty list gives -1 here, which NumberPicker rejects, so the list needs at least one
        // entry.
        setMaxValue(data.size() - 1);
        setDisplayedValues(data.toArray(new String[0]));
    }

    public void setSelected(String text) {
        // indexOf matches by equals and returns the first hit; text not in the list leaves the
        // current value as it is.
        int index = data.indexOf(text);
        if (index >= 0) {
            setValue(index);
        }
    }

    public void setOnSelectListener(final PickerViewListener listener) {
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                listener.onDateSelected(data.get(newVal));
            }
        });
    }
}
