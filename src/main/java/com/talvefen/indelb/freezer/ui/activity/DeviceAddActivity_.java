/*
 * Subclass of DeviceAddActivity that injects its extras, binds its views and provides the intent
 * builder that starts it. onCreate sets up the context helper, intent extras and a title-less
 * window through init_, then sets the layout; each setContentView form notifies onViewChanged,
 * which looks up the header and screen views, attaches click listeners and runs initHeader,
 * initBaseViews, initDevice and initView in that order. A SocketDevice passed under
 * SOCKET_DEVICE_KEY becomes socketDevice, and setIntent reads it again. AddActivityIntentBuilder
 * builds the starting intent from a context or a fragment.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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

public final class DeviceAddActivity_
    extends DeviceAddActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the view-change listener registered in init_; replaceNotifier makes it the current
     * notifier only for init_ and super.onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public final static String SOCKET_DEVICE_KEY = "mSocketDevice";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ requests the window feature before any content is set, which Android requires, and
        // runs before super.onCreate so socketDevice and contextHelper are ready.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the previous notifier is restored; this instance's setContentView override
        // fires onViewChanged, which binds views and runs the init chain.
        setContentView(R.layout.activity_device_add);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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

    public static DeviceAddActivity_.AddActivityIntentBuilder builder(Context context) {
        return new DeviceAddActivity_.AddActivityIntentBuilder(context);
    }

    public static DeviceAddActivity_.AddActivityIntentBuilder builderFromFragment(androidx.fragment.app.Fragment fragment) {
        return new DeviceAddActivity_.AddActivityIntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        leftButton = ((ImageButton) hasViews.internalFindViewById(R.id.left));
        rightText = ((TextView) hasViews.internalFindViewById(R.id.right));
        headerTitle = ((TextView) hasViews.internalFindViewById(R.id.header_title));
        headerTitle2 = ((TextView) hasViews.internalFindViewById(R.id.header_title2));
        headerTitle3 = ((TextView) hasViews.internalFindViewById(R.id.header_title3));
        btnSwitch = ((LinearLayout) hasViews.internalFindViewById(R.id.btnSwitch));
        btnSearch = ((LinearLayout) hasViews.internalFindViewById(R.id.btnSearch));
        ivSearch = ((ImageView) hasViews.internalFindViewById(R.id.ivSearch));
        listBluetooth = ((ListView) hasViews.internalFindViewById(R.id.listBluetooth));
        // A listener is attached only if its view exists in the layout; a missing view just skips
        // it.
        if (leftButton!= null) {
            leftButton.setOnClickListener(new DeviceAddBackClickListener(this));
            leftButton.setOnClickListener(new DeviceAddLeftClickListener(this));
        }
        if (rightText!= null) {
            rightText.setOnClickListener(new DeviceAddConfirmClickListener(this));
        }
        if (btnSwitch!= null) {
            btnSwitch.setOnClickListener(new DeviceAddSwitchClickListener(this));
        }
        if (btnSearch!= null) {
            btnSearch.setOnClickListener(new DeviceAddSearchClickListener(this));
        }
        // The init chain runs after all fields are bound, since initView uses listBluetooth.
        initHeader();
        initBaseViews();
        initDevice();
        initView();
    }

    private void injectExtras() {
        Bundle extras = getIntent().getExtras();
        // socketDevice changes only when the key is present, otherwise it keeps its current value;
        // afterExtras runs either way.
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

    public static class AddActivityIntentBuilder
        extends ActivityIntentBuilder<DeviceAddActivity_.AddActivityIntentBuilder>
    {

        private androidx.fragment.app.Fragment fragment;

        public AddActivityIntentBuilder(Context context) {
            super(context, DeviceAddActivity_.class);
        }

        public AddActivityIntentBuilder(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), DeviceAddActivity_.class);
            // The fragment is kept so startForResult can start from it and deliver the result to
            // it.
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment receives the result itself; otherwise only an Activity context can
            // receive one.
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

        public DeviceAddActivity_.AddActivityIntentBuilder socketDevice(SocketDevice sd) {
            // Stored under SOCKET_DEVICE_KEY, the key injectExtras reads when the activity starts.
            return super.extra(SOCKET_DEVICE_KEY, sd);
        }

    }

}
