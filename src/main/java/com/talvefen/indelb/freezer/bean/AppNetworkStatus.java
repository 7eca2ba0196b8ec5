/*
 * Holds a status reply's online flag, ip, s00 text and nested AppDatas, and parses s00 into a
 * HardwareSocketStatus as it is set.
 */
package com.talvefen.indelb.freezer.bean;

import android.text.TextUtils;

import com.talvefen.sdk.util.LogUtil;

import java.io.Serializable;

public class AppNetworkStatus implements Serializable {

    String online;
    String ip;
    String s00;


    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getS00() {
        return s00;
    }

    public HardwareSocketStatus mHardwareSocketStatus;

    public void setS00(String s00) {
        // A null s00 or a parse failure is swallowed; after a parse failure s00 is already updated
        // but mHardwareSocketStatus keeps its old value.
        try {
            // http格式的返回，去掉第一个逗号前的内容
            int len = s00.split(",")[0].length();
            if (len > 10) {
                LogUtil.d("found http s00 data");
                int commaIndex = s00.indexOf(",");
                s00 = s00.substring(commaIndex + 1);
            }
            this.s00 = s00;
            mHardwareSocketStatus = HardwareSocketStatus.parseS00(getS00());
        } catch (Exception e) {
            //ignore
        }
    }

    public AppDatas getDatas() {
        return datas;
    }

    public void setDatas(AppDatas datas) {
        this.datas = datas;
    }

    AppDatas datas;

    public void trimTime() {
        if( TextUtils.isEmpty( s00 ) ){
            return;
        }
        // Drops everything up to and including the first comma on every call, so repeated calls
        // keep removing fields, and mHardwareSocketStatus is not re-parsed; text with no comma is
        // unchanged.
        int commaIndex = s00.indexOf(",");
        s00 = s00.substring(commaIndex + 1);
    }

    public void log() {
        LogUtil.d("------------------------------------------");
        LogUtil.d("online              = " + online);
        LogUtil.d("ip                  = " + ip);
        LogUtil.d("s00                 = " + s00);
        LogUtil.d("datas               = " + datas);
        LogUtil.d("------------------------------------------");
    }
}
