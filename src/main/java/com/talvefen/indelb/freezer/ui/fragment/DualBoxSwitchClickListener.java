/*
 * Forwards a click on the dual-box switch view to StatusFragment.onModeClick with that view; the
 * left and right switch listeners call the same method.
 */
package com.talvefen.indelb.freezer.ui.fragment;

import android.view.View;

  class DualBoxSwitchClickListener
  implements View.OnClickListener
{
  final StatusFragment owner;
  
  DualBoxSwitchClickListener(StatusFragment owner) {
    this.owner = owner;
  }
  
  @Override
  public void onClick(View view) {
    this.owner.onModeClick(view);
  }
}
