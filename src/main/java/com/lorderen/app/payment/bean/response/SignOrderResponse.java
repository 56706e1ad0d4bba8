/*
 * Holds the order id and order signature returned for a signed order, with equality, hashing and a
 * string form built from both fields. equals and hashCode read the same two fields, so two
 * instances with the same id and signature count as equal and hash alike.
 */
package com.lorderen.app.payment.bean.response;

public class SignOrderResponse {

    private String orderId;
    private String orderSign;

    /**
     * equals calls canEqual on the other object with this one, so both sides must accept each
     * other before the fields are compared.
     */
    public boolean canEqual(Object other) {
        return other instanceof SignOrderResponse;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SignOrderResponse)) return false;
        SignOrderResponse other = (SignOrderResponse) o;
        if (!other.canEqual((Object)this)) return false;
        Object this$orderId = this.getOrderId();
        Object other$orderId = other.getOrderId();
        // Two null ids count as equal, while a null on only one side makes the objects unequal;
        // the signature is compared the same way.
        if (this$orderId == null ? other$orderId != null : !this$orderId.equals(other$orderId)) return false;
        Object this$orderSign = this.getOrderSign();
        Object other$orderSign = other.getOrderSign();
        if (this$orderSign == null ? other$orderSign != null : !this$orderSign.equals(other$orderSign)) return false;
        return true;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getOrderSign() {
        return this.orderSign;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $orderId = this.getOrderId();
        // A null field contributes 43 in place of a hash, so with both fields null the result is
        // (1*59+43)*59+43 = 6061.
        result = result * PRIME + ($orderId == null ? 43 : $orderId.hashCode());
        Object $orderSign = this.getOrderSign();
        result = result * PRIME + ($orderSign == null ? 43 : $orderSign.hashCode());
        return result;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderSign(String orderSign) {
        this.orderSign = orderSign;
    }

    public String toString() {
        return "SignOrderResponse(orderId=" + this.getOrderId() + ", orderSign=" + this.getOrderSign() + ")";
    }
}
