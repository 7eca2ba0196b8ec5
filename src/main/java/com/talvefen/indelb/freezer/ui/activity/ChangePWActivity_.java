/*
 * Sets up the password-change screen, which has old, new and confirm password fields, around the
 * base activity's lifecycle. onCreate installs this activity's OnViewChangedNotifier while
 * initialize and the superclass run, so the listener registered in initialize is attached to it.
 * Each setContentView overload then calls notifyViewChanged, which reaches onViewChanged; there
 * the views are looked up, click listeners are attached, and the header and base views are set up
 * before afterViews. IntentBuilder starts the screen from a Context or a Fragment.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.talvefen.indelb.freezer.util.ContextHelper;
import com.talvefen.indelb.general.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChangePWActivity_ extends ChangePWActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // views bound during onCreate are reported to this activity's notifier
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        // initialize runs before super.onCreate, so contextHelper is set and FEATURE_NO_TITLE is
        // requested before the base class or any content touches the window. requestWindowFeature
        // has to come before content is set.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The previous notifier is restored before the layout is set, so later registrations
        // elsewhere do not attach to this activity's notifier. The setContentView call that
        // follows is what triggers onViewChanged.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_change_pw);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets the notifier's listeners look up views in this activity's layout. findViewById
        // returns null for an id the layout lacks, which is why onViewChanged checks the clickable
        // views before using them.
        return findViewById(id);
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        contextHelper = ContextHelper.getInstance(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        readExtras();
        // afterInject runs after the extras are read but before any layout exists, so every view
        // field is still null at this point.
        afterInject();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier.notifyViewChanged(this);
    }

    public static IntentBuilder builder(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder builder(Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is assigned even when its lookup returns null. Only the back button, the
        // right text and the submit button are null-checked, because they get listeners.
        this.leftButton = (ImageButton) hasViews.internalFindViewById(R.id.left);
        this.rightText = (TextView) hasViews.internalFindViewById(R.id.right);
        this.headerTitle = (TextView) hasViews.internalFindViewById(R.id.header_title);
        this.headerTitle2 = (TextView) hasViews.internalFindViewById(R.id.header_title2);
        this.headerTitle3 = (TextView) hasViews.internalFindViewById(R.id.header_title3);
        this.oldPasswordEdit = (EditText) hasViews.internalFindViewById(R.id.oldEdittext);
        this.passwordEdit = (EditText) hasViews.internalFindViewById(R.id.passwdEdittext);
        this.confirmPasswordEdit = (EditText) hasViews.internalFindViewById(R.id.confirmPasswdEdittext);
        View view_btn_submit = hasViews.internalFindViewById(R.id.btn_submit);
        if (this.leftButton != null) {
            this.leftButton.setOnClickListener(new ChangePasswordBackClickListener(this));
        }
        if (this.rightText != null) {
            this.rightText.setOnClickListener(new ChangePasswordRightClickListener(this));
        }
        if (view_btn_submit != null) {
            view_btn_submit.setOnClickListener(new ChangePasswordSubmitClickListener(this));
        }
        // afterViews runs last, after every view field is assigned and the header and base views
        // are initialised.
        initHeader();
        initBaseViews();
        afterViews();
    }

    /**
     * Runs from initialize and again on each setIntent, so afterExtras is called once for every
     * intent the activity receives.
     */
    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        afterExtras();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readExtras();
    }

    /**
     * Builds the intent that opens this screen. With the Fragment constructor the builder keeps
     * the fragment, so results are delivered to it rather than to its host activity.
     */
    public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {
        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, ChangePWActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // fragment.getActivity() supplies the context, so the fragment needs to be attached to
            // an activity when the builder is made.
            super(fragment.getActivity(), ChangePWActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Prefers the fragment, then an Activity context together with the last options. A
            // plain Context cannot receive results, so it falls back to startActivity and
            // requestCode is dropped.
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent);
            }
            return new PostActivityStarter(context);
        }
    }
}
