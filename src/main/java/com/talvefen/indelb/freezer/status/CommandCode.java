package com.talvefen.indelb.freezer.status;

import java.util.Locale;

/**
 * 命令代码：至少两位数字，如 00（状态）、03（功率）、901（定时）；数据里的键是 "s" 加代码
 */
public class CommandCode {

    public static String format(int code) {
        return String.format(Locale.US, "%02d", code);
    }
}
