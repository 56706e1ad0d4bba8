package com.lorderen.app.payment.bean.response;

import java.io.Serializable;

import lombok.Data;

/**
 * 折扣信息.
 */
@Data
public class DiscountResponse implements Serializable {

    /**
     * 活动id.
     */
    private String activityId;
    /**
     * 活动名称.
     */
    private String activityName;
    /**
     * 轮次id.
     */
    private String roundId;
    /**
     * 金额.
     */
    private long amount;
    /**
     * 是否选中.
     */
    private boolean isSel = false;
    /**
     * 位置.
     */
    private int position;

}
