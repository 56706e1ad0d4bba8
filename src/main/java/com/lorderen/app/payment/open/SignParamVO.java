/*
 * Serializable holder of the three values that Payment.signByParams requires; if any of them is
 * empty, that call returns without invoking its callback.
 */
package com.lorderen.app.payment.open;

import java.io.Serializable;

public class SignParamVO implements Serializable {

    /**
     * 授权码
     */
    private String authCode;

    /**
     * 流水号
     */
    private String flowId;

    private String signInfo;


    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public String getSignInfo() {
        return signInfo;
    }

    public void setSignInfo(String signInfo) {
        this.signInfo = signInfo;
    }
}
