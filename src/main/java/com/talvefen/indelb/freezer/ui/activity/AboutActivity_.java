/*
 * Generated subclass that inflates activity_about, binds the header and the three rows, and wires
 * each to a listener class that calls back into AboutActivity. In onCreate it makes its own
 * OnViewChangedNotifier current and registers itself, then restores the previous notifier before
 * setContentView. setContentView then notifies its own notifier, which runs onViewChanged to bind
 * the views and call initHeader, initBaseViews and initViews in that order.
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
 * Binds the header and the rows of AboutActivity; start it through intentBuilder().
 */
public final class AboutActivity_ extends AboutActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this screen's notifier makes the registration below land on it rather than
        // on whatever notifier was current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        contextHelper = ContextHelper.getInstance(this);
        // Requested before super.onCreate and setContentView, since a window feature cannot be
        // requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // The previous notifier is restored before the layout is set; this screen's notifier is
        // still reached through the field in setContentView.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_about);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every layout set, including a later one, triggers onViewChanged and so rebinds the views
        // and reattaches the listeners.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static IntentBuilder intentBuilder(Context context) {
        return new IntentBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        leftButton = (ImageButton) hasViews.internalFindViewById(R.id.left);
        headerTitle = (TextView) hasViews.internalFindViewById(R.id.header_title);
        headerTitle2 = (TextView) hasViews.internalFindViewById(R.id.header_title2);
        headerTitle3 = (TextView) hasViews.internalFindViewById(R.id.header_title3);
        View view_aboutHelp = hasViews.internalFindViewById(R.id.aboutHelp);
        View view_tv_agreement = hasViews.internalFindViewById(R.id.tv_agreement);
        View view_tv_privacy = hasViews.internalFindViewById(R.id.tv_privacy);
        // Each listener is attached only if the layout has that view, so a layout without a row
        // just leaves it without a click handler.
        if (leftButton != null) {
            leftButton.setOnClickListener(new AboutBackClickListener(this));
        }
        if (view_aboutHelp != null) {
            view_aboutHelp.setOnClickListener(new AboutHelpClickListener(this));
        }
        if (view_tv_agreement != null) {
            view_tv_agreement.setOnClickListener(new AboutAgreementClickListener(this));
        }
        if (view_tv_privacy != null) {
            view_tv_privacy.setOnClickListener(new AboutPrivacyClickListener(this));
        }
        initHeader();
        initBaseViews();
        // initViews runs last because it sets the title through headerTitle, which is only bound
        // above.
        initViews();
    }

    public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {

        public IntentBuilder(Context context) {
            super(context, AboutActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Only an Activity context can get a result back; any other context starts the screen
            // plainly and the request code is dropped.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent);
            }
            return new PostActivityStarter(context);
        }
    }
}
