/*
 * Carries one signing-termination status, which stays null unless set.
 */
package com.lorderen.app.donghu.model.response

class PayChannelUnSignResponse(
    /**
     * 解约状态
     */
    var payChannelStatus: String? = null
)
