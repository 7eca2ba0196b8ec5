/*
 * Fixed status strings from the hardware board, compared as exact text.
 */
package com.talvefen.indelb.freezer.status;

/**
 * 硬件板发过来的Status代码
 */
public class StatusCodes {
    public static final String NO_STATUS = "-1";
    public static final String STATUS_01 = "01,-1";
    public static final String STATUS_02 = "02, -1";
}
