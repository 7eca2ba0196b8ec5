/*
 * User profile screen. afterViews shows the stored nickname and avatar and turns the header's
 * right text into a save button. Tapping the avatar opens the picker menu, and save uploads
 * avatarFile when one is set. Logout clears the session and restarts at the login screen.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talvefen.indelb.freezer.ui.dialog.MenuDialog;
import com.talvefen.indelb.general.R;
import com.talvefen.sdk.config.SdkLog;
import com.talvefen.sdk.util.SessionUtil;

import java.io.File;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.widget.GFImageView;

/**
 * The user's avatar and nickname. The avatar is changed through the menu dialog (camera or gallery)
 * and uploaded with the header's right button; the logout button ends the session.
 */
public class UserInfoActivity extends BaseActivity {

    GFImageView avatarImage;
    TextView nicknameText;

    MenuDialog menuDialog;
    GalleryFinal.OnHanlderResultCallback photoCallback = new AvatarPhotoResultListener(this);
    File avatarFile;

    /**
     * Runs after the view fields are bound; nicknameText, avatarImage and rightText must be
     * non-null here.
     */
    void afterViews() {
        setHeaderTitle(R.string.account_title_user_info);
        rightText.setText(R.string.account_save);
        rightText.setVisibility(View.VISIBLE);
        menuDialog = new MenuDialog(this, new AvatarPickerClickListener(this));
        GalleryFinal.init(this);
        nicknameText.setText(userAgent.getUserInfo().getUser_nickname());
        new AvatarLoader().displayImage(userAgent.getUserInfo().getAvatar(), avatarImage);
    }

    void onAvatarClick() {
        menuDialog.show();
    }

    @Override
    void onViewClick(View view) {
        // avatarFile stays null until a picture has been picked, and in that case save does
        // nothing at all.
        if (avatarFile != null) {
            userAgent.uploadAvatar(avatarFile, new AvatarUploadCallback(this));
        }
    }

    void onLogoutClick() {
        SdkLog.setUserId(null);
        SessionUtil.clear(this);
        // The two flags start login in a fresh task and drop the old one, so back cannot return to
        // this screen after logout.
        LoginActivity_.newBuilder(this).flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).start();
        finish();
    }

    /**
     * Shows a picture in a GFImageView through AvatarImageTarget.
     */
    class AvatarLoader {
        void displayImage(String path, GFImageView imageView) {
            // With no path yet, the layout's default picture stays.
            if (TextUtils.isEmpty(path)) {
                return;
            }
            Glide.with(UserInfoActivity.this).load(path).into(new AvatarImageTarget(this, imageView, imageView));
        }
    }
}
