/*
 * Holds one constant, a prefix string for device names.
 */
package com.talvefen.indelb.freezer.constant;

public class PrefixConstants {
    public static final String DEVICE_NAME_PREFIX = "INDELB_";
}
