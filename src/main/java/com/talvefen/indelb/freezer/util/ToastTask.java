/*
 * Carries one toast request. run executes on the thread that showTextAsync starts and only posts a
 * ToastPostTask to the main handler.
 */
package com.talvefen.indelb.freezer.util;

import android.content.Context;

final class ToastTask
  implements Runnable
{
  final Context context;
  final String message;
  final int duration;
  
  ToastTask(Context context, String message, int duration)
  {
    this.context = context;
    this.message = message;
    this.duration = duration;
  }
  
  @Override
  public void run()
  {
    ToastUtil.mainHandler.post(new ToastPostTask(this));
  }
}
