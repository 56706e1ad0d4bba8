/*
 * Serializable payment outcome; Payment reports its own validation failures here with code 3001.
 */
package com.lorderen.app.payment.open;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayResultVO implements Serializable {

    private int code;
    private String msg;
    private String data;


}
