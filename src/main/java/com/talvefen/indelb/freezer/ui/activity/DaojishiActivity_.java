/*
 * Sets up DaojishiActivity. onCreate puts this activity's view notifier in place while init_ reads
 * the SocketDevice extra and asks for a title-less window, then restores the previous notifier and
 * sets the layout. Setting the layout fires onViewChanged, which binds the header, the current
 * text, the minutes picker and the switch box and wires the buttons. Only after that does it call
 * initHeader, initBaseViews and initDevice, so those always see bound views. Callers start the
 * screen through IntentBuilder_.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.talvefen.indelb.freezer.bean.SocketDevice;
import com.talvefen.indelb.freezer.util.ContextHelper;
import com.talvefen.indelb.general.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of DaojishiActivity: reads the SocketDevice extra, binds the views and the
 * OK and Cancel buttons, then runs initDevice.
 */
public final class DaojishiActivity_ extends DaojishiActivity implements HasViews, OnViewChangedListener {

    public static final String SOCKET_DEVICE_EXTRA = "mSocketDevice";
    /**
     * Collects listeners registered while it is the current notifier. onViewChanged is reached
     * only through its notifyViewChanged call in setContentView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping this notifier in first makes the registerOnViewChangedListener call inside
        // init_ land here. The previous notifier goes back right after super.onCreate, so later
        // registrations elsewhere are not captured.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Comes after init_ because Android allows a window feature request only before content is
        // added.
        setContentView(R.layout.activity_daojishi);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        contextHelper = ContextHelper.getInstance(this);
        Bundle extras_ = getIntent().getExtras();
        // With no extras or no such key, socketDevice keeps its previous value.
        if (extras_ != null && extras_.containsKey(SOCKET_DEVICE_EXTRA)) {
            socketDevice = (SocketDevice) extras_.getSerializable(SOCKET_DEVICE_EXTRA);
        }
        afterExtras();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        afterInject();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires only after the layout is inflated, so every lookup in onViewChanged finds this
        // layout's views. Any later setContentView call binds all fields and listeners again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static IntentBuilder_ builder(Context context) {
        return new IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        leftButton = (ImageButton) hasViews.internalFindViewById(R.id.left);
        rightText = (TextView) hasViews.internalFindViewById(R.id.right);
        headerTitle = (TextView) hasViews.internalFindViewById(R.id.header_title);
        headerTitle2 = (TextView) hasViews.internalFindViewById(R.id.header_title2);
        headerTitle3 = (TextView) hasViews.internalFindViewById(R.id.header_title3);
        currentText = (TextView) hasViews.internalFindViewById(R.id.daojishiCurrent);
        minutesPicker = (NumberPicker) hasViews.internalFindViewById(R.id.daojishiMinutes);
        switchOnBox = (CheckBox) hasViews.internalFindViewById(R.id.daojishiSwitchOn);
        // One listener object serves both OK and Cancel, so DaojishiActivity.onClick must tell
        // them apart by the view it receives.
        View.OnClickListener buttonListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DaojishiActivity_.this.onClick(view);
            }
        };
        // A lookup returns null when the layout lacks that id, so listeners go only on views that
        // exist.
        if (leftButton != null) {
            leftButton.setOnClickListener(new BaseActivityBackClickListener(this));
        }
        View view_daojishiOK = hasViews.internalFindViewById(R.id.daojishiOK);
        if (view_daojishiOK != null) {
            view_daojishiOK.setOnClickListener(buttonListener);
        }
        View view_daojishiCancel = hasViews.internalFindViewById(R.id.daojishiCancel);
        if (view_daojishiCancel != null) {
            view_daojishiCancel.setOnClickListener(buttonListener);
        }
        initHeader();
        initBaseViews();
        initDevice();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        public IntentBuilder_(Context context) {
            super(context, DaojishiActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Only an Activity context can receive a result. Any other context starts the screen
            // without one, and requestCode is dropped.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent);
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stores the device under SOCKET_DEVICE_EXTRA, the same key init_ reads back with
         * getSerializable.
         */
        public IntentBuilder_ socketDevice(SocketDevice socketDevice) {
            return super.extra(SOCKET_DEVICE_EXTRA, socketDevice);
        }
    }
}
