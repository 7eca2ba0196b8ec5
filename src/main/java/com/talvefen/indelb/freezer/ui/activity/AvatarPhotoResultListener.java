/*
 * Handles the gallery result for the user-info avatar: a success stores the picked photo as the
 * activity's avatar file and displays it, and a failure shows the error message as a short toast.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.widget.Toast;

import com.bumptech.glide.Glide;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.util.List;

class AvatarPhotoResultListener implements GalleryFinal.OnHanlderResultCallback {
   final UserInfoActivity activity;
   
   AvatarPhotoResultListener(UserInfoActivity activity) {
      this.activity = activity;
   }
   
   public void onHanlderSuccess(int functionId, List<PhotoInfo> resultList) {
      // A null or empty list leaves the old avatar unchanged.
      if (resultList != null && !resultList.isEmpty()) {
         String photoPath = resultList.get(0).getPhotoPath();
         activity.avatarFile = new File(photoPath);
         Glide.with(activity).load(activity.avatarFile).into(activity.avatarImage);
      }
      
   }
   
   public void onHanlderFailure(int functionId, String errorMsg) {
      Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
   }
}
