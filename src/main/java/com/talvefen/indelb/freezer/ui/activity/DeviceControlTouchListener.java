package com.talvefen.indelb.freezer.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class DeviceControlTouchListener implements View.OnTouchListener {
    final DeviceControlActivity_ activity;

    DeviceControlTouchListener(DeviceControlActivity_ activity) {
        this.activity = activity;
    }

    /**
     * Returns mCurrentSwitch's result unchanged. A true result consumes the event, so the view's
     * own click handling may not run.
     */
    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return this.activity.mCurrentSwitch(view, motionEvent);
    }
}
