/*
 * Base bean for decision snapshots: the event id and the time it occurred, in milliseconds as a
 * boxed Long that stays null when absent. The tests read these fields after casting the data to
 * its strategy or decision-flow form.
 */
package com.ixvatec.sdk.snapshot.model;

/**
 * Decision data common to both analyze models.
 */
public class DecisionSnapshot {

    /**
     * 事件ID
     */
    private String ctuEventId;
    /**
     * 发生时间,毫秒时间戳
     */
    private Long gmtOccur;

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

}
