package com.talvefen.sdk.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.view.WindowManager;
import android.widget.EditText;

import com.talvefen.sdk.config.SdkLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * SDK stand-in: small Android helpers (process name, dates, the id prefix of this app's devices,
 * keyboard).
 */
public class AndroidUtil {

    public static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    public static String formatTimestamp(long millis) {
        return formatDate(millis, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    /**
     * Device ids in the cloud are this prefix followed by the device's MAC without colons.
     */
    public static String getIdPrefix(Context context) {
        return SdkLog.getCompanyId(context) + "_";
    }

    /**
     * The soft keyboard stays hidden until an input is tapped.
     */
    public static void initActivity(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public static void hideKeyboard(Activity activity, EditText editText) {
        KeyboardUtil.hideSoftInput(activity, editText);
    }
}
