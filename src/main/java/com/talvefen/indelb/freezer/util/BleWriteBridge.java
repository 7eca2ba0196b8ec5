/*
 * Adapts BleWriteCallback to BleCallbacks.WriteCallback, logging each result through BleHelper.log
 * before forwarding it unchanged.
 */
package com.talvefen.indelb.freezer.util;

import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;

class BleWriteBridge
  extends BleWriteCallback
{
  final BleHelper helper;
  final BleCallbacks.WriteCallback callback;
  
  BleWriteBridge(BleHelper helper, BleCallbacks.WriteCallback callback)
  {
    this.helper = helper;
    this.callback = callback;
  }
  
  @Override
  public void onWriteSuccess(int current, int total, byte[] justWrite)
  {
    // current and total appear as a fraction. For example, 1 and 3 log as "onWriteSuccess( 1/3 ):
    // " followed by the written bytes decoded as text.
    helper.log(String.format("onWriteSuccess( %d/%d ): %s", current, total, new String(justWrite)));
    callback.onWriteSuccess(current, total, justWrite);
  }
  
  @Override
  public void onWriteFailure(BleException exception)
  {
    helper.log("onWriteFailure: " + exception.getDescription());
    callback.onWriteFailure(exception);
  }
}
