/*
 * TimerView_ creates one of these for its once repeat button; onTimerCheckedChanged acts only if
 * that button is now checked.
 */
package com.talvefen.indelb.freezer.ui.widget;

import android.widget.CompoundButton;

/**
 * Forwards every check change to the view; the checked flag is dropped, so the view reads state
 * from the button.
 */
class TimerOnceCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  final TimerView_ view;
  
  TimerOnceCheckListener(TimerView_ view)
  {
    this.view = view;
  }
  
  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    view.onTimerCheckedChanged(button);
  }
}
