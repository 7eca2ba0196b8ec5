/*
 * Wraps an optional click listener so that a button in an alert dialog runs it and then closes the
 * dialog.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
   final TempCurveActivity activity;
   final View.OnClickListener listener;
   final AlertDialog dialog;
   
   DialogDismissClickListener(TempCurveActivity activity, View.OnClickListener listener, AlertDialog dialog) {
      this.activity = activity;
      this.listener = listener;
      this.dialog = dialog;
   }
   
   public void onClick(View view) {
      if (listener != null) {
         listener.onClick(view);
      }
      // Dismissal happens after the wrapped listener, and still happens when that listener is
      // null.
      dialog.dismiss();
   }
}
