// Stand-in for Huawei HMS Scan Kit (com.huawei.hms:scan): com.huawei.hms.ml.scan.HmsScan, one decoded code.
package com.huawei.hms.ml.scan;

public class HmsScan {
    public final String originalValue;
    public final String showResult;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
        this.showResult = originalValue;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public String getShowResult() {
        return showResult;
    }
}
