package com.talvefen.indelb.freezer.util;

import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;

class BleWriteBridge
  extends BleWriteCallback
{
  final BleHelper helper;
  final BleCallbacks.WriteCallback callback;
  
  BleWriteBridge(BleHelper paramBleHelper, BleCallbacks.WriteCallback paramWriteCallback)
  {
    this.helper = paramBleHelper;
    this.callback = paramWriteCallback;
  }
  
  @Override
  public void onWriteSuccess(int paramInt1, int paramInt2, byte[] paramArrayOfByte)
  {
    // The log turns the bytes into a String with the default charset; the two ints and the array
    // are forwarded unchanged.
    this.helper.log(String.format("onWriteSuccess( %d/%d ): %s", new Object[] { Integer.valueOf(paramInt1), Integer.valueOf(paramInt2), new String(paramArrayOfByte) }));
    this.callback.onWriteSuccess(paramInt1, paramInt2, paramArrayOfByte);
  }
  
  @Override
  public void onWriteFailure(BleException paramBleException)
  {
    this.helper.log("onWriteFailure: " + paramBleException.getDescription());
    this.callback.onWriteFailure(paramBleException);
  }
}
