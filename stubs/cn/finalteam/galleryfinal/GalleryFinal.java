package cn.finalteam.galleryfinal;

import android.content.Context;
import android.content.Intent;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

/**
 * Stand-in for the GalleryFinal picture picker. The camera and the gallery are the phone's own
 * apps: PhotoActivity asks them for one picture and hands it (or the failure) to the callback.
 * b = take a picture with the camera, a = pick a single picture from the gallery.
 */
public class GalleryFinal {

  static Context context;
  static int requestCode;
  static OnHanlderResultCallback callback;

  /**
   * Takes a Context here, where GalleryFinal's own init takes a CoreConfig.
   */
  public static void init(Context ctx) {
    context = ctx.getApplicationContext();
  }

  public static void b(int requestCode, OnHanlderResultCallback callback) {
    open(requestCode, callback, true);
  }

  public static void a(int requestCode, OnHanlderResultCallback callback) {
    open(requestCode, callback, false);
  }

  private static void open(int code, OnHanlderResultCallback cb, boolean camera) {
    requestCode = code;
    callback = cb;
    Intent intent = new Intent(context, PhotoActivity.class);
    intent.putExtra(PhotoActivity.EXTRA_CAMERA, camera);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  public interface OnHanlderResultCallback {
    void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

    void onHanlderFailure(int requestCode, String errorMsg);
  }
}
