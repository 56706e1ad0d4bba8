/*
 * Holds a user's third-party identity values as plain mutable strings with no validation;
 * TrackInsideManager.login(uid, identityBean) passes it to SADataAPI.loginWithIdentity alongside
 * the login ID.
 */
package com.lorderen.app.tracking.sdk.open;

public class IdentityBean {

    /**
     * Merchant user ID
     */
    private String merchantUid;

    /**
     * WeChat OpenId
     */
    private String wxOpenId;

    /**
     * Alipay ID
     */
    private String alipayId;

    /**
     * Mobile phone number
     */
    private String mobile;

    public String getMerchantUid() {
        return merchantUid;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }

    public String getAlipayId() {
        return alipayId;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Each setter stores the value as given, so null or empty strings are kept and returned
     * unchanged by the matching getter.
     */
    public void setMerchantUid(String merchantUid) {
        this.merchantUid = merchantUid;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    public void setAlipayId(String alipayId) {
        this.alipayId = alipayId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

}
