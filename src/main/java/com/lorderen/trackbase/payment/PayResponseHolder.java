/*
 * Mutable holder carrying one PayResponse in a public field.
 */
package com.lorderen.trackbase.payment;

import com.lorderen.app.payment.bean.response.PayResponse;

public class PayResponseHolder {

    public PayResponse payResponse;
}
