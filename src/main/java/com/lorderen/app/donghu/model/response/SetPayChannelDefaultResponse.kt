/*
 * Pairs a pay channel string with a default-channel response; both start null.
 */
package com.lorderen.app.donghu.model.response

class SetPayChannelDefaultResponse {

    var payChannel: String? = null
    var payChannelDefaultResponse : PayChannelDefaultResponse? = null
}
