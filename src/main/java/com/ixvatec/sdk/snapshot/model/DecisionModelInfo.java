/*
 * Bean holding a model's name and score. The score is a boxed Double, so an absent score stays
 * null. The decision snapshot test reads a modelScore of 1.0 from here.
 */
package com.ixvatec.sdk.snapshot.model;

/**
 * Score of one model in a scene.
 */
public class DecisionModelInfo {

    /**
     * 模型名称
     */
    private String modelName;
    /**
     * 模型得分
     */
    private Double modelScore;

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public Double getModelScore() {
        return modelScore;
    }

    public void setModelScore(Double modelScore) {
        this.modelScore = modelScore;
    }

}
