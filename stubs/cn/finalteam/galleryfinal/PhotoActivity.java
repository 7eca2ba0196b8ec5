package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the GalleryFinal stand-in: starts the phone's camera (a picture comes back as a bitmap)
 * or gallery (a picture comes back as a content uri), keeps the picture in a file of the app's cache
 * and hands its path to GalleryFinal's callback; no such app, a cancel or an unreadable picture
 * takes the failure callback.
 */
public class PhotoActivity extends Activity {

  static final String EXTRA_CAMERA = "camera";

  private boolean camera;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    camera = getIntent().getBooleanExtra(EXTRA_CAMERA, false);
    Intent intent = camera ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        : new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    try {
      startActivityForResult(intent, 1);
    } catch (ActivityNotFoundException e) {
      fail(camera ? "No camera app" : "No gallery app");
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode != RESULT_OK || data == null) {
      fail("Cancelled");
      return;
    }
    File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
    try {
      if (camera) {
        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
        try (OutputStream out = new FileOutputStream(file)) {
          bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
      } else {
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
          byte[] buffer = new byte[8192];
          for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
          }
        }
      }
    } catch (Exception e) {
      fail("Picture not readable");
      return;
    }
    List<PhotoInfo> photos = new ArrayList<PhotoInfo>();
    photos.add(new PhotoInfo(file.getPath()));
    finish();
    GalleryFinal.callback.onHanlderSuccess(GalleryFinal.requestCode, photos);
  }

  private void fail(String message) {
    finish();
    GalleryFinal.callback.onHanlderFailure(GalleryFinal.requestCode, message);
  }
}
