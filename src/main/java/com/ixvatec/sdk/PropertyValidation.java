/*
 * Holds one validation entry: a code and the property names it applies to. The constructor is
 * package-private and there are no setters, so only code in com.ixvatec.sdk builds one, and
 * readers only get the two values back.
 */
package com.ixvatec.sdk;

import java.util.List;

/**
 * One entry of event_validate_infor: a validation code and the properties it names.
 */
public class PropertyValidation {
    private String code;

    private List<String> properties;

    PropertyValidation(String code, List<String> properties) {
        this.code = code;
        this.properties = properties;
    }

    public String getCode() {
        return code;
    }

    public List<String> getProperties() {
        return properties;
    }

    /**
     * Prints code then properties, joined with a comma. The list uses its own toString, so the
     * assess test's entry would read code=PROPERTY_INVALID,properties=[mobile].
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("code").append("=").append(code).append(",");
        sb.append("properties").append("=").append(properties);
        return sb.toString();
    }
}
