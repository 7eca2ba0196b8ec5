/*
 * Shows the shared currentToast on a later main-loop turn than its cancel.
 */
package com.talvefen.indelb.freezer.util;

final class ToastShowTask
  implements Runnable
{
  @Override
  public void run()
  {
    ToastUtil.currentToast.show();
  }
}
