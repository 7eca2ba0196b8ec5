/*
 * Dialog button listener that finishes the IndexActivity on any button it is attached to, because
 * both the dialog and the button index are ignored.
 */
package com.talvefen.indelb.freezer.ui.activity;

import android.content.DialogInterface;

class IndexActivityFinishClickListener implements DialogInterface.OnClickListener {
    final IndexActivity activity;

    IndexActivityFinishClickListener(IndexActivity indexActivity) {
        this.activity = indexActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        this.activity.finish();
    }
}
