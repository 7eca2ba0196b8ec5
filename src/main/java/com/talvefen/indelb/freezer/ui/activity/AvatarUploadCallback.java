/*
 * Handles the avatar upload result. On success it shows a toast, asks the user manager to refresh
 * user info, then finishes the activity. On failure it only shows a toast and leaves the activity
 * open.
 */
package com.talvefen.indelb.freezer.ui.activity;

import com.talvefen.indelb.general.R;
import com.talvefen.sdk.callback.ResultCallback;

//result of the avatar upload
class AvatarUploadCallback implements ResultCallback {
    final UserInfoActivity activity;

    AvatarUploadCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.showToast(R.string.user_upload_avatar_ok);
        activity.userManager.refreshUserInfo();
        activity.finish();
    }

    @Override
    public void onFailure(String s) {
        activity.showToast(R.string.user_upload_avatar_fail);
    }
}
