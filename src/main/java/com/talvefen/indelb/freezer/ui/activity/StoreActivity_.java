/*
 * Runs the store screen. onCreate lets setContentView announce the inflated layout to
 * onViewChanged. That method binds the header views and the four store entries, wires each to its
 * own listener class, then runs initHeader, initBaseViews and initViews. Anything that touches
 * views must wait for that point, because the fields are null before it. Other screens start it
 * through intentBuilder, which targets this class.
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
 * Binds the header and the four store entries of StoreActivity; start it through intentBuilder().
 */
public final class StoreActivity_ extends StoreActivity implements HasViews, OnViewChangedListener {

    /**
     * Holds only this activity as its listener.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current just long enough to register the listener; the
        // previous one is restored after super.onCreate, so later registrations go elsewhere.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        contextHelper = ContextHelper.getInstance(this);
        // Window features must be requested before any content is added, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The override below fires onViewChanged after inflation, so the view fields are set once
        // this returns.
        setContentView(R.layout.activity_store);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static IntentBuilder intentBuilder(Context context) {
        return new IntentBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        leftButton = (ImageButton) hasViews.internalFindViewById(R.id.left);
        rightText = (TextView) hasViews.internalFindViewById(R.id.right);
        headerTitle = (TextView) hasViews.internalFindViewById(R.id.header_title);
        headerTitle2 = (TextView) hasViews.internalFindViewById(R.id.header_title2);
        headerTitle3 = (TextView) hasViews.internalFindViewById(R.id.header_title3);
        View item1 = hasViews.internalFindViewById(R.id.storeItem1);
        View item2 = hasViews.internalFindViewById(R.id.storeItem2);
        View item3 = hasViews.internalFindViewById(R.id.storeItem3);
        View item4 = hasViews.internalFindViewById(R.id.storeItem4);
        // A view absent from the layout keeps a null field and gets no listener; all four entries
        // end in onViewClick and show the same toast.
        if (leftButton != null) {
            leftButton.setOnClickListener(new StoreBackClickListener(this));
        }
        if (rightText != null) {
            rightText.setOnClickListener(new StoreOtherClickListener(this));
        }
        if (item1 != null) {
            item1.setOnClickListener(new StoreItem1ClickListener(this));
        }
        if (item2 != null) {
            item2.setOnClickListener(new StoreItem2ClickListener(this));
        }
        if (item3 != null) {
            item3.setOnClickListener(new StoreItem3ClickListener(this));
        }
        if (item4 != null) {
            item4.setOnClickListener(new StoreItem4ClickListener(this));
        }
        initHeader();
        initBaseViews();
        initViews();
    }

    public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {

        public IntentBuilder(Context context) {
            super(context, StoreActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Only an Activity can receive a result; any other context starts the intent plainly,
            // without the request code or options.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent);
            }
            return new PostActivityStarter(context);
        }
    }
}
