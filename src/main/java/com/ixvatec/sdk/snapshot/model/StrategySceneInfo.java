/*
 * Holds the snapshot of one scene: its scene code, the decision text for that scene, the
 * strategies that fired and those that did not, and the model run records. The class only stores
 * values, with one getter and one setter per field and no logic between them. Each setter keeps
 * the list reference it is given, and each getter returns that same reference, so the caller and
 * this object share one list.
 */
package com.ixvatec.sdk.snapshot.model;

import java.io.Serializable;
import java.util.List;

/**
 * 场景快照，每个场景一个实例
 * 包含触发和没有触发的策略列表，模型运行信息，以及决策结果
 */
public class StrategySceneInfo implements Serializable{
    /**
     * 场景的code
     */
    private String sceneCode;

    /**
     * 在该场景下的决策结果
     */
    private String decision;

    /**
     * 触发的策略
     */
    private List<Strategy> firedStrategyList;

    /**
     * 没有触发的策略
     */
    private List<Strategy> unFiredStrategyList;

    /**
     * 模型运行信息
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

    public List<Strategy> getFiredStrategyList() {
        return firedStrategyList;
    }

    public void setFiredStrategyList(List<Strategy> firedStrategyList) {
        this.firedStrategyList = firedStrategyList;
    }

    /**
     * Null until set. An empty list and a null field are two different states, and callers reading
     * it must check for both.
     */
    public List<Strategy> getUnFiredStrategyList() {
        return unFiredStrategyList;
    }

    public void setUnFiredStrategyList(List<Strategy> unFiredStrategyList) {
        this.unFiredStrategyList = unFiredStrategyList;
    }

    public List<DecisionModelInfo> getModelInfoList() {
        return modelInfoList;
    }

    public void setModelInfoList(List<DecisionModelInfo> modelInfoList) {
        this.modelInfoList = modelInfoList;
    }
}
