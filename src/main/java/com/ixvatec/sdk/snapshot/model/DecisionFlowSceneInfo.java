/*
 * Summarises the decision flow outcome for one scene: the scene code, the decision reached, the
 * uuid of the flow that ran, its full decision log and the models consulted.
 */
package com.ixvatec.sdk.snapshot.model;

import java.util.List;

public class DecisionFlowSceneInfo {

    /**
     * 场景id
     */
    private String sceneCode;
    /**
     * 决策结果
     */
    private String decision;
    /**
     * 决策流uuid
     */
    private String decisionFlowUUID;
    /**
     * 决策流决策日志
     */
    private DecisionFlowDecision decisionFlowDecisionLog;
    /**
     * 模型快照信息
     */
    private List<DecisionModelInfo> modelInfoList;

    public String getSceneCode() {
        return sceneCode;
    }

    public void setSceneCode(String sceneCode) {
        this.sceneCode = sceneCode;
    }

    public String getDecision() {
        return decision;
    }

    public void setDecision(String decision) {
        this.decision = decision;
    }

    public String getDecisionFlowUUID() {
        return decisionFlowUUID;
    }

    public void setDecisionFlowUUID(String decisionFlowUUID) {
        this.decisionFlowUUID = decisionFlowUUID;
    }

    /**
     * The log nests output parameters, risk labels and the flow graph, so for one scene it reaches
     * DecisionFlow's nodes and branches.
     */
    public DecisionFlowDecision getDecisionFlowDecisionLog() {
        return decisionFlowDecisionLog;
    }

    public void setDecisionFlowDecisionLog(DecisionFlowDecision decisionFlowDecisionLog) {
        this.decisionFlowDecisionLog = decisionFlowDecisionLog;
    }

    /**
     * Unlike the maps in ModelSnapshot, this list has no empty default and stays null when the
     * reply omits it.
     */
    public List<DecisionModelInfo> getModelInfoList() {
        return modelInfoList;
    }

    public void setModelInfoList(List<DecisionModelInfo> modelInfoList) {
        this.modelInfoList = modelInfoList;
    }

}
