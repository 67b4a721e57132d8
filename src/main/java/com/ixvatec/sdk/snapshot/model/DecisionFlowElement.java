package com.ixvatec.sdk.snapshot.model;

/**
 * An element of the flow graph, node or branch.
 */
public class DecisionFlowElement {

    /**
     * 元素uuid
     */
    private String uuid;
    /**
     * 元素名称
     */
    private String name;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
