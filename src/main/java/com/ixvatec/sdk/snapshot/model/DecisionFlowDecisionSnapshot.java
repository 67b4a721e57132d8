/*
 * The decision result that SnapshotConvert builds when event_analyze_model is "decision_flow",
 * adding a list of per-scene decision flow details to the fields of DecisionSnapshot.
 */
package com.ixvatec.sdk.snapshot.model;

import java.util.List;

public class DecisionFlowDecisionSnapshot extends DecisionSnapshot {

    private List<DecisionFlowSceneInfo> decisionFlowSceneInfos;

    public List<DecisionFlowSceneInfo> getDecisionFlowSceneInfos() {
        return decisionFlowSceneInfos;
    }

    public void setDecisionFlowSceneInfos(List<DecisionFlowSceneInfo> decisionFlowSceneInfos) {
        this.decisionFlowSceneInfos = decisionFlowSceneInfos;
    }

}
