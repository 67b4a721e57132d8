/*
 * Records a branch between two decision flow nodes by their uuids, on top of what
 * DecisionFlowElement holds; the nodes themselves sit in the node map of DecisionFlow.
 */
package com.ixvatec.sdk.snapshot.model;

public class DecisionFlowBranch extends DecisionFlowElement {

    /**
     * 开始节点的uuid
     */
    private String startNodeUuid;
    /**
     * 结束节点的uuid
     */
    private String endNodeUuid;

    public String getStartNodeUuid() {
        return startNodeUuid;
    }

    public void setStartNodeUuid(String startNodeUuid) {
        this.startNodeUuid = startNodeUuid;
    }

    public String getEndNodeUuid() {
        return endNodeUuid;
    }

    public void setEndNodeUuid(String endNodeUuid) {
        this.endNodeUuid = endNodeUuid;
    }

}
