package com.talvefen.indelb.freezer.ui.widget;

import android.widget.CompoundButton;

/**
 * Forwards every check change to the view; the checked flag is dropped, so the view reads state
 * from the button.
 */
class TimerCheckListenerB
  implements CompoundButton.OnCheckedChangeListener
{
  final TimerView_ view;
  
  TimerCheckListenerB(TimerView_ paramTimerView)
  {
    this.view = paramTimerView;
  }
  
  @Override
  public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    this.view.onTimerCheckedChanged(paramCompoundButton);
  }
}
