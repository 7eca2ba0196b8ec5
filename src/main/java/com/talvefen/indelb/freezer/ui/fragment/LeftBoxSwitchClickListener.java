/*
 * Forwards a click on the left box switch view to StatusFragment.onModeClick, passing that view
 * along.
 */
package com.talvefen.indelb.freezer.ui.fragment;

import android.view.View;

  class LeftBoxSwitchClickListener
  implements View.OnClickListener
{
  final StatusFragment owner;
  
  LeftBoxSwitchClickListener(StatusFragment owner) {
    this.owner = owner;
  }
  
  @Override
  public void onClick(View view) {
    this.owner.onModeClick(view);
  }
}
