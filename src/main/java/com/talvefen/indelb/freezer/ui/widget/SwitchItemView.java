/*
 * Extends Switch and acts as its own checked-change listener, passing each change to an optional
 * OnSwitchChangedListener together with the view itself.
 */
package com.talvefen.indelb.freezer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;

/**
 * A settings row: its text and a switch. The listener hears each change of the switch.
 */
public class SwitchItemView extends Switch implements CompoundButton.OnCheckedChangeListener {

    private OnSwitchChangedListener listener;

    public SwitchItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Another call to setOnCheckedChangeListener on this view would replace this listener and
        // stop the forwarding.
        setOnCheckedChangeListener(this);
    }

    public void setOnSwitchChangedListener(OnSwitchChangedListener listener) {
        this.listener = listener;
    }

    public void release() {
        // After release the switch still changes, but no listener is told.
        listener = null;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (listener != null) {
            listener.onSwitchChanged(this, isChecked);
        }
    }

    public interface OnSwitchChangedListener {
        void onSwitchChanged(SwitchItemView siv, boolean isOn);
    }
}
