/*
 * Runs on the main thread after ToastTask posts it, and shows the toast while holding
 * ToastUtil.lock.
 */
package com.talvefen.indelb.freezer.util;

class ToastPostTask
  implements Runnable
{
  final ToastTask task;
  
  ToastPostTask(ToastTask task)
  {
    this.task = task;
  }
  
  @Override
  public void run()
  {
    synchronized (ToastUtil.lock)
    {
      ToastUtil.showToastNow(task.context, task.message, task.duration);
    }
  }
}
