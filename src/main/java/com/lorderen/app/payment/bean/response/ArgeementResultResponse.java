/*
 * Response data reporting an agreement's sign status for one merchant, third-party user, pay
 * channel and sign scene.
 */
package com.lorderen.app.payment.bean.response;

import lombok.Data;

@Data
public class ArgeementResultResponse {

    /**
     * 商户号
     */
    private String merchantCode;
    /**
     * 第三方用户唯一标
     */
    private String thirdUserId;
    /**
     * 支付渠道
     */
    private String payChannel;
    /**
     * 签约场景
     */
    private String signScene;
    /**
     * 签约状态
     */
    private String signStatus;

    /**
     * Lombok's generated equals calls this on the other object, so only instances of this type can
     * match.
     */
    public boolean canEqual(Object o) {
        return o instanceof ArgeementResultResponse;
    }
}
