/*
 * Forwards a click on the right box switch view to StatusFragment.onModeClick, passing that view
 * along.
 */
package com.talvefen.indelb.freezer.ui.fragment;

import android.view.View;

  class RightBoxSwitchClickListener
  implements View.OnClickListener
{
  final StatusFragment owner;
  
  RightBoxSwitchClickListener(StatusFragment owner) {
    this.owner = owner;
  }
  
  @Override
  public void onClick(View view) {
    this.owner.onModeClick(view);
  }
}
