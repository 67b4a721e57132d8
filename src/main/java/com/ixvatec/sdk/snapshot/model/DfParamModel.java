/*
 * Describes one output parameter of a decision flow, as listed in DecisionFlowDecision: its uuid,
 * name, type, memo and returned value.
 */
package com.ixvatec.sdk.snapshot.model;

public class DfParamModel {

    /**
     * 出参的uuid
     */
    private String uuid;
    /**
     * 出参名称
     */
    private String paramName;
    /**
     * 出参值
     */
    private Object returnValue;
    /**
     * 出参类型
     */
    private String paramType;
    /**
     * 出参备注
     */
    private String paramMemo;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    /**
     * The value is a plain Object and paramType is a separate string, so code that needs a
     * concrete type has to check or convert the value itself.
     */
    public Object getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(Object returnValue) {
        this.returnValue = returnValue;
    }

    public String getParamType() {
        return paramType;
    }

    public void setParamType(String paramType) {
        this.paramType = paramType;
    }

    public String getParamMemo() {
        return paramMemo;
    }

    public void setParamMemo(String paramMemo) {
        this.paramMemo = paramMemo;
    }

}
