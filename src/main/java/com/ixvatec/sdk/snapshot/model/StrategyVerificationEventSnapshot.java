/*
 * Bean for the verification part of an event snapshot: the verify id, the verify URL and the list
 * of product codes. The event test reads it through getVerification on a strategy event snapshot
 * and gets back v1, the URL and [SMS].
 */
package com.ixvatec.sdk.snapshot.model;

import java.util.List;

/**
 * Verification-code snapshot of an event.
 */
public class StrategyVerificationEventSnapshot {

    /**
     * 验证id
     */
    private String verifyId;
    /**
     * 验证url
     */
    private String verifyUrl;
    /**
     * 验证产品code
     */
    private List<String> productCodes;

    public String getVerifyId() {
        return verifyId;
    }

    public void setVerifyId(String verifyId) {
        this.verifyId = verifyId;
    }

    public String getVerifyUrl() {
        return verifyUrl;
    }

    public void setVerifyUrl(String verifyUrl) {
        this.verifyUrl = verifyUrl;
    }

    public List<String> getProductCodes() {
        return productCodes;
    }

    public void setProductCodes(List<String> productCodes) {
        this.productCodes = productCodes;
    }

}
