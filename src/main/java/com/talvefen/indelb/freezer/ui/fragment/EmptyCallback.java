/*
 * Countdown listener for PhoneFormFragment whose finish callback takes no action; it only keeps a
 * reference to its owner.
 */
package com.talvefen.indelb.freezer.ui.fragment;

import com.talvefen.indelb.freezer.util.ButtonCountdown;

  class EmptyCallback
  implements ButtonCountdown.CountdownListener
{
  final PhoneFormFragment owner;
  
  EmptyCallback(PhoneFormFragment owner) {
    this.owner = owner;
  }
  
  @Override
  public void onCountdownFinished() {}
}
