/*
 * Disables a button and starts a ButtonCountdownTimer built from arguments given in seconds. The
 * listener stays null until setListener is called.
 */
package com.talvefen.indelb.freezer.util;

import android.os.CountDownTimer;
import android.widget.Button;

public class ButtonCountdown
{
  private Button button;
  private CountDownTimer timer;
  CountdownListener listener;
  
  public ButtonCountdown(Button button, String text, int totalSeconds, int intervalSeconds)
  {
    this.button = button;
    // Seconds become milliseconds, with 10 ms taken off the interval, so 60 and 1 give 60000 and
    // 990.
    this.timer = new ButtonCountdownTimer(this, totalSeconds * 1000, intervalSeconds * 1000 - 10, button, text);
  }
  
  public void startCountdown()
  {
    button.setEnabled(false);
    timer.start();
  }
  
  public void setListener(CountdownListener listener)
  {
    this.listener = listener;
  }
  
  public interface CountdownListener
  {
    void onCountdownFinished();
  }
}
