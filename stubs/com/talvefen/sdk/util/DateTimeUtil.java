package com.talvefen.sdk.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * SDK stand-in: the phone's current local date and time as "yyyy-MM-dd HH:mm:ss".
 */
public class DateTimeUtil {

    public static String getCurrentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
