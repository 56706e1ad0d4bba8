/*
 * Lombok @Data bean holding authCode, platCode, encryptedData and wxIv; the generated equals
 * consults canEqual below.
 */
package com.lorderen.app.payment.bean.request;

import lombok.Data;

@Data
public class AuthRequest {
    private String authCode;
    private String platCode;
    private String encryptedData;
    private String wxIv;

    public boolean canEqual(Object o) {
        return o instanceof AuthRequest;
    }
}
