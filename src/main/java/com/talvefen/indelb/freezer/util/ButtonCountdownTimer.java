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
  
  ButtonCountdownTimer(ButtonCountdown paramButtonCountdown, long paramLong1, long paramLong2, Button paramButton, String paramString)
  {
    super(paramLong1, paramLong2);
    this.owner = paramButtonCountdown;
    this.button = paramButton;
    this.text = paramString;
  }
  
  @Override
  public void onTick(long paramLong)
  {
    this.button.setText(paramLong / 1000L + "s");
  }
  
  @Override
  public void onFinish()
  {
    this.button.setEnabled(true);
    this.button.setText(this.text);
    if (this.owner.listener != null) {
      this.owner.listener.onCountdownFinished();
    }
  }
}
