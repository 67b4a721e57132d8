/*
 * Describes one node of a decision flow on top of DecisionFlowElement: the risk labels it attaches
 * and its ordered list of parameter condition groups. The labels are kept in a Set, so duplicates
 * collapse according to DecisionFlowInfoCode's own equality.
 */
package com.ixvatec.sdk.snapshot.model;

import java.util.List;
import java.util.Set;

public class DecisionFlowNode extends DecisionFlowElement {

    /**
     * 风险标签
     */
    private Set<DecisionFlowInfoCode> dfInfoCodes;
    /**
     * 条件组
     */
    private List<DecisionFlowParamConditionModel> dfParamConditionModels;

    public Set<DecisionFlowInfoCode> getDfInfoCodes() {
        return dfInfoCodes;
    }

    public void setDfInfoCodes(Set<DecisionFlowInfoCode> dfInfoCodes) {
        this.dfInfoCodes = dfInfoCodes;
    }

    public List<DecisionFlowParamConditionModel> getDfParamConditionModels() {
        return dfParamConditionModels;
    }

    public void setDfParamConditionModels(List<DecisionFlowParamConditionModel> dfParamConditionModels) {
        this.dfParamConditionModels = dfParamConditionModels;
    }

}
