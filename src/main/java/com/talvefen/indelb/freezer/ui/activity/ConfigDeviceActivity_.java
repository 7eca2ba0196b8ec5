/*
 * Ties ConfigDeviceActivity into the Android lifecycle. onCreate installs its own
 * OnViewChangedNotifier while initialize reads the five intent extras into the base fields and
 * registers this activity as a listener; setting the layout then triggers onViewChanged.
 * onViewChanged looks up every view field, attaches the click, check and selection listeners, and
 * finally calls startConfig. IntentBuilder writes the same extra keys, so callers such as the
 * choice screen can pass the device SSID, network id, SSID list, QR code and config type.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.talvefen.indelb.freezer.util.ContextHelper;
import com.talvefen.indelb.general.R;
import com.talvefen.sdk.ui.widget.CircleProgressBar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConfigDeviceActivity_ extends ConfigDeviceActivity implements HasViews, OnViewChangedListener {
    /**
     * These keys are shared by readExtras and the IntentBuilder setters; an intent built by hand
     * must use the same strings.
     */
    public static final String EXTRA_DEVICE_SSID = "deviceSSID";
    public static final String EXTRA_CURRENT_NETWORK_ID = "currentNetworkId";
    public static final String EXTRA_ALL_SSID = "allSSID";
    public static final String EXTRA_SCAN_QRCODE_CODE = "SCAN_QRCODE_CODE";
    public static final String EXTRA_CONFIG_DEVICE_TYPE = "configDeviceType";
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // views bound during onCreate are reported to this activity's notifier
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier);
        // initialize reads the extras before super.onCreate, so deviceSsid, allSsids and
        // configType are in place before the base class runs and before startConfig uses them.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout calls notifyViewChanged, which reaches onViewChanged and through it
        // startConfig. The previous notifier is restored first, so only this activity's listener
        // is on it.
        setContentView(R.layout.activity_connectdevice);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // findViewById returns null for an id the layout lacks; onViewChanged null-checks only the
        // views that receive listeners.
        return findViewById(id);
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        contextHelper = ContextHelper.getInstance(this);
        readExtras();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        afterInject();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier.notifyViewChanged(this);
    }

    public static IntentBuilder builder(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder builder(Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.leftButton = (ImageButton) hasViews.internalFindViewById(R.id.left);
        this.rightText = (TextView) hasViews.internalFindViewById(R.id.right);
        this.headerTitle = (TextView) hasViews.internalFindViewById(R.id.header_title);
        this.headerTitle2 = (TextView) hasViews.internalFindViewById(R.id.header_title2);
        this.headerTitle3 = (TextView) hasViews.internalFindViewById(R.id.header_title3);
        // startConfig and showSsidSpinner use ssidSpinner, ssidEdit and pwEdit without null
        // checks, so the layout must contain these ids.
        this.ssidSpinner = (Spinner) hasViews.internalFindViewById(R.id.ssidSpinner);
        this.ssidEdit = (EditText) hasViews.internalFindViewById(R.id.ssidEdit);
        this.pwEdit = (EditText) hasViews.internalFindViewById(R.id.pwEdit);
        this.waitingLayout = (LinearLayout) hasViews.internalFindViewById(R.id.connectWaiting);
        this.configLayout = (LinearLayout) hasViews.internalFindViewById(R.id.connectConfig);
        this.startButton = (Button) hasViews.internalFindViewById(R.id.connectStart);
        this.progressBar = (CircleProgressBar) hasViews.internalFindViewById(R.id.connectProgress);
        this.pwCheckBox = (CheckBox) hasViews.internalFindViewById(R.id.pwCheckbox);
        if (this.leftButton != null) {
            this.leftButton.setOnClickListener(new ConfigDeviceBackClickListener(this));
        }
        if (this.rightText != null) {
            this.rightText.setOnClickListener(new ConfigDeviceRightClickListener(this));
        }
        if (this.startButton != null) {
            this.startButton.setOnClickListener(new ConfigStartClickListener(this));
        }
        if (this.pwCheckBox != null) {
            this.pwCheckBox.setOnCheckedChangeListener(new PasswordCheckedChangeListener(this));
        }
        // The listeners are attached before startConfig runs, so they are in place once it fills
        // the spinner adapter and the text fields.
        if (this.ssidSpinner != null) {
            this.ssidSpinner.setOnItemSelectedListener(new SsidItemSelectedListener(this));
        }
        initHeader();
        initBaseViews();
        // startConfig is called last, once every view field is assigned, because it reads and
        // changes the spinner and both text fields.
        startConfig();
    }

    /**
     * Each field changes only when its key is present, so a missing extra keeps its default; for
     * example, configType stays 1 when configDeviceType is absent. A null bundle leaves all five
     * fields untouched, and afterExtras runs in either case.
     */
    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_DEVICE_SSID)) {
                this.deviceSsid = extras_.getString(EXTRA_DEVICE_SSID);
            }
            if (extras_.containsKey(EXTRA_CURRENT_NETWORK_ID)) {
                this.currentNetworkId = extras_.getInt(EXTRA_CURRENT_NETWORK_ID);
            }
            if (extras_.containsKey(EXTRA_ALL_SSID)) {
                this.allSsids = extras_.getStringArray(EXTRA_ALL_SSID);
            }
            if (extras_.containsKey(EXTRA_SCAN_QRCODE_CODE)) {
                this.qrcodeCode = extras_.getString(EXTRA_SCAN_QRCODE_CODE);
            }
            if (extras_.containsKey(EXTRA_CONFIG_DEVICE_TYPE)) {
                this.configType = extras_.getInt(EXTRA_CONFIG_DEVICE_TYPE);
            }
        }
        afterExtras();
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras when the intent is replaced. The new values reach the fields, but
        // startConfig is not run again.
        super.setIntent(newIntent);
        readExtras();
    }

    /**
     * Carries the extras as well as the start logic. With the Fragment constructor, results are
     * delivered to that fragment.
     */
    public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {
        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, ConfigDeviceActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // fragment.getActivity() supplies the context, so the fragment needs to be attached to
            // an activity when the builder is made.
            super(fragment.getActivity(), ConfigDeviceActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Prefers the fragment, then an Activity context together with the last options. A
            // plain Context falls back to startActivity, and requestCode is dropped.
            if (this.fragment != null) {
                this.fragment.startActivityForResult(this.intent, requestCode);
            } else if (this.context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
            } else {
                this.context.startActivity(this.intent);
            }
            return new PostActivityStarter(this.context);
        }

        /**
         * Each setter stores one extra under its key and returns the builder, so calls chain as in
         * finishConfig. For example, setConfigType(2) stores 2 under configDeviceType, which
         * readExtras later copies into configType.
         */
        public IntentBuilder setDeviceSsid(String deviceSsid) {
            return super.extra(ConfigDeviceActivity_.EXTRA_DEVICE_SSID, deviceSsid);
        }

        public IntentBuilder setCurrentNetworkId(int currentNetworkId) {
            return super.extra(ConfigDeviceActivity_.EXTRA_CURRENT_NETWORK_ID, currentNetworkId);
        }

        /**
         * Stored as a String array extra and read back with getStringArray.
         */
        public IntentBuilder setAllSsid(String[] allSsid) {
            return super.extra(ConfigDeviceActivity_.EXTRA_ALL_SSID, allSsid);
        }

        public IntentBuilder setQrcodeCode(String qrcodeCode) {
            return super.extra(ConfigDeviceActivity_.EXTRA_SCAN_QRCODE_CODE, qrcodeCode);
        }

        public IntentBuilder setConfigType(int configType) {
            return super.extra(ConfigDeviceActivity_.EXTRA_CONFIG_DEVICE_TYPE, configType);
        }
    }
}
