/*
 * Forwards a click on the switch_btn view to StatusFragment.onPowerClick with that view.
 */
package com.talvefen.indelb.freezer.ui.fragment;

import android.view.View;

  class SwitchClickListener
  implements View.OnClickListener
{
  final StatusFragment owner;
  
  SwitchClickListener(StatusFragment owner) {
    this.owner = owner;
  }
  
  @Override
  public void onClick(View view) {
    this.owner.onPowerClick(view);
  }
}
