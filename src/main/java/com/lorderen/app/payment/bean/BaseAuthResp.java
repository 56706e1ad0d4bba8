/*
 * Response envelope carrying a code, sub-code and messages around a typed data payload.
 */
package com.lorderen.app.payment.bean;

public class BaseAuthResp<T>{

    public int code;
    public String subCode;
    public String subMsg;
    public String executeFlag;
    public T data;
    public String msg;
}
