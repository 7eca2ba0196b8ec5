/*
 * Holds the comma-separated values of a socket board's s00 status by position and reads the power
 * value from s03; parseS00 hands the text to StatusParser, which builds the instance.
 */
package com.talvefen.indelb.freezer.bean;

import android.text.TextUtils;

import com.talvefen.indelb.freezer.status.StatusParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 插座硬件板的状态：s00 按逗号分开的各项，第0项是抽空（插座）开关，"1" 为开
 */
public class HardwareSocketStatus implements Serializable {

    List<String> values = new ArrayList<>();

    /**
     * Pads the list with nulls up to index first, so setValue(2, "x") on an empty list gives
     * [null, null, "x"].
     */
    public void setValue(int index, String value) {
        while (values.size() <= index) {
            values.add(null);
        }
        values.set(index, value);
    }

    public static HardwareSocketStatus parseS00(String s00) {
        return StatusParser.parse(s00);
    }

    /**
     * s03 是抽空当前功率（W），不是数字时为 0
     */
    public static int parseS03(String s03) {
        // Trims before parsing, so " 120 " gives 120; null or non-numeric text falls into the
        // catch and gives 0.
        try {
            return Integer.parseInt(s03.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public boolean isChakongOpen() {
        // An empty list counts as closed, and the trim lets " 1" count as open.
        return !values.isEmpty() && TextUtils.equals(values.get(0).trim(), "1");
    }
}
