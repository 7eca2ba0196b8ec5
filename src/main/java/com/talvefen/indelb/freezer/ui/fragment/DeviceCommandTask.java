/*
 * Runnable that parses a raw command string and hands it to the fragment reached through the
 * callback's owner field. It does so only when parsing succeeds and the command's device id equals
 * that fragment's device id; any other command is dropped.
 */
package com.talvefen.indelb.freezer.ui.fragment;

import com.talvefen.sdk.hardware.HardwareCmd;

  class DeviceCommandTask
  implements Runnable
{
  final StatusCallback owner;
  final String command;
  
  DeviceCommandTask(StatusCallback owner, String command) {
    this.owner = owner;
    this.command = command;
  }
  
  @Override
  public void run() {
    HardwareCmd hardwareCmd = HardwareCmd.parse(this.command);
    if ((hardwareCmd != null) && (hardwareCmd.deviceId.equals(this.owner.owner.device.getId())))
      this.owner.owner.handleCommand(hardwareCmd);
  }
}
