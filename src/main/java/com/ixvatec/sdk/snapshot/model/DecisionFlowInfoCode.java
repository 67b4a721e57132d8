package com.ixvatec.sdk.snapshot.model;

/**
 * A risk label of a decision flow.
 */
public class DecisionFlowInfoCode {

    /**
     * 风险标签code
     */
    private String code;
    /**
     * 风险标签名称
     */
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
