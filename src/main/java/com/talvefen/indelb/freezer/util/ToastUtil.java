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
  
  public static void showResToast(Context paramContext, int paramInt)
  {
    showResToastWithDuration(paramContext, paramInt, 0);
  }
  
  public static void showText(Context paramContext, String paramString)
  {
    showTextAsync(paramContext, paramString, 0);
  }
  
  public static void showResToastWithDuration(Context paramContext, int paramInt1, int paramInt2)
  {
    String str = paramContext.getString(paramInt1);
    showTextAsync(paramContext, str, paramInt2);
  }
  
  /**
   * The new thread only posts to the main handler, so the toast is always shown on the main
   * thread, whatever thread the caller is on.
   */
  public static void showTextAsync(Context paramContext, String paramString, int paramInt)
  {
    new Thread(new ToastTask(paramContext, paramString, paramInt)).start();
  }
  
  static void showToastNow(Context paramContext, String paramString, int paramInt)
  {
    // A single Toast is reused: it is cancelled, updated and shown again by a post, so only one is
    // visible. It keeps the application context of the first call, so it holds no closed screen.
    if (currentToast != null)
    {
      currentToast.cancel();
      currentToast.setText(paramString);
      currentToast.setDuration(paramInt);
      mainHandler.postDelayed(new ToastShowTask(), 0L);
    }
    else
    {
      currentToast = Toast.makeText(paramContext.getApplicationContext(), paramString, paramInt);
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
