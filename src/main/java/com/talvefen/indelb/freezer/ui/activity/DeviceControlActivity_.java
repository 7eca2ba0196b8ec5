/*
 * Subclass of DeviceControlActivity that injects extras, binds views, wires listeners and provides
 * the intent builder that starts it. onCreate runs init_ for the context helper, extras and a
 * title-less window, then sets the layout, which fires onViewChanged to look up the header, gauge,
 * power text and switch views, attach their listeners and run the init chain. setGaugePower is
 * overridden to apply the value later on the UI thread. ControlActivityIntentBuilder starts this
 * class from a context or fragment and carries a SocketDevice under SOCKET_DEVICE_KEY.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.talvefen.indelb.freezer.bean.SocketDevice;
import com.talvefen.indelb.freezer.ui.widget.PowerGaugeView;
import com.talvefen.indelb.freezer.util.ContextHelper;
import com.talvefen.indelb.general.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DeviceControlActivity_
    extends DeviceControlActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the view-change listener registered in init_ and fires it from each setContentView
     * form.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public final static String SOCKET_DEVICE_KEY = "mSocketDevice";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in for init_ and super.onCreate so the listener registered in
        // init_ lands on this instance's notifier; the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the content fires onViewChanged, which binds the views and runs initHeader,
        // initBaseViews and initDevice.
        setContentView(R.layout.activity_devicecontrol);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // contextHelper and socketDevice are set and the window feature requested before
        // super.onCreate and before any content.
        contextHelper = ContextHelper.getInstance(this);
        injectExtras();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        afterInject();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each setContentView form notifies, so views are bound whichever form is used.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static DeviceControlActivity_.ControlActivityIntentBuilder builder(Context context) {
        return new DeviceControlActivity_.ControlActivityIntentBuilder(context);
    }

    public static DeviceControlActivity_.ControlActivityIntentBuilder builderFromFragment(androidx.fragment.app.Fragment fragment) {
        return new DeviceControlActivity_.ControlActivityIntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        leftButton = ((ImageButton) hasViews.internalFindViewById(R.id.left));
        rightText = ((TextView) hasViews.internalFindViewById(R.id.right));
        headerTitle = ((TextView) hasViews.internalFindViewById(R.id.header_title));
        headerTitle2 = ((TextView) hasViews.internalFindViewById(R.id.header_title2));
        headerTitle3 = ((TextView) hasViews.internalFindViewById(R.id.header_title3));
        powerGauge = ((PowerGaugeView) hasViews.internalFindViewById(R.id.mPowerGaugeView));
        powerText = ((TextView) hasViews.internalFindViewById(R.id.mCurrentPower));
        switchCheckBox = ((CheckBox) hasViews.internalFindViewById(R.id.mCurrentSwitch));
        // A listener is attached only if its view exists in the layout.
        if (leftButton!= null) {
            leftButton.setOnClickListener(new DeviceControlBackClickListener(this));
        }
        if (rightText!= null) {
            rightText.setOnClickListener(new DeviceControlPopupClickListener(this));
        }
        if (switchCheckBox!= null) {
            // Click and touch listeners both go on the switch box; the touch one runs first and
            // shows the wait message while the box is unclickable.
            switchCheckBox.setOnClickListener(new DeviceControlSwitchClickListener(this));
            switchCheckBox.setOnTouchListener(new DeviceControlTouchListener(this));
        }
        // Header and base views are set up before initDevice, which uses rightText.
        initHeader();
        initBaseViews();
        // once for the base method and once for its override, both dispatch to the override
        initDevice();
        initDevice();
    }

    private void injectExtras() {
        Bundle extras = getIntent().getExtras();
        // socketDevice changes only when the key is present; afterExtras runs either way.
        if (extras != null && extras.containsKey(SOCKET_DEVICE_KEY)) {
            socketDevice = ((SocketDevice) extras.getSerializable(SOCKET_DEVICE_KEY));
        }
        afterExtras();
    }

    @Override
    public void setIntent(Intent newIntent) {
        // The stored intent is replaced first, so injectExtras reads the new extras.
        super.setIntent(newIntent);
        injectExtras();
    }

    // runs the gauge update on the UI thread after a one second delay
    @Override
    void setGaugePower(final int power) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                // Called through DeviceControlActivity_.super so the delayed task reaches the base
                // implementation and not this override again.
                DeviceControlActivity_.super.setGaugePower(power);
            }
        }, 1000L);
    }

    public static class ControlActivityIntentBuilder
        extends ActivityIntentBuilder<DeviceControlActivity_.ControlActivityIntentBuilder>
    {

        private androidx.fragment.app.Fragment fragment;

        public ControlActivityIntentBuilder(Context context) {
            super(context, DeviceControlActivity_.class);
        }

        public ControlActivityIntentBuilder(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), DeviceControlActivity_.class);
            // The fragment is kept so startForResult can start from it and deliver the result to
            // it.
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The fragment is checked first so the result returns to it.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                } else {
                    // On this path requestCode and lastOptions are not used.
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);

        }

        /**
         * mSocketDevice socket对象
         */
        public DeviceControlActivity_.ControlActivityIntentBuilder socketDevice(SocketDevice sd) {
            // Stored under SOCKET_DEVICE_KEY, the key injectExtras reads when the activity starts.
            return super.extra(SOCKET_DEVICE_KEY, sd);
        }

    }

}
