/*
 * Opens the Jiliangtongji screen and injects its views, the socket device extra and its click
 * handlers into the superclass fields before the superclass init code runs. onCreate first sets up
 * the extras and the window, then loads the layout, and the view change callback binds views and
 * calls the init methods. loadData is replaced by a task posted 2000 ms later on the UI thread.
 * The nested Builder puts the device into an Intent and starts the screen from a Context or a
 * Fragment.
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

import com.jjoe64.graphview.GraphView;
import com.talvefen.indelb.freezer.bean.SocketDevice;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class JiliangtongjiActivity_
    extends JiliangtongjiActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra key for the device. putSocketDevice writes the same string as a literal, so the two
     * must change together.
     */
    public final static String EXTRA_SOCKET_DEVICE = "mSocketDevice";
    /**
     * Each instance has its own notifier, so layouts loaded by this activity only call this
     * activity's onViewChanged.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    // Lets the delayed refresh task call the superclass implementation
    static void runSuperLoadData(JiliangtongjiActivity_ activity) {
        activity.loadDataSuper();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The shared notifier is swapped for this instance's one during setup, so the listener
        // registered in init_ attaches here. The previous one is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // setContentView is overridden below to fire notifyViewChanged, so view binding happens
        // here and not in super.onCreate.
        setContentView(com.talvefen.indelb.general.R.layout.activity_jiliangtongji);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        contextHelper = com.talvefen.indelb.freezer.util.ContextHelper.getInstance(this);
        loadSocketDevice();
        // requestWindowFeature has to come before any content is set, and init_ always runs before
        // the setContentView call in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        afterInject();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(((HasViews) this));
    }

    public static JiliangtongjiActivity_ .Builder newBuilder(Context context) {
        return new JiliangtongjiActivity_ .Builder(context);
    }

    public static JiliangtongjiActivity_ .Builder newBuilder(Fragment fragment) {
        return new JiliangtongjiActivity_ .Builder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        leftButton = ((ImageButton) hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.left));
        rightText = ((TextView) hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.right));
        headerTitle = ((TextView) hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.header_title));
        headerTitle2 = ((TextView) hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.header_title2));
        headerTitle3 = ((TextView) hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.header_title3));
        dayGraph = ((GraphView) hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.graphDay));
        monthGraph = ((GraphView) hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.graphMonth));
        quarterGraph = ((GraphView) hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.graphQuarter));
        // A layout without the left or right view leaves that field null, and no listener is
        // attached.
        if (leftButton!= null) {
            leftButton.setOnClickListener(new JiliangtongjiBackClickListener(this));
        }
        if (rightText!= null) {
            rightText.setOnClickListener(new JiliangtongjiConfirmClickListener(this));
        }
        // The header and base views, then init, run only after every view field is assigned.
        initHeader();
        initBaseViews();
        init();
    }

    private void loadSocketDevice() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_SOCKET_DEVICE)) {
                // If the key is missing, socketDevice keeps its current value, so a new Intent
                // without the extra does not clear it.
                this.socketDevice = (SocketDevice)(extras_.getSerializable(EXTRA_SOCKET_DEVICE));
            }
        }
        // afterExtras runs on every path, including when the Intent has no extras at all.
        afterExtras();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replacement Intent is read again, so socketDevice follows the newest Intent.
        loadSocketDevice();
    }

    @Override
    void loadData() {
        // The superclass loadData does not run here. A refresh task is queued with an empty id and
        // a 2000 ms delay.
        UiThreadExecutor.runTask("", new JiliangtongjiRefreshRunnable(this), 2000);
    }

    private void loadDataSuper() {
        super.loadData();
    }

    public static class Builder
        extends ActivityIntentBuilder<JiliangtongjiActivity_ .Builder>
    {

        private Fragment fragment;

        public Builder(Context context) {
            super(context, JiliangtongjiActivity_.class);
        }

        public Builder(Fragment fragment) {
            // The Intent is built against the fragment's host activity, and the fragment is kept
            // so its own startActivityForResult can be used.
            super(fragment.getActivity(), JiliangtongjiActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A Fragment caller comes first, so the result is delivered to the fragment and not to
            // its activity.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    // A Context that is not an Activity cannot receive a result, so requestCode is
                    // dropped and the activity is started plainly.
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public JiliangtongjiActivity_ .Builder putSocketDevice(SocketDevice socketDevice) {
            return super.extra("mSocketDevice", socketDevice);
        }

    }

}
