/*
 * Declares a response type with no properties, so its instances carry no data.
 */
package com.lorderen.app.donghu.model.response

class PayChannelDefaultResponse
