/*
 * Auth outcome with Lombok-generated accessors; Payment.getAuth reports its own input failures
 * here with code 2000.
 */
package com.lorderen.app.payment.open;

import lombok.Data;

@Data
public class AuthResultVO {

    private int code;
    private String msg;
    private String data;

}
