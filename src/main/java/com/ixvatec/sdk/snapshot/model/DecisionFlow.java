/*
 * Holds one decision flow snapshot: its uuid plus its nodes and branches, each kept in a map keyed
 * by a string. Branches name their start and end nodes by uuid, so the two maps together describe
 * the flow.
 */
package com.ixvatec.sdk.snapshot.model;

import java.util.Map;

public class DecisionFlow {

    /**
     * 决策流uuid
     */
    private String uuid;
    /**
     * 节点快照
     */
    private Map<String, DecisionFlowNode> decisionFlowNodeSnapShoots;
    /**
     * 分支快照
     */
    private Map<String, DecisionFlowBranch> decisionFlowBranchSnapShoots;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * No empty default is set, so this is null when the reply has no node map.
     */
    public Map<String, DecisionFlowNode> getDecisionFlowNodeSnapShoots() {
        return decisionFlowNodeSnapShoots;
    }

    public void setDecisionFlowNodeSnapShoots(Map<String, DecisionFlowNode> decisionFlowNodeSnapShoots) {
        this.decisionFlowNodeSnapShoots = decisionFlowNodeSnapShoots;
    }

    public Map<String, DecisionFlowBranch> getDecisionFlowBranchSnapShoots() {
        return decisionFlowBranchSnapShoots;
    }

    public void setDecisionFlowBranchSnapShoots(Map<String, DecisionFlowBranch> decisionFlowBranchSnapShoots) {
        this.decisionFlowBranchSnapShoots = decisionFlowBranchSnapShoots;
    }

}
