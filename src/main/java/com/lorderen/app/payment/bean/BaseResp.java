/*
 * Response envelope pairing a return code and message with a typed data payload.
 */
package com.lorderen.app.payment.bean;

public class BaseResp<T> {

    public int rtnCode;
    public T data;
    public String rtnMessage;
}
