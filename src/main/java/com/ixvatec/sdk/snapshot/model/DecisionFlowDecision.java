/*
 * Carries the decision log of one decision flow run: its output parameters, its risk labels and a
 * snapshot of the flow itself. fastjson binds the JSON key decisionFlowSnapShoot to the Java
 * property decisionFlowSnapShot.
 */
package com.ixvatec.sdk.snapshot.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class DecisionFlowDecision implements Serializable {

    /**
     * 出参集合
     */
    List<DfParamModel> outParams;
    /**
     * 风险标签
     */
    List<DecisionFlowInfoCode> infoCodes;
    /**
     * 决策流快照
     */
    @JSONField(name = "decisionFlowSnapShoot")
    private DecisionFlow decisionFlowSnapShot;

    public List<DfParamModel> getOutParams() {
        return outParams;
    }

    public void setOutParams(List<DfParamModel> outParams) {
        this.outParams = outParams;
    }

    public List<DecisionFlowInfoCode> getInfoCodes() {
        return infoCodes;
    }

    public void setInfoCodes(List<DecisionFlowInfoCode> infoCodes) {
        this.infoCodes = infoCodes;
    }

    /**
     * Returns the value that fastjson reads from the key decisionFlowSnapShoot, not from a key
     * spelled like this getter.
     */
    public DecisionFlow getDecisionFlowSnapShot() {
        return decisionFlowSnapShot;
    }

    public void setDecisionFlowSnapShot(DecisionFlow decisionFlowSnapShot) {
        this.decisionFlowSnapShot = decisionFlowSnapShot;
    }

}
