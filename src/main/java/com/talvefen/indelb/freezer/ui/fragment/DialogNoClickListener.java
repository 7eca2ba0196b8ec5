/*
 * Cancel-button handler for showAlertDialog: it runs the caller's listener, then closes the
 * dialog.
 */
package com.talvefen.indelb.freezer.ui.fragment;

import android.app.AlertDialog;
import android.view.View;

class DialogNoClickListener implements View.OnClickListener {
    final FreezerSettingsFragment fragment;
    final View.OnClickListener listener;
    final AlertDialog dialog;

    DialogNoClickListener(FreezerSettingsFragment fragment, View.OnClickListener listener, AlertDialog dialog) {
        this.fragment = fragment;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A null listener means the button only dismisses.
        if (listener != null) {
            listener.onClick(v);
        }
        // Dismissal comes after the listener, so the listener runs while the dialog is still
        // showing.
        dialog.dismiss();
    }
}
