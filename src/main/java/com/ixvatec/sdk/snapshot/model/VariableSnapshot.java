/*
 * Holds one variable's unique id, name and computed result; unlike the other snapshot models it is
 * not Serializable.
 */
package com.ixvatec.sdk.snapshot.model;

/**
 * 变量快照
 * 存储了变量的id，名字和结果
 *
 */
public class VariableSnapshot {
    /**
     * 变量的id
     */
    private Long variableUniqueId;

    /**
     * 变量的名字
     */
    private String variableName;

    /**
     * 变量计算的结果
     */
    private String variableResult;

    /**
     * The id is a boxed Long, so it stays null until set, and unboxing it then would throw.
     */
    public Long getVariableUniqueId() {
        return variableUniqueId;
    }

    public void setVariableUniqueId(Long variableUniqueId) {
        this.variableUniqueId = variableUniqueId;
    }

    public String getVariableName() {
        return variableName;
    }

    public void setVariableName(String variableName) {
        this.variableName = variableName;
    }

    /**
     * The result is kept as text whatever the variable's type, so callers parse it themselves.
     */
    public String getVariableResult() {
        return variableResult;
    }

    public void setVariableResult(String variableResult) {
        this.variableResult = variableResult;
    }
}
