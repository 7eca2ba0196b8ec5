/*
 * TimerView_ creates one of these for its weekend repeat button; onTimerCheckedChanged acts only
 * if that button is now checked.
 */
package com.talvefen.indelb.freezer.ui.widget;

import android.widget.CompoundButton;

/**
 * Forwards every check change to the view; the checked flag is dropped, so the view reads state
 * from the button.
 */
class TimerWeekendCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  final TimerView_ view;
  
  TimerWeekendCheckListener(TimerView_ view)
  {
    this.view = view;
  }
  
  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    view.onTimerCheckedChanged(button);
  }
}
