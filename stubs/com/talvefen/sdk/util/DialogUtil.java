package com.talvefen.sdk.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * SDK stand-in: a message dialog with a single OK, as DialogBuilder.withMessage.
 */
public class DialogUtil {

    public static AlertDialog.Builder createAlertBuilder(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        return DialogBuilder.withMessage(context, title, message, listener);
    }
}
