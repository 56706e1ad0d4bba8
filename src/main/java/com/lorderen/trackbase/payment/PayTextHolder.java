/*
 * Mutable holder for a single payment-related text value.
 */
package com.lorderen.trackbase.payment;

public class PayTextHolder {

    public String text;
}
