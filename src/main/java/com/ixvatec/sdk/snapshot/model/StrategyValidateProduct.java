/*
 * Serializable holder for a single product code, set and read through one setter and one getter.
 */
package com.ixvatec.sdk.snapshot.model;

import java.io.Serializable;

public class StrategyValidateProduct implements Serializable{

    /**
     * 对应的产品code
     */
    private String validateProductCode;


    public String getValidateProductCode() {
        return validateProductCode;
    }

    public void setValidateProductCode(String validateProductCode) {
        this.validateProductCode = validateProductCode;
    }
}
