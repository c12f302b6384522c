/*
 * Plain holder for the seven WeChat pay request values, all kept as strings, with package-private
 * accessors and no validation.
 */
package com.evmeto.bestpay;

/**
 * 微信支付参数对象
 */
class WxPayBean {

    private String appId;
    private String nonceStr;
    /**
     * Named packageStr because package is a reserved word in Java.
     */
    private String packageStr;
    private String partnerId;
    // 预付款id
    private String prepayId;
    private String sign;
    /**
     * Kept as a string, so it is stored exactly as supplied rather than as a number.
     */
    private String timestamp;

    String getAppId() {
        return appId;
    }

    String getNonceStr() {
        return nonceStr;
    }

    String getPackageStr() {
        return packageStr;
    }

    String getPartnerId() {
        return partnerId;
    }

    String getPrepayId() {
        return prepayId;
    }

    String getSign() {
        return sign;
    }

    String getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        // Lists every field, sign included, in an order different from the declarations.
        return "WxPayBean{" +
                "appId='" + appId + '\'' +
                ", partnerId='" + partnerId + '\'' +
                ", prepayId='" + prepayId + '\'' +
                ", packageStr='" + packageStr + '\'' +
                ", nonceStr='" + nonceStr + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }

    void setAppId(String appId) {
        this.appId = appId;
    }

    void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    void setPackageStr(String packageStr) {
        this.packageStr = packageStr;
    }

    void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Setters store values as given, null included, and may be called in any order.
     */
    void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
