/*
 * The decision result that SnapshotConvert builds when event_analyze_model is anything other than
 * "decision_flow". It adds to the fields of DecisionSnapshot a list of per-scene strategy details
 * and a list of verification-code products.
 */
package com.ixvatec.sdk.snapshot.model;

import java.util.List;

public class StrategyDecisionSnapshot extends DecisionSnapshot {

    /**
     * 场景信息
     */
    private List<StrategySceneInfo> strategySceneInfos;
    /**
     * 验证码产品信息
     */
    private List<StrategyValidateProduct> strategyValidateProducts;

    public List<StrategySceneInfo> getStrategySceneInfos() {
        return strategySceneInfos;
    }

    public void setStrategySceneInfos(List<StrategySceneInfo> strategySceneInfos) {
        this.strategySceneInfos = strategySceneInfos;
    }

    public List<StrategyValidateProduct> getStrategyValidateProducts() {
        return strategyValidateProducts;
    }

    public void setStrategyValidateProducts(List<StrategyValidateProduct> strategyValidateProducts) {
        this.strategyValidateProducts = strategyValidateProducts;
    }

}
