/*
 * Binds RegisterChooseActivity to activity_register_choose through the AndroidAnnotations runtime.
 * onCreate installs a per-instance notifier while init_ registers the activity, requests a
 * title-less window and runs afterExtras and afterInject. Setting the layout then calls
 * onViewChanged, which finds the header views, the tab host and the content frame, hooks up the
 * header buttons and runs setupTabs last. The nested builder starts the screen without extras.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.talvefen.indelb.freezer.util.ContextHelper;
import com.talvefen.indelb.general.R;
import com.talvefen.sdk.ui.widget.AppFragmentTabHost;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegisterChooseActivity_ extends RegisterChooseActivity implements HasViews, OnViewChangedListener {

    /**
     * Only this activity registers on it, during the window in onCreate when it is the current
     * static notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        // The superclass onCreate runs while this notifier is still installed, so anything it
        // registers is also notified when the layout is set.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // No view exists before this call; setupTabs runs from onViewChanged because it uses
        // tabHost and contentFrame.
        setContentView(R.layout.activity_register_choose);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null for an absent id; the generic cast is only checked at the caller's
        // assignment.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        contextHelper = ContextHelper.getInstance(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        readIntentExtras_();
        afterInject();
    }

    /**
     * Each overload reports the change, so replacing the content view repeats onViewChanged, and
     * setupTabs then adds the tabs to whichever tab host is found.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static RegisterChooseActivity_.RegisterChooseActivityIntentBuilder intent(Context context) {
        return new RegisterChooseActivity_.RegisterChooseActivityIntentBuilder(context);
    }

    public static RegisterChooseActivity_.RegisterChooseActivityIntentBuilder intent(Fragment supportFragment) {
        return new RegisterChooseActivity_.RegisterChooseActivityIntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        leftButton = ((ImageButton) hasViews.internalFindViewById(R.id.left));
        rightText = ((TextView) hasViews.internalFindViewById(R.id.right));
        headerTitle = ((TextView) hasViews.internalFindViewById(R.id.header_title));
        headerTitle2 = ((TextView) hasViews.internalFindViewById(R.id.header_title2));
        headerTitle3 = ((TextView) hasViews.internalFindViewById(R.id.header_title3));
        tabHost = ((AppFragmentTabHost) hasViews.internalFindViewById(R.id.tabhost));
        // setupTabs casts this frame's layout params to RelativeLayout.LayoutParams, so the frame
        // must sit directly inside a RelativeLayout.
        contentFrame = ((FrameLayout) hasViews.internalFindViewById(R.id.realtabcontent));
        if (leftButton!= null) {
            leftButton.setOnClickListener(new RegisterChooseRefreshListener(this));
        }
        if (rightText!= null) {
            rightText.setOnClickListener(new RegisterChooseConfirmClickListener(this));
        }
        initHeader();
        initBaseViews();
        setupTabs();
    }

    private void readIntentExtras_() {
        // No extras are declared for this screen; only afterExtras is called.
        getIntent().getExtras();
        afterExtras();
    }

    @Override
    public void setIntent(Intent newIntent) {
        // super.setIntent runs first, so readIntentExtras_ sees the new intent when it calls
        // afterExtras again.
        super.setIntent(newIntent);
        readIntentExtras_();
    }

    public static class RegisterChooseActivityIntentBuilder
            extends ActivityIntentBuilder<RegisterChooseActivity_.RegisterChooseActivityIntentBuilder> {

        private Fragment fragment_;

        public RegisterChooseActivityIntentBuilder(Context context) {
            super(context, RegisterChooseActivity_.class);
        }

        public RegisterChooseActivityIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), RegisterChooseActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The fragment goes first so that it gets the reply. Otherwise an Activity context
            // starts for a result with the builder's options, and any other context starts the
            // screen plainly, with the request code lost.
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
