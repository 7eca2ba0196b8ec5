/*
 * Wires IndexActivity into the Android lifecycle through the androidannotations runtime. onCreate
 * first swaps in its own view notifier, fetches the helper singletons, copies intent extras into
 * the device fields and requests a title-less window, all before the superclass runs. Setting the
 * layout fires that notifier, so onViewChanged finds the header and pager views, sets the aliases
 * IndexActivity reads and starts initHeader, initBaseViews and initDevice. IntentBuilder places
 * extras under the same keys that injectExtras_ reads back.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.lzy.ui.AlphaIndicator;
import com.talvefen.indelb.freezer.bean.SocketDevice;
import com.talvefen.indelb.freezer.database.TemperDataListManager;
import com.talvefen.indelb.freezer.ui.widget.NoScrollViewPager;
import com.talvefen.indelb.freezer.util.ContextHelper;
import com.talvefen.indelb.general.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds intent extras, singleton helpers and views for IndexActivity; initDevice runs from here once
 * the layout is set.
 */
public final class IndexActivity_ extends IndexActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Shared by IntentBuilder and injectExtras_; an intent built with other keys leaves the fields
     * unset.
     */
    public final static String EXTRA_SOCKET_DEVICE = "mSocketDevice";
    public final static String EXTRA_DEVICE_NAME = "mDeviceName";
    public final static String EXTRA_DEVICE_ADDRESS = "mDeviceAddress";
    public final static String EXTRA_DEVICE_TYPE = "mDeviceType";
    /**
     * Registered during init_ and fired from every setContentView overload.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier comes back right after super.onCreate, so only registrations made
        // in between land on this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate and setContentView. requestWindowFeature must come
        // before any content, and extras must be injected before initDevice reads deviceAddress.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, which binds views and then calls initHeader,
        // initBaseViews and initDevice in that order.
        setContentView(R.layout.activity_index);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The helpers are assigned before the extras and the two hooks run.
        contextHelper = ContextHelper.getInstance(this);
        database = TemperDataListManager.getInstance(this);
        injectExtras_();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        afterInject();
    }

    /**
     * Every overload notifies after the content is set, so each call reruns onViewChanged and with
     * it initDevice.
     */
    @Override
    public void setContentView(int layoutResID) {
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

    public static IntentBuilder intentFor(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder intentFor(Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view absent from the layout comes back null; only the two header buttons are
        // null-checked here.
        leftButton = (ImageButton) hasViews.internalFindViewById(R.id.left);
        rightText = (TextView) hasViews.internalFindViewById(R.id.right);
        headerTitle = (TextView) hasViews.internalFindViewById(R.id.header_title);
        headerTitle2 = (TextView) hasViews.internalFindViewById(R.id.header_title2);
        headerTitle3 = (TextView) hasViews.internalFindViewById(R.id.header_title3);
        pager = (NoScrollViewPager) hasViews.internalFindViewById(R.id.viewPager);
        alphaIndicator = (AlphaIndicator) hasViews.internalFindViewById(R.id.alphaIndicator);
        tabMenu = hasViews.internalFindViewById(R.id.tab_menu);

        // The buttons are optional here, but initDevice uses statusView without a check, so the
        // layout must contain R.id.right.
        if (leftButton != null) {
            leftButton.setOnClickListener(new IndexActivityBackClickListener(this));
        }
        if (rightText != null) {
            rightText.setOnClickListener(new IndexActivityConfirmClickListener(this));
        }

        // initDevice reads these aliases, so they must be assigned before it is called below.
        logoView = headerTitle;
        statusView = rightText;

        initHeader();
        initBaseViews();
        initDevice();
    }

    /**
     * Only keys present overwrite fields, so a missing key leaves that field as it was;
     * afterExtras runs even with no extras at all.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_SOCKET_DEVICE)) {
                socketDevice = (SocketDevice) extras_.getSerializable(EXTRA_SOCKET_DEVICE);
            }
            if (extras_.containsKey(EXTRA_DEVICE_NAME)) {
                deviceName = extras_.getString(EXTRA_DEVICE_NAME);
            }
            if (extras_.containsKey(EXTRA_DEVICE_ADDRESS)) {
                deviceAddress = extras_.getString(EXTRA_DEVICE_ADDRESS);
            }
            if (extras_.containsKey(EXTRA_DEVICE_TYPE)) {
                deviceType = extras_.getString(EXTRA_DEVICE_TYPE);
            }
        }

        afterExtras();
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent refreshes the fields, but initDevice does not run again.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder
            extends ActivityIntentBuilder<IndexActivity_.IntentBuilder> {

        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, IndexActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // The fragment's activity is the intent's context, so the fragment must be attached
            // when the builder is made.
            super(fragment.getActivity(), IndexActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment gets the result itself; otherwise an Activity context starts for result
            // with the stored options, and any other context starts plainly without a request
            // code.
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public IntentBuilder withSocketDevice(SocketDevice socketDevice) {
            return super.extra(EXTRA_SOCKET_DEVICE, socketDevice);
        }

        public IntentBuilder withDeviceName(String deviceName) {
            return super.extra(EXTRA_DEVICE_NAME, deviceName);
        }

        public IntentBuilder withDeviceAddress(String deviceAddress) {
            return super.extra(EXTRA_DEVICE_ADDRESS, deviceAddress);
        }

        public IntentBuilder withDeviceType(String deviceType) {
            return super.extra(EXTRA_DEVICE_TYPE, deviceType);
        }
    }
}
