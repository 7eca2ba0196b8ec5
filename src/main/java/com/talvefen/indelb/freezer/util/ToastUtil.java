package com.talvefen.indelb.freezer.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil
{
  static Handler mainHandler = new Handler(Looper.getMainLooper());
  static Object lock = new Object();
  static Toast currentToast = null;
  
  public ToastUtil() {}
  
  public static void showResToast(Context context, int resId)
  {
    showResToastWithDuration(context, resId, Toast.LENGTH_SHORT);
  }
  
  public static void showText(Context context, String text)
  {
    showTextAsync(context, text, Toast.LENGTH_SHORT);
  }
  
  public static void showResToastWithDuration(Context context, int resId, int duration)
  {
    showTextAsync(context, context.getString(resId), duration);
  }
  
  /**
   * The new thread only posts to the main handler, so the toast is always shown on the main
   * thread, whatever thread the caller is on.
   */
  public static void showTextAsync(Context context, String text, int duration)
  {
    new Thread(new ToastTask(context, text, duration)).start();
  }
  
  static void showToastNow(Context context, String text, int duration)
  {
    // A single Toast is reused: it is cancelled, updated and shown again by a post, so only one is
    // visible. It keeps the application context of the first call, so it holds no closed screen.
    if (currentToast != null)
    {
      currentToast.cancel();
      currentToast.setText(text);
      currentToast.setDuration(duration);
      mainHandler.postDelayed(new ToastShowTask(), 0L);
    }
    else
    {
      currentToast = Toast.makeText(context.getApplicationContext(), text, duration);
      currentToast.show();
    }
  }
  
  public static void cancelToast()
  {
    if (currentToast != null) {
      currentToast.cancel();
    }
  }
}
