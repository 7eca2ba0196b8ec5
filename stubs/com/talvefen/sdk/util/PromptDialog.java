package com.talvefen.sdk.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * SDK stand-in: a prompt whose OK runs the listener and whose Cancel only closes.
 */
public class PromptDialog {

    public static Dialog create(Context context, String message, DialogInterface.OnClickListener listener) {
        return DialogBuilder.confirm(context, message, listener).create();
    }
}
