package com.ixvatec.sdk;

/**
 * One variable from variable_details; the value keeps the JSON type it arrived with.
 */
public class Variable {
    private String variableName;

    private Object variableValue;

    public String getVariableName() {
        return variableName;
    }

    public void setVariableName(String variableName) {
        this.variableName = variableName;
    }

    public Object getVariableValue() {
        return variableValue;
    }

    public void setVariableValue(Object variableValue) {
        this.variableValue = variableValue;
    }
}
