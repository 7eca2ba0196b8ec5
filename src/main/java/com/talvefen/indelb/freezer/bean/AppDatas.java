/*
 * Holds two raw strings and derives mChakongCurrentPower from s03 whenever s03 is set.
 */
package com.talvefen.indelb.freezer.bean;

import java.io.Serializable;

public class AppDatas implements Serializable {

    String s03;
    String s901;

    public String getS03() {
        return s03;
    }

    public void setS03(String s03) {
        this.s03 = s03;
        // Only this setter refreshes mChakongCurrentPower; writing s03 any other way leaves the
        // derived value stale.
        mChakongCurrentPower = HardwareSocketStatus.parseS03(s03);
    }

    /**
     * 抽空电量数据
     */
    public int mChakongCurrentPower;

    public String getS901() {
        return s901;
    }

    public void setS901(String s901) {
        this.s901 = s901;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
