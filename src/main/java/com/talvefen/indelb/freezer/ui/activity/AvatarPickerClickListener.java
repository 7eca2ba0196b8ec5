/*
 * Closes the avatar menu dialog and starts a gallery action chosen by the tapped menu item,
 * delivering the result to the activity's shared photo callback.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.view.View;

import com.talvefen.indelb.freezer.ui.dialog.MenuDialog;

import cn.finalteam.galleryfinal.GalleryFinal;

class AvatarPickerClickListener implements View.OnClickListener {
   final UserInfoActivity activity;
   
   AvatarPickerClickListener(UserInfoActivity activity) {
      this.activity = activity;
   }
   
   public void onClick(View view) {
      activity.menuDialog.dismiss();
      int id = ((MenuDialog.MenuItem)view.getTag()).id;
      // The view's tag must be a MenuDialog.MenuItem; ids other than 1 and 2 only close the
      // dialog.
      if (id == 1) {
         GalleryFinal.b(1000, activity.photoCallback);
      } else if (id == 2) {
         GalleryFinal.a(1001, activity.photoCallback);
      }
      
   }
}
