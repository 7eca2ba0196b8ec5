/*
 * Forwards a click on the temperature curve area to StatusFragment.onCurveClick, passing the
 * clicked view along.
 */
package com.talvefen.indelb.freezer.ui.fragment;

import android.view.View;

  class TempCurveClickListener
  implements View.OnClickListener
{
  final StatusFragment owner;
  
  TempCurveClickListener(StatusFragment owner) {
    this.owner = owner;
  }
  
  @Override
  public void onClick(View view) {
    this.owner.onCurveClick(view);
  }
}
