/*
 * A CountDownTimer bound to one button: onTick writes the whole seconds left, and onFinish enables
 * the button, restores the saved text and tells the owner's listener, if there is one.
 */
package com.talvefen.indelb.freezer.util;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Shows the remaining seconds on the button; at the end the button is enabled again with its text.
 */
class ButtonCountdownTimer
  extends CountDownTimer
{
  final ButtonCountdown owner;
  private final Button button;
  private final String text;
  
  ButtonCountdownTimer(ButtonCountdown owner, long millisInFuture, long countDownInterval, Button button, String text)
  {
    super(millisInFuture, countDownInterval);
    this.owner = owner;
    this.button = button;
    this.text = text;
  }
  
  @Override
  public void onTick(long millisUntilFinished)
  {
    // Integer division drops the fraction, so 59800 ms shows as "59s".
    button.setText(millisUntilFinished / 1000L + "s");
  }
  
  @Override
  public void onFinish()
  {
    button.setEnabled(true);
    button.setText(text);
    if (owner.listener != null) {
      owner.listener.onCountdownFinished();
    }
  }
}
