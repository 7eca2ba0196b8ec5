/*
 * Wires TempCurveActivity into the framework's lifecycle. During onCreate, init_ registers this
 * activity for view-change callbacks, looks up the helpers and reads the intent extras.
 * setContentView then binds the views through onViewChanged, attaches the click listeners and runs
 * initHeader, initBaseViews and initViews, in that order. The nested Builder creates the launch
 * intent with the device id, device type and unit extras, and starts the activity from a Context
 * or a Fragment.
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
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.LineChart;
import com.talvefen.indelb.freezer.database.TemperDataListManager;
import com.talvefen.indelb.freezer.util.ContextHelper;
import com.talvefen.indelb.general.R;

public final class TempCurveActivity_
    extends TempCurveActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    public final static String EXTRA_DEVICE_ID = "deviceId";
    public final static String EXTRA_DEVICE_TYPE = "deviceType";
    public final static String EXTRA_TEMP_UNIT = "tempUnit";
    private final org.androidannotations.api.view.OnViewChangedNotifier annotationHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While annotationHelper is the current notifier, the registration in init_ lands on it;
        // the previous notifier is put back after super.onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(annotationHelper);
        init_(savedInstanceState);
        // init_ runs first so the extras, DAO and window feature are in place before the base
        // class's onCreate.
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged and with it initViews, which sends the first
        // history request.
        setContentView(R.layout.activity_temp_curve);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return super.findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        contextHelper = ContextHelper.getInstance(this);
        // Set here so that loadLocalData can query it once paging ends.
        temperDao= TemperDataListManager.getInstance(this);

        injectExtras_();
        // The no-title feature must be requested before any content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        afterInject();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies, so setting content again re-binds the views and
        // reruns initViews.
        annotationHelper.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        annotationHelper.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        annotationHelper.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

    public static TempCurveActivity_.Builder builder(Context context) {
        return new TempCurveActivity_.Builder(context);
    }

    public static TempCurveActivity_.Builder builder(Fragment fragment) {
        return new TempCurveActivity_.Builder(fragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Each field stays null if its id is missing from the current layout.
        this.leftButton = ((ImageButton) hasViews.internalFindViewById(R.id.left));
        this.rightText = ((TextView) hasViews.internalFindViewById(R.id.right));
        this.headerTitle = ((TextView) hasViews.internalFindViewById(R.id.header_title));
        this.headerTitle2 = ((TextView) hasViews.internalFindViewById(R.id.header_title2));
        this.headerTitle3 = ((TextView) hasViews.internalFindViewById(R.id.header_title3));
        this.curveHeader = ((RelativeLayout) hasViews.internalFindViewById(R.id.curveHeader));
        this.dateText = ((TextView) hasViews.internalFindViewById(R.id.tvDate));
        this.tabs = ((RadioGroup) hasViews.internalFindViewById(R.id.tabs));
        this.leftChart = ((LineChart) hasViews.internalFindViewById(R.id.leftCurve));
        this.rightChart = ((LineChart) hasViews.internalFindViewById(R.id.rightCurve));
        View view_left_btn = hasViews.internalFindViewById(R.id.left_btn);
        View view_right_btn = hasViews.internalFindViewById(R.id.right_btn);
        // A listener is attached only when its view exists.
        if (leftButton != null) {
            leftButton.setOnClickListener(new TempCurveRefreshListener(this));
        }
        if (rightText != null) {
            rightText.setOnClickListener(new TempCurveConfirmClickListener(this));
        }
        if (view_left_btn!= null) {
            view_left_btn.setOnClickListener(new TempCurveLeftZoneClickListener(this));
        }
        if (view_right_btn!= null) {
            view_right_btn.setOnClickListener(new TempCurveRightZoneClickListener(this));
        }
        if (dateText!= null) {
            dateText.setOnClickListener(new TempCurveDateClickListener(this));
        }
        // initViews runs last because it needs the header's rightText and the charts that were
        // bound above.
        initHeader();
        initBaseViews();
        initViews();
    }

    /**
     * A missing extra keeps the field default: deviceId null, deviceType 0, and tempUnit 0, which
     * counts as Celsius. afterExtras runs after the fields are set.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_DEVICE_ID)) {
                deviceId = extras_.getString(EXTRA_DEVICE_ID);
            }
            if (extras_.containsKey(EXTRA_DEVICE_TYPE)) {
                deviceType = extras_.getInt(EXTRA_DEVICE_TYPE);
            }
            if (extras_.containsKey(EXTRA_TEMP_UNIT)) {
                tempUnit = extras_.getInt(EXTRA_TEMP_UNIT);
            }
        }
        afterExtras();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Intents built here target TempCurveActivity_, and their extras are read back by
     * injectExtras_.
     */
    public static class Builder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<TempCurveActivity_.Builder>
    {

        private Fragment fragment;

        public Builder(Context context) {
            super(context, TempCurveActivity_.class);
        }

        public Builder(Fragment fragment) {
            // The fragment's host activity serves as the context, so the fragment must already be
            // attached.
            super(fragment.getActivity(), TempCurveActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Starting through the fragment sends the result back to that fragment.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    androidx.core.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // A context that is not an Activity starts the screen without a request code,
                    // so no result comes back.
                    context.startActivity(intent);
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

        /**
         * Stores the value under EXTRA_DEVICE_ID, which is read into deviceId.
         */
        public TempCurveActivity_.Builder deviceKey(String deviceId) {
            return super.extra(EXTRA_DEVICE_ID, deviceId);
        }

        /**
         * Stores the value under EXTRA_DEVICE_TYPE; the value 1 hides the chart tabs.
         */
        public TempCurveActivity_.Builder deviceRoomType(int deviceType) {
            return super.extra(EXTRA_DEVICE_TYPE, deviceType);
        }

        /**
         * The value 2 makes the screen use Fahrenheit.
         */
        public TempCurveActivity_.Builder tempUnit(int tempUnit) {
            return super.extra(EXTRA_TEMP_UNIT, tempUnit);
        }

    }

}
