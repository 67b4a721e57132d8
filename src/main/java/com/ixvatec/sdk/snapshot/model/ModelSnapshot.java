/*
 * Holds the result of one model run for an event, as returned by the model snapshot query. It
 * records the event id, the occurrence time in epoch milliseconds, and the model's name, score,
 * type and version. It also keeps maps of the variables the model used and the risk points it hit.
 */
package com.ixvatec.sdk.snapshot.model;

import java.util.HashMap;
import java.util.Map;

public class ModelSnapshot {

    /**
     * 事件ID
     */
    private String ctuEventId;

    /**
     * 发生时间,毫秒时间戳
     */
    private Long gmtOccur;

    /**
     * 模型名称
     */
    private String modelName;

    /**
     * 模型得分
     */
    private Double modelScore;

    /**
     * 模型类型
     */
    private String modelType;

    /**
     * 模型版本信息
     */
    private String modelVersion;

    /**
     * 模型参与计算的变量信息
     */
    private Map<String, Object> modelVariables = new HashMap<String, Object>();

    /**
     * 模型命中的风险点
     */
    private Map<String, Object> modelInfoCodeList = new HashMap<String, Object>();

    public String getCtuEventId() {
        return ctuEventId;
    }

    public void setCtuEventId(String ctuEventId) {
        this.ctuEventId = ctuEventId;
    }

    public Long getGmtOccur() {
        return gmtOccur;
    }

    public void setGmtOccur(Long gmtOccur) {
        this.gmtOccur = gmtOccur;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    /**
     * The score is a boxed Double, so a missing score stays null, and unboxing it to double would
     * then throw.
     */
    public Double getModelScore() {
        return modelScore;
    }

    public void setModelScore(Double modelScore) {
        this.modelScore = modelScore;
    }

    public String getModelType() {
        return modelType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public String getModelVersion() {
        return modelVersion;
    }

    public void setModelVersion(String modelVersion) {
        this.modelVersion = modelVersion;
    }

    /**
     * Starts as an empty HashMap, so a new object, or a reply without this key, gives an empty map
     * rather than null; a setter call with null still replaces it.
     */
    public Map<String, Object> getModelVariables() {
        return modelVariables;
    }

    public void setModelVariables(Map<String, Object> modelVariables) {
        this.modelVariables = modelVariables;
    }

    /**
     * This is a map, not a list, and its keys and values are whatever the reply holds; like
     * modelVariables, it starts as an empty HashMap.
     */
    public Map<String, Object> getModelInfoCodeList() {
        return modelInfoCodeList;
    }

    public void setModelInfoCodeList(Map<String, Object> modelInfoCodeList) {
        this.modelInfoCodeList = modelInfoCodeList;
    }
}
