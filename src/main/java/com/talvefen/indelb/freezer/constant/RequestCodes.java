/*
 * Holds one string key and four int request codes, each with a different value.
 */
package com.talvefen.indelb.freezer.constant;

public class RequestCodes {
    public static final String SCAN_QRCODE_KEY = "SCAN_QRCODE_CODE";
    public static final int REQUEST_REGISTER = 1;
    public static final int REQUEST_COUNTRY = 12;
    public static final int REQUEST_WEIBO_LOGIN = 15;
    public static final int REQUEST_THIRD_PARTY_LOGIN = 16;
}
