/*
 * Inputs for opening the cashier; openPayActivity requires a non-empty orderId and copies the
 * other fields, except encryptedData and wxIv, into static DataConstant values.
 */
package com.lorderen.app.payment.open;

import lombok.Data;

@Data
public class ParamVO {

    /**
     * 授权码
     */
    private String authCode;

    /**
     * 订单号
     */
    private String orderId;

    private String encryptedData;
    private String wxIv;
    private String templateCode;
    private String wxMiniProgramAppid;
    private String wxMiniProgramPath;
    private String aliMiniProgramAppid;
    private String aliMiniProgramPath;


}
