package com.talvefen.indelb.freezer.util;

class ToastPostTask
  implements Runnable
{
  final ToastTask task;
  
  ToastPostTask(ToastTask paramToastTask)
  {
    this.task = paramToastTask;
  }
  
  @Override
  public void run()
  {
    // Runs on the main thread and holds the shared lock while using currentToast.
    synchronized (ToastUtil.lock)
    {
      ToastUtil.showToastNow(this.task.context, this.task.message, this.task.duration);
    }
  }
}
