/*
 * Event object that carries a CashierResponse in a public mutable field.
 */
package com.lorderen.trackbase.event;

import com.lorderen.app.payment.bean.response.CashierResponse;

/**
 * 收银台倒计时以服务器当前时间（data.currentTime）重新校准。
 */
public class CountdownEvent {

    public CashierResponse data;
}
