/*
 * Splits a comma-separated status string and stores each piece by its position into a new
 * HardwareSocketStatus; any exception, including a null input, gives null.
 */
package com.talvefen.indelb.freezer.status;

import com.talvefen.indelb.freezer.bean.HardwareSocketStatus;

/**
 * 解析status字符串
 */

public class StatusParser {
    public static HardwareSocketStatus parse(String status) {
        try {
            // String.split drops trailing empty pieces, so "01,-1," gives two values, not three.
            String[] values = status.split(",");
            HardwareSocketStatus hardwareStatus = new HardwareSocketStatus();
            for (int i = 0; i < values.length; i++) {
                hardwareStatus.setValue(i, values[i]);
            }
            return hardwareStatus;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
