/*
 * Verification requirement parsed by ProposalBuilder from validate_info: a list of product codes
 * and how to combine them. The defaults, an empty list and a null combine type, are what a
 * response without validate_info leaves.
 */
package com.ixvatec.sdk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ValidateInfo implements Serializable {

    /**
     * Fixed, so serialized forms stay compatible as long as the fields do not change.
     */
    private static final long serialVersionUID = -1056674120609852769L;

    private List<String> productCodes = new ArrayList<String>();

    private String combineType;

    public ValidateInfo() {
    }

    public List<String> getProductCodes() {
        return productCodes;
    }

    /**
     * Keeps the given list itself, which may be null.
     */
    public void setProductCodes(List<String> productCodes) {
        this.productCodes = productCodes;
    }

    public String getCombineType() {
        return combineType;
    }

    public void setCombineType(String combineType) {
        this.combineType = combineType;
    }

    @Override
    public String toString() {
        return "ValidateInfo{" +
                "productCodes=" + productCodes +
                ", combineType='" + combineType + '\'' +
                '}';
    }

}
