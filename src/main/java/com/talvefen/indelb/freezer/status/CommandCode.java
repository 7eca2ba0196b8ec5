/*
 * Formats a code as "s" plus at least two digits: 3 gives "s03" and 902 gives "s902".
 */
package com.talvefen.indelb.freezer.status;

import java.util.Locale;

/**
 * 命令代码：硬件板的数据以 "s" 加至少两位数字为键，如 s00（状态）、s03（功率）、s901（定时）
 */
public class CommandCode {

    public static String format(int code) {
        return String.format(Locale.US, "s%02d", code);
    }
}
