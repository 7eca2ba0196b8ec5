package com.talvefen.indelb.freezer.constant;

public class RequestCodes {
    /**
     * This entry is a string key, unlike the int codes below.
     */
    public static final String SCAN_QRCODE_KEY = "SCAN_QRCODE_CODE";
    public static final int CODE_ONE = 1;
    public static final int CODE_TWELVE = 12;
    public static final int CODE_FIFTEEN = 15;
    public static final int CODE_SIXTEEN = 16;
}
