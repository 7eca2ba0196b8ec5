/*
 * Runs the user-info screen. onCreate lets setContentView announce the inflated layout to
 * onViewChanged. That method binds the header views, the avatar and the nickname, and wires back,
 * save, avatar and logout to their listener classes. It then runs initHeader, initBaseViews and
 * afterViews. Other screens start it through intentBuilder, which targets this class.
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

import cn.finalteam.galleryfinal.widget.GFImageView;

/**
 * Binds the views and click listeners of UserInfoActivity; start it through intentBuilder().
 */
public final class UserInfoActivity_ extends UserInfoActivity implements HasViews, OnViewChangedListener {

    /**
     * Notifier owned by this instance; onCreate registers this activity on it, and setContentView
     * fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so the registration below lands on it; the old one is
        // put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        contextHelper = ContextHelper.getInstance(this);
        // A window feature must be requested before content is added, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Binding happens inside this call: the override below notifies after inflation, so the
        // view fields stay null until it returns.
        setContentView(R.layout.activity_user_info);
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
        avatarImage = (GFImageView) hasViews.internalFindViewById(R.id.userAvatar);
        nicknameText = (TextView) hasViews.internalFindViewById(R.id.userNickname);
        View view_btn_logout = hasViews.internalFindViewById(R.id.btn_logout);
        if (leftButton != null) {
            leftButton.setOnClickListener(new UserInfoBackClickListener(this));
        }
        if (rightText != null) {
            // Save goes through onViewClick, which uploads only when an avatar file has been
            // chosen.
            rightText.setOnClickListener(new UserInfoSaveClickListener(this));
        }
        if (avatarImage != null) {
            avatarImage.setOnClickListener(new UserInfoAvatarClickListener(this));
        }
        if (view_btn_logout != null) {
            view_btn_logout.setOnClickListener(new UserInfoLogoutClickListener(this));
        }
        initHeader();
        initBaseViews();
        // afterViews reads rightText, nicknameText and avatarImage, so it must follow the lookups
        // above.
        afterViews();
    }

    public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {

        public IntentBuilder(Context context) {
            super(context, UserInfoActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Non-Activity contexts cannot get a result back, so they start the intent without the
            // request code or options.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent);
            }
            return new PostActivityStarter(context);
        }
    }
}
