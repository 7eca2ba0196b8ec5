/*
 * Observer that refreshes the main activity's header when user info changes: a Boolean true
 * notification loads the avatar with the current user token and shows the nickname, hiding its
 * view when empty.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.talvefen.sdk.core.user.UserManager;

import java.util.Observable;
import java.util.Observer;

class UserInfoObserver implements Observer {
   final MainActivity activity;
   
   UserInfoObserver(MainActivity activityParam) {
      activity = activityParam;
   }
   
   public void update(Observable observable, Object data) {
      // Non-Boolean data and false are ignored, leaving the header as it was.
      if (data instanceof Boolean) {
         if ((Boolean) data) {
            activity.avatarView.load(activity.userAgent.getUserInfo().getAvatar(),UserManager.getInstance(activity.getApplicationContext()).getToken());
            activity.nicknameView.setVisibility(TextUtils.isEmpty(activity.userAgent.getUserInfo().getUser_nickname()) ? View.GONE : View.VISIBLE);
            activity.nicknameView.setText(activity.userAgent.getUserInfo().getUser_nickname());
         }
         
      }
   }
}
