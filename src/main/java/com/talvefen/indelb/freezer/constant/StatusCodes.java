/*
 * Defines three state constants, 0 to 2, and an interval constant of 1000.
 */
package com.talvefen.indelb.freezer.constant;

public class StatusCodes {
    public static final int STATE_NONE = 0;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int INTERVAL_MS = 1000;
}
