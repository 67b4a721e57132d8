package com.ixvatec.sdk.snapshot.model;

import java.util.List;

/**
 * Event data used when event_analyze_model is anything other than "decision_flow": the strategies
 * applied, the rule flow mode and the verification-code snapshot.
 */
public class StrategyEventSnapshot extends EventSnapshot {

    /**
     * 策略信息
     */
    private List<StrategyEventInfo> strategyInfos;
    /**
     * 规则流方式
     */
    private String flowMode;
    /**
     * 验证码快照
     */
    private StrategyVerificationEventSnapshot verification;

    public List<StrategyEventInfo> getStrategyInfos() {
        return strategyInfos;
    }

    public void setStrategyInfos(List<StrategyEventInfo> strategyInfos) {
        this.strategyInfos = strategyInfos;
    }

    public String getFlowMode() {
        return flowMode;
    }

    public void setFlowMode(String flowMode) {
        this.flowMode = flowMode;
    }

    public StrategyVerificationEventSnapshot getVerification() {
        return verification;
    }

    public void setVerification(StrategyVerificationEventSnapshot verification) {
        this.verification = verification;
    }
}
