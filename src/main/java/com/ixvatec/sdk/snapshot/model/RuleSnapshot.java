package com.ixvatec.sdk.snapshot.model;

import java.util.List;

/**
 * Snapshot of one rule on one event: the routes its conditions took.
 */
public class RuleSnapshot {

    /**
     * 规则uuid
     */
    private String ruleUuid;
    /**
     * 规则节点执行路径
     */
    private List<RuleNodeAnalyzeRoute> ruleNodeAnalyzeRoutes;

    public String getRuleUuid() {
        return ruleUuid;
    }

    public void setRuleUuid(String ruleUuid) {
        this.ruleUuid = ruleUuid;
    }

    public List<RuleNodeAnalyzeRoute> getRuleNodeAnalyzeRoutes() {
        return ruleNodeAnalyzeRoutes;
    }

    public void setRuleNodeAnalyzeRoutes(List<RuleNodeAnalyzeRoute> ruleNodeAnalyzeRoutes) {
        this.ruleNodeAnalyzeRoutes = ruleNodeAnalyzeRoutes;
    }

}
