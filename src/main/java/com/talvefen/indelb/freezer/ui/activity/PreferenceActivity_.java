/*
 * Wires PreferenceActivity to its layout through the AndroidAnnotations runtime. During onCreate
 * its own notifier is installed while init_ registers the activity and runs afterInject. Setting
 * activity_preference then triggers onViewChanged, which binds the header views and the two
 * switches, attaches the header click listeners and finally calls initSettings. The nested builder
 * starts the screen, with no extras, from an activity, a fragment or a plain context.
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

import com.talvefen.indelb.freezer.ui.widget.SwitchItemView;
import com.talvefen.indelb.freezer.util.ContextHelper;
import com.talvefen.indelb.general.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PreferenceActivity_ extends PreferenceActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept and restored after super.onCreate, so the registration
        // done in init_ lands only on this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Views are bound only from here on; initSettings uses musicSwitch and vibrationSwitch, so
        // it runs from onViewChanged and not from afterInject.
        setContentView(R.layout.activity_preference);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        contextHelper = ContextHelper.getInstance(this);
        // Here the window feature is requested before the extras are read; either way, the request
        // precedes the first setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        readIntentExtras_();
        afterInject();
    }

    /**
     * Every overload notifies after the superclass has installed the content, so a second call
     * rebinds the fields and runs initSettings again, reattaching the switch listeners.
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

    public static PreferenceActivity_.PreferenceActivityIntentBuilder intent(Context context) {
        return new PreferenceActivity_.PreferenceActivityIntentBuilder(context);
    }

    public static PreferenceActivity_.PreferenceActivityIntentBuilder intent(Fragment supportFragment) {
        return new PreferenceActivity_.PreferenceActivityIntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        leftButton = ((ImageButton) hasViews.internalFindViewById(R.id.left));
        rightText = ((TextView) hasViews.internalFindViewById(R.id.right));
        headerTitle = ((TextView) hasViews.internalFindViewById(R.id.header_title));
        headerTitle2 = ((TextView) hasViews.internalFindViewById(R.id.header_title2));
        headerTitle3 = ((TextView) hasViews.internalFindViewById(R.id.header_title3));
        // These ids are the same ones onSwitchChanged dispatches on.
        musicSwitch = ((SwitchItemView) hasViews.internalFindViewById(R.id.switchMusic));
        vibrationSwitch = ((SwitchItemView) hasViews.internalFindViewById(R.id.switchVibration));
        if (leftButton != null) {
            leftButton.setOnClickListener(new PreferenceRefreshListener(this));
        }
        if (rightText != null) {
            rightText.setOnClickListener(new PreferenceOtherClickListener(this));
        }
        initHeader();
        initBaseViews();
        initSettings();
    }

    private void readIntentExtras_() {
        // No extras are declared for this screen; only afterExtras is called.
        getIntent().getExtras();
        afterExtras();
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-running readIntentExtras_ after the new intent is stored means afterExtras is called
        // again for every replacement intent.
        super.setIntent(newIntent);
        readIntentExtras_();
    }

    public static class PreferenceActivityIntentBuilder
            extends ActivityIntentBuilder<PreferenceActivity_.PreferenceActivityIntentBuilder> {

        private Fragment fragment_;

        public PreferenceActivityIntentBuilder(Context context) {
            super(context, PreferenceActivity_.class);
        }

        public PreferenceActivityIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), PreferenceActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // With a fragment, the fragment receives the result. From an Activity context,
            // ActivityCompat forwards the builder's options. From any other context the screen
            // starts without a result and requestCode goes unused.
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
