/*
 * Passes the clicked submit view to ForgetEmailFragment.submitEmail, which checks the entered
 * address and sends the reset request.
 */
package com.talvefen.indelb.freezer.ui.fragment;

import android.view.View;

  class ForgetEmailClickListener
  implements View.OnClickListener
{
  final ForgetEmailFragment owner;
  
  ForgetEmailClickListener(ForgetEmailFragment owner) {
    this.owner = owner;
  }
  
  @Override
  public void onClick(View view) {
    this.owner.submitEmail(view);
  }
}
