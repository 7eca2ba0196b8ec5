/*
 * Wires UserHelpActivity into the framework's lifecycle. During onCreate, init_ registers this
 * activity for view-change callbacks and looks up the context helper. Setting the activity_help
 * layout then binds the header views through onViewChanged, attaches the header listeners and runs
 * initHeader, initBaseViews and initView, in that order. No extras are read. The nested Builder
 * starts the screen from a Context or a Fragment.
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

import androidx.fragment.app.Fragment;

import com.talvefen.indelb.freezer.util.ContextHelper;
import com.talvefen.indelb.general.R;

public final class UserHelpActivity_
    extends UserHelpActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier annotationHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to annotationHelper because it is the current notifier; the
        // previous one is restored after super.onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(annotationHelper);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, which binds the header and sets the help
        // title.
        setContentView(R.layout.activity_help);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return super.findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        contextHelper = ContextHelper.getInstance(this);
        // The no-title feature must be requested before any content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        injectExtras_();
        afterInject();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies, so setting content again re-binds the views and
        // reruns the header setup.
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

    public static UserHelpActivity_.Builder builder(Context context) {
        return new UserHelpActivity_.Builder(context);
    }

    public static UserHelpActivity_.Builder builder(Fragment fragment) {
        return new UserHelpActivity_.Builder(fragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Only the header views are bound; each field stays null if its id is missing from the
        // layout.
        this.leftButton = ((ImageButton) hasViews.internalFindViewById(R.id.left));
        this.rightText = ((TextView) hasViews.internalFindViewById(R.id.right));
        this.headerTitle = ((TextView) hasViews.internalFindViewById(R.id.header_title));
        this.headerTitle2 = ((TextView) hasViews.internalFindViewById(R.id.header_title2));
        this.headerTitle3 = ((TextView) hasViews.internalFindViewById(R.id.header_title3));
        // A listener is attached only when its view exists.
        if (leftButton != null) {
            leftButton.setOnClickListener(new UserHelpRefreshListener(this));
        }
        if (rightText != null) {
            rightText.setOnClickListener(new UserHelpOtherClickListener(this));
        }
        // initView runs last so that setHeaderTitle works on a header that is already set up.
        initHeader();
        initBaseViews();
        initView();
    }

    private void injectExtras_() {
        // No extras are read; this only leads into afterExtras.
        getIntent().getExtras();
        afterExtras();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent reruns afterExtras; views are not rebuilt.
        injectExtras_();
    }

    /**
     * Intents built here carry no extras of their own and target UserHelpActivity_.
     */
    public static class Builder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<UserHelpActivity_.Builder>
    {

        private Fragment fragment;

        public Builder(Context context) {
            super(context, UserHelpActivity_.class);
        }

        public Builder(Fragment fragment) {
            // The fragment's host activity serves as the context, so the fragment must already be
            // attached.
            super(fragment.getActivity(), UserHelpActivity_.class);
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

    }

}
