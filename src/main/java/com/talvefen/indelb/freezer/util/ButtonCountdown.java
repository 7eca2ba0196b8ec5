package com.talvefen.indelb.freezer.util;

import android.os.CountDownTimer;
import android.widget.Button;

public class ButtonCountdown
{
  private Button button;
  private CountDownTimer timer;
  CountdownListener listener;
  
  public ButtonCountdown(Button paramButton, String paramString, int paramInt1, int paramInt2)
  {
    this.button = paramButton;
    // Arguments are seconds. For (60, 1) the total is 60000 ms with a 990 ms tick interval.
    this.timer = new ButtonCountdownTimer(this, paramInt1 * 1000, paramInt2 * 1000 - 10, paramButton, paramString);
  }
  
  public void startCountdown()
  {
    // The button is disabled before the timer starts, so it cannot be pressed during the
    // countdown.
    this.button.setEnabled(false);
    this.timer.start();
  }
  
  public void setListener(CountdownListener paramCountdownListener)
  {
    this.listener = paramCountdownListener;
  }
  
  public static abstract interface CountdownListener
  {
    public abstract void onCountdownFinished();
  }
}
