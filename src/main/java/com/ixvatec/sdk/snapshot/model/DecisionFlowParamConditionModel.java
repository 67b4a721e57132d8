/*
 * Records one condition group evaluated in a decision flow node. It links by uuid to the parameter
 * the group concerns and also carries that parameter's name and memo and the value returned.
 */
package com.ixvatec.sdk.snapshot.model;

public class DecisionFlowParamConditionModel{

    /**
     * 条件组的uuid
     */
    private String paramConditionUuid;
    /**
     * 关联参数的uuid
     */
    private String paramUuid;
    /**
     * 返回值
     */
    private Object returnValue;
    /**
     * 参数名称
     */
    private String paramName;
    /**
     * 参数备注
     */
    private String paramMemo;

    public String getParamConditionUuid() {
        return paramConditionUuid;
    }

    public void setParamConditionUuid(String paramConditionUuid) {
        this.paramConditionUuid = paramConditionUuid;
    }

    public String getParamUuid() {
        return paramUuid;
    }

    public void setParamUuid(String paramUuid) {
        this.paramUuid = paramUuid;
    }

    /**
     * The value is kept as a plain Object, so its runtime type depends on how the JSON value was
     * parsed, and callers check it before casting.
     */
    public Object getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(Object returnValue) {
        this.returnValue = returnValue;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getParamMemo() {
        return paramMemo;
    }

    public void setParamMemo(String paramMemo) {
        this.paramMemo = paramMemo;
    }

}
