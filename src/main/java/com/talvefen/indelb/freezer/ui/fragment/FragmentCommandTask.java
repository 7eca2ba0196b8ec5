/*
 * Runnable that parses a raw command string and passes it to DeviceFragment.handleCommand. It does
 * so only when parsing succeeds and the command targets that fragment's device id; anything else
 * is dropped.
 */
package com.talvefen.indelb.freezer.ui.fragment;

import com.talvefen.sdk.hardware.HardwareCmd;

  class FragmentCommandTask
  implements Runnable
{
  final DeviceFragment fragment;
  final String command;
  
  FragmentCommandTask(DeviceFragment fragment, String command) {
    this.fragment = fragment;
    this.command = command;
  }
  
  @Override
  public void run() {
    HardwareCmd hardwareCmd = HardwareCmd.parse(this.command);
    if ((hardwareCmd != null) && (hardwareCmd.deviceId.equals(this.fragment.device.getId())))
      this.fragment.handleCommand(hardwareCmd);
  }
}
