/*
 * Maps errorCode to a Chinese message for codes 1 to 6; any other code, including the default 0,
 * gives an empty string.
 */
package com.talvefen.indelb.freezer.bean;

import java.io.Serializable;

public class DeviceError implements Serializable {

    int errorCode;


    public String getErrorString() {
        // Starts empty so an unmatched code returns "" rather than null.
        String result = "";
        switch (errorCode) {
            case 1: {
                result = "电池保护停止";
            }
            break;
            case 2: {
                result = "风扇过电流切断";
            }
            break;
            case 3: {
                result = "压缩机马达启动错误代码";
            }
            break;
            case 4: {
                result = "压缩机马达转速错误代码";
            }
            break;
            case 5: {
                result = "压缩机控制模块热保护切断";
            }
            break;
            case 6: {
                result = "热敏电阻连接错误，热敏电阻开路或短路，压缩机与风扇停止工作";
            }
            break;
        }
        return result;
    }

}
