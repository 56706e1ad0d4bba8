/*
 * Carries one payment channel's display and selection fields; Lombok generates accessors for every
 * field.
 */
package com.lorderen.app.payment.bean.response;

import lombok.Data;

@Data
public class PayChannelsResponse {

    private String channelName;
    private String channelCode;
    private String payType;
    private String param1;
    private int icon;
    /**
     * Lombok names these accessors isSel() and setSel().
     */
    private boolean isSel;
    private boolean canUse;
    private int viewType;
    private String productCode;
    private String showType;
    private String showContent;
}
