/*
 * Injects the login screen's views and click handlers into LoginActivity. onCreate registers this
 * instance's view change listener and requests no title before the superclass runs. Loading the
 * layout then fires onViewChanged, which binds every view field, attaches a listener per tappable
 * view and a watcher on the username field, and finally calls initViews. The nested Builder starts
 * the screen from a Context or a Fragment.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginActivity_
    extends LoginActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Each instance has its own notifier, so only this activity's onViewChanged runs when its
     * layout is set.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The global notifier is swapped for this instance's one while init_ registers the
        // listener, and is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Loading the layout goes through the overridden setContentView, which triggers
        // onViewChanged and the initViews call.
        setContentView(com.talvefen.indelb.general.R.layout.activity_login);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast to T is unchecked, so a wrong field type only fails when it is assigned.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        contextHelper = com.talvefen.indelb.freezer.util.ContextHelper.getInstance(this);
        // The title is removed in init_, which always runs before the content is set in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        injectExtras();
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

    public static LoginActivity_ .Builder newBuilder(Context context) {
        return new LoginActivity_ .Builder(context);
    }

    public static LoginActivity_ .Builder newBuilder(Fragment fragment) {
        return new LoginActivity_ .Builder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        leftButton = ((ImageButton) hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.left));
        rightText = ((TextView) hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.right));
        headerTitle = ((TextView) hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.header_title));
        headerTitle2 = ((TextView) hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.header_title2));
        headerTitle3 = ((TextView) hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.header_title3));
        areaCodeText = ((TextView) hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.areaCodeTV));
        qqLoginText = ((TextView) hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.loginQQ));
        weiboLoginText = ((TextView) hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.loginWeibo));
        usernameEdit = ((EditText) hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.usernameEdit));
        passwordEdit = ((EditText) hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.pwEdit));
        forgetText = ((TextView) hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.forgetTV));
        rememberCheck = ((CheckBox) hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.cb_remember));
        topImage = ((ImageView) hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.imgTop));
        homePageText = ((TextView) hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.tv_home_page));
        privacyText = ((TextView) hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.tv_privacy));
        agreementText = ((TextView) hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.tv_agreement));
        privacyCheck = ((CheckBox) hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.cb_privacy));
        // These two buttons have no field in LoginActivity, so they are looked up only to attach
        // listeners.
        View view_btn_login_phone_or_email = hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.btn_login_phone_or_email);
        View view_btn_new_user = hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.btn_new_user);
        // The username field is looked up again as a TextView just to attach the watcher.
        TextView view_usernameEdit = ((TextView) hasViews.internalFindViewById(com.talvefen.indelb.general.R.id.usernameEdit));
        // Every view is null-checked, so a layout missing any of these ids skips that listener and
        // does not fail.
        if (leftButton!= null) {
            leftButton.setOnClickListener(new LoginActivityBackClickListener(this));
        }
        if (rightText!= null) {
            rightText.setOnClickListener(new LoginActivityConfirmClickListener(this));
        }
        if (forgetText!= null) {
            forgetText.setOnClickListener(new LoginActivityForgetClickListener(this));
        }
        if (view_btn_login_phone_or_email!= null) {
            view_btn_login_phone_or_email.setOnClickListener(new LoginActivityPhoneOrEmailClickListener(this));
        }
        if (view_btn_new_user!= null) {
            view_btn_new_user.setOnClickListener(new LoginActivityNewUserClickListener(this));
        }
        if (areaCodeText!= null) {
            areaCodeText.setOnClickListener(new LoginActivityAreaCodeClickListener(this));
        }
        if (privacyText!= null) {
            privacyText.setOnClickListener(new LoginActivityPrivacyClickListener(this));
        }
        if (agreementText!= null) {
            agreementText.setOnClickListener(new LoginActivityAgreementClickListener(this));
        }
        if (qqLoginText!= null) {
            qqLoginText.setOnClickListener(new LoginActivityQqClickListener(this));
        }
        if (weiboLoginText!= null) {
            weiboLoginText.setOnClickListener(new LoginActivityWeiboClickListener(this));
        }
        if (view_usernameEdit!= null) {
            view_usernameEdit.addTextChangedListener(new UsernameTextWatcher(this));
        }
        // initViews runs last because it reads the view fields and agent setup assigned above.
        initHeader();
        initBaseViews();
        initViews();
    }

    private void injectExtras() {
        this.getIntent().getExtras();
        // afterExtras runs on every path, whether or not the Intent has extras.
        afterExtras();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replacement Intent runs the same extras handling as onCreate.
        injectExtras();
    }

    public static class Builder
        extends ActivityIntentBuilder<LoginActivity_ .Builder>
    {

        private Fragment fragment;

        public Builder(Context context) {
            super(context, LoginActivity_.class);
        }

        public Builder(Fragment fragment) {
            // fragment.getActivity() supplies the context, and the fragment is kept so a result
            // goes back to it.
            super(fragment.getActivity(), LoginActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Fragment first, then an Activity with the last options. A plain Context gets
            // startActivity, which ignores requestCode.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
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
