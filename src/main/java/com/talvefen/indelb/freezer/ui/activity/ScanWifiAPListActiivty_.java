/*
 * Sets up ScanWifiAPListActiivty. onCreate installs this class's view notifier while init_
 * registers the listener and asks for a title-less window, then restores the previous notifier and
 * sets the layout, which fires onViewChanged. That callback binds the header views, the list and
 * the pull-to-refresh view, attaches listeners, and finishes with initHeader, initBaseViews and
 * init. Unlike the other generated screens here, it reads no intent extras.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.talvefen.indelb.freezer.util.ContextHelper;
import com.talvefen.indelb.general.R;
import com.talvefen.sdk.ui.widget.PullToRefreshView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of ScanWifiAPListActiivty: binds the header, the list and its pull-down
 * view, then runs init.
 */
public final class ScanWifiAPListActiivty_ extends ScanWifiAPListActiivty implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must happen before init_ so its registration lands on this notifier. The old
        // notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Comes after init_, since the window feature request is allowed only before content is
        // added.
        setContentView(R.layout.activity_scan_wifi_ap_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        contextHelper = ContextHelper.getInstance(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        afterInject();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Calls onViewChanged on this activity, so field binding and listener wiring always follow
        // layout inflation.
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
        listView = (ListView) hasViews.internalFindViewById(R.id.listView);
        pullToRefreshView = (PullToRefreshView) hasViews.internalFindViewById(R.id.pullToRefreshView);
        // The left button gets ScanWifiRefreshListener here rather than
        // BaseActivityBackClickListener. Each listener is attached only when its view exists in
        // the layout.
        if (leftButton != null) {
            leftButton.setOnClickListener(new ScanWifiRefreshListener(this));
        }
        if (rightText != null) {
            rightText.setOnClickListener(new ScanWifiOtherClickListener(this));
        }
        if (listView != null) {
            listView.setOnItemClickListener(new ScanWifiItemClickListener(this));
        }
        initHeader();
        initBaseViews();
        // init runs last, so it can rely on every view and listener above already being in place.
        init();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        public IntentBuilder_(Context context) {
            super(context, ScanWifiAPListActiivty_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A non-Activity context starts the screen with no result, and requestCode is dropped.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent);
            }
            return new PostActivityStarter(context);
        }
    }
}
