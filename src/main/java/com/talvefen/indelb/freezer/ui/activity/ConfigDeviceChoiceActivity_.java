/*
 * Generated subclass for the screen that offers two configuration choices. Before super.onCreate
 * it registers with its own notifier, reads the SSID, network id, SSID list and QR code from the
 * intent, and runs afterExtras and afterInject. setContentView then triggers onViewChanged, which
 * binds the header, sends both choices to onChoiceClick and calls initHeader, initBaseViews and
 * setDeviceAddTitle. IntentBuilder_ writes the same four extras under ConfigDeviceActivity_'s
 * keys, so one set of keys serves both screens.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.talvefen.indelb.freezer.util.ContextHelper;
import com.talvefen.indelb.general.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of ConfigDeviceChoiceActivity: reads the Wi-Fi extras under the keys of
 * ConfigDeviceActivity_ and binds the header and the two choices.
 */
public final class ConfigDeviceChoiceActivity_ extends ConfigDeviceChoiceActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This screen's notifier is made current so the registration in init_ lands on it; the
        // previous one is restored before the layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the extras are in the fields before it runs, and the
        // window feature is requested before any content is set.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_config_device_choice);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        contextHelper = ContextHelper.getInstance(this);
        injectExtras_();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // afterInject comes after the extras are read, while BaseActivity's agents are still null.
        afterInject();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static IntentBuilder_ builder(Context context) {
        return new IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        leftButton = (ImageButton) hasViews.internalFindViewById(R.id.left);
        // rightText is bound but gets no click listener on this screen.
        rightText = (TextView) hasViews.internalFindViewById(R.id.right);
        headerTitle = (TextView) hasViews.internalFindViewById(R.id.header_title);
        headerTitle2 = (TextView) hasViews.internalFindViewById(R.id.header_title2);
        headerTitle3 = (TextView) hasViews.internalFindViewById(R.id.header_title3);
        // One listener serves both choices; onChoiceClick tells them apart by the view.
        View.OnClickListener choiceListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onChoiceClick(view);
            }
        };
        if (leftButton != null) {
            leftButton.setOnClickListener(new BaseActivityBackClickListener(this));
        }
        View commonConfig = hasViews.internalFindViewById(R.id.commonConfig);
        if (commonConfig != null) {
            commonConfig.setOnClickListener(choiceListener);
        }
        View smartConfig = hasViews.internalFindViewById(R.id.smartConfig);
        if (smartConfig != null) {
            smartConfig.setOnClickListener(choiceListener);
        }
        initHeader();
        initBaseViews();
        setDeviceAddTitle();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // Without extras no field changes, but afterExtras still runs; each field is overwritten
        // only when its key is present, so a missing key keeps the field's current value.
        if (extras_ != null) {
            if (extras_.containsKey(ConfigDeviceActivity_.EXTRA_DEVICE_SSID)) {
                deviceSsid = extras_.getString(ConfigDeviceActivity_.EXTRA_DEVICE_SSID);
            }
            if (extras_.containsKey(ConfigDeviceActivity_.EXTRA_CURRENT_NETWORK_ID)) {
                currentNetworkId = extras_.getInt(ConfigDeviceActivity_.EXTRA_CURRENT_NETWORK_ID);
            }
            if (extras_.containsKey(ConfigDeviceActivity_.EXTRA_ALL_SSID)) {
                allSsid = extras_.getStringArray(ConfigDeviceActivity_.EXTRA_ALL_SSID);
            }
            if (extras_.containsKey(ConfigDeviceActivity_.EXTRA_SCAN_QRCODE_CODE)) {
                qrcodeCode = extras_.getString(ConfigDeviceActivity_.EXTRA_SCAN_QRCODE_CODE);
            }
        }
        afterExtras();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        public IntentBuilder_(Context context) {
            super(context, ConfigDeviceChoiceActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Only an Activity context can receive a result; otherwise the screen starts plainly
            // and the request code is ignored.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent);
            }
            return new PostActivityStarter(context);
        }

        public IntentBuilder_ setDeviceSsid(String deviceSsid) {
            // Uses ConfigDeviceActivity_'s key, so injectExtras_ finds the value under the same
            // name.
            return super.extra(ConfigDeviceActivity_.EXTRA_DEVICE_SSID, deviceSsid);
        }

        public IntentBuilder_ setCurrentNetworkId(int currentNetworkId) {
            return super.extra(ConfigDeviceActivity_.EXTRA_CURRENT_NETWORK_ID, currentNetworkId);
        }

        public IntentBuilder_ setAllSsid(String[] allSsid) {
            return super.extra(ConfigDeviceActivity_.EXTRA_ALL_SSID, allSsid);
        }

        public IntentBuilder_ setQrcodeCode(String qrcodeCode) {
            return super.extra(ConfigDeviceActivity_.EXTRA_SCAN_QRCODE_CODE, qrcodeCode);
        }
    }
}
