package com.talvefen.sdk.api.v2.bean;

import java.io.Serializable;

/**
 * SDK stand-in: one point of a power statistic (fastjson bean): a date and the energy of that
 * day or month as integer text.
 */
public class PowerData implements Serializable {

    private String date;
    private String data;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
