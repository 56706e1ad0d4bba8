/*
 * Mutable holder carrying one CashierResponse in a public field.
 */
package com.lorderen.trackbase.payment;

import com.lorderen.app.payment.bean.response.CashierResponse;

public class CashierHolder {

    public CashierResponse cashier;
}
