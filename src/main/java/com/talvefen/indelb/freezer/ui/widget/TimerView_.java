/*
 * Builds TimerView's content in two phases. The constructor registers this view with its own
 * notifier; onFinishInflate then inflates view_timer once and notifies that notifier. The notifier
 * runs onViewChanged, which looks up the widgets and attaches one forwarding listener to each
 * repeat button. Until onFinishInflate has run, the fields TimerView uses are null.
 */
package com.talvefen.indelb.freezer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import com.talvefen.indelb.general.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of TimerView: inflates view_timer into it and binds its views and the
 * repeat buttons' listeners.
 */
public final class TimerView_ extends TimerView implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated a second time if onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TimerView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflating must come before the notify call, because onViewChanged finds the children
            // by id inside this view.
            inflate(getContext(), R.layout.view_timer, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static registry points at this view's notifier only for the registration and is then
        // restored, so the notifier that was current stays in effect for other views.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the field null, whereas a missing repeat button below is simply
        // skipped.
        this.onBox = hasViews.internalFindViewById(R.id.timerOn);
        this.timePicker = hasViews.internalFindViewById(R.id.timerTime);
        this.repeatGroup = hasViews.internalFindViewById(R.id.timerRepeat);
        CompoundButton view_timerOnce = hasViews.internalFindViewById(R.id.timerOnce);
        CompoundButton view_timerEveryday = hasViews.internalFindViewById(R.id.timerEveryday);
        CompoundButton view_timerWorkday = hasViews.internalFindViewById(R.id.timerWorkday);
        CompoundButton view_timerWeekend = hasViews.internalFindViewById(R.id.timerWeekend);
        if (view_timerOnce != null) {
            view_timerOnce.setOnCheckedChangeListener(new TimerOnceCheckListener(this));
        }
        if (view_timerEveryday != null) {
            view_timerEveryday.setOnCheckedChangeListener(new TimerEverydayCheckListener(this));
        }
        if (view_timerWorkday != null) {
            view_timerWorkday.setOnCheckedChangeListener(new TimerWorkdayCheckListener(this));
        }
        if (view_timerWeekend != null) {
            view_timerWeekend.setOnCheckedChangeListener(new TimerWeekendCheckListener(this));
        }
    }
}
