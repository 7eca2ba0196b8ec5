package com.talvefen.sdk.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * SDK stand-in: AlertDialog builders for the SDK's standard dialogs.
 */
public class DialogBuilder {

    /**
     * A message with OK (positive) and Cancel (negative).
     */
    public static AlertDialog.Builder build(Context context, String message, DialogInterface.OnClickListener positive,
                                            DialogInterface.OnClickListener negative) {
        return new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(android.R.string.ok, positive)
                .setNegativeButton(android.R.string.cancel, negative);
    }

    /**
     * A message whose OK runs the listener; Cancel only closes.
     */
    public static AlertDialog.Builder confirm(Context context, String message, DialogInterface.OnClickListener listener) {
        return build(context, message, listener, null);
    }

    /**
     * A titled view; OK and Cancel both report to the listener.
     */
    public static AlertDialog.Builder withView(Context context, String title, View view, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context).setTitle(title).setView(view)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, listener);
    }

    /**
     * A message with a single OK that runs the listener.
     */
    public static AlertDialog.Builder withMessage(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, listener);
    }
}
