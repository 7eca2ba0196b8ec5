/*
 * Wires a login-or-register activity to its layout, its intent extras and its click handlers,
 * using AndroidAnnotations helpers. onCreate makes this instance's notifier the current one and
 * runs init, which registers the activity as a view listener, copies the intent extras into
 * fields, hides the title bar and calls afterInject. It then runs super.onCreate and sets the
 * layout. Each setContentView override notifies the listener, so onViewChanged binds the views,
 * attaches the three click listeners and runs the header and view setup. IntentBuilder lets
 * callers put the same four extras into the intent that starts this activity.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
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

public final class LoginOrRegister3PActivity_ extends LoginOrRegister3PActivity implements HasViews, OnViewChangedListener {
    public static final String EXTRA_REGISTERED = "registered";
    public static final String EXTRA_OPEN_ID = "openId";
    public static final String EXTRA_ACCESS_TOKEN = "accessToken";
    public static final String EXTRA_THIRD_PARTY_ID = "thirdPartyId";
    /**
     * Collects the listeners registered during init, so view binding fires for this instance only.
     */
    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in so that registerOnViewChangedListener in init registers on
        // this instance's notifier. The previous one is restored after super.onCreate, so other
        // objects built later are not bound to this activity.
        OnViewChangedNotifier previousAnnotationHelper = OnViewChangedNotifier.replaceNotifier(this.annotationHelper);
        this.init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousAnnotationHelper);
        // Runs after init has requested the no-title feature, which Android only accepts before
        // content is set. This call goes through the override below, which is what triggers
        // onViewChanged.
        this.setContentView(R.layout.activity_3p_loginregister);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null for an id missing from the current layout, which is why onViewChanged
        // checks the clickable views before attaching listeners.
        return this.findViewById(id);
    }

    private void init(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.contextHelper = ContextHelper.getInstance(this);
        this.injectExtras();
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Runs after contextHelper and the extra fields are filled, so afterInject can read them.
        this.afterInject();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after super so the layout's views already exist when
        // onViewChanged looks them up.
        this.annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.annotationHelper.notifyViewChanged(this);
    }

    public static LoginOrRegister3PActivity_.IntentBuilder intentBuilder(Context context) {
        return new LoginOrRegister3PActivity_.IntentBuilder(context);
    }

    public static LoginOrRegister3PActivity_.IntentBuilder intentBuilder(Fragment fragment) {
        return new LoginOrRegister3PActivity_.IntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The casts throw ClassCastException if a layout id points at a view of another type.
        this.leftButton = (ImageButton) hasViews.internalFindViewById(R.id.left);
        this.rightText = (TextView) hasViews.internalFindViewById(R.id.right);
        this.headerTitle = (TextView) hasViews.internalFindViewById(R.id.header_title);
        this.headerTitle2 = (TextView) hasViews.internalFindViewById(R.id.header_title2);
        this.headerTitle3 = (TextView) hasViews.internalFindViewById(R.id.header_title3);
        this.usernameEdit = (EditText) hasViews.internalFindViewById(R.id.userName3p);
        this.passwordEdit = (EditText) hasViews.internalFindViewById(R.id.passwd3p);
        this.bindLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.userName3pLayout);
        this.actionButton = (Button) hasViews.internalFindViewById(R.id.ok3p);
        if (this.leftButton != null) {
            this.leftButton.setOnClickListener(new LoginOrRegisterBackClickListener(this));
        }

        if (this.rightText != null) {
            this.rightText.setOnClickListener(new LoginOrRegisterConfirmClickListener(this));
        }

        if (this.actionButton != null) {
            this.actionButton.setOnClickListener(new LoginOrRegisterSubmitClickListener(this));
        }

        // Header, base views and then the remaining views are set up only after every field above
        // has been bound.
        this.initHeader();
        this.initBaseViews();
        this.initViews();
    }

    private void injectExtras() {
        // With no extras at all, every field keeps its current value, but afterExtras still runs.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            // containsKey guards keep an absent key from overwriting a field with false, null or
            // 0. The literal keys match the EXTRA_ constants.
            if (extras_.containsKey("registered")) {
                this.loginMode = extras_.getBoolean("registered");
            }

            if (extras_.containsKey("openId")) {
                this.openId = extras_.getString("openId");
            }

            if (extras_.containsKey("accessToken")) {
                this.accessToken = extras_.getString("accessToken");
            }

            if (extras_.containsKey("thirdPartyId")) {
                // The thirdPartyId extra is stored in platformType.
                this.platformType = extras_.getInt("thirdPartyId");
            }
        }

        this.afterExtras();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so the fields follow the new intent. Keys absent from it leave the
        // earlier values in place.
        this.injectExtras();
    }

    public static class IntentBuilder extends ActivityIntentBuilder<LoginOrRegister3PActivity_.IntentBuilder> {
        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, LoginOrRegister3PActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), LoginOrRegister3PActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment starter gets the result in the fragment. An Activity context uses
            // ActivityCompat with any stored options. Any other context falls back to
            // startActivity, where requestCode is dropped and no result comes back.
            if (this.fragment != null) {
                this.fragment.startActivityForResult(this.intent, requestCode);
            } else if (this.context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) this.context, this.intent, requestCode, this.lastOptions);
            } else {
                this.context.startActivity(this.intent);
            }

            return new PostActivityStarter(this.context);
        }

        public LoginOrRegister3PActivity_.IntentBuilder setRegistered(boolean registered) {
            // Read back into loginMode by injectExtras.
            return super.extra("registered", registered);
        }

        public LoginOrRegister3PActivity_.IntentBuilder setOpenId(String openId) {
            return super.extra("openId", openId);
        }

        public LoginOrRegister3PActivity_.IntentBuilder setAccessToken(String accessToken) {
            return super.extra("accessToken", accessToken);
        }

        public LoginOrRegister3PActivity_.IntentBuilder setThirdPartyId(int thirdPartyId) {
            return super.extra("thirdPartyId", thirdPartyId);
        }
    }
}
