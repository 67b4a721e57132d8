/*
 * Base bean for event snapshots: the event id, the event code and the time it occurred, in
 * milliseconds as a boxed Long. DecisionFlowEventSnapshot extends it without adding fields. The
 * event test gets either a StrategyEventSnapshot or a DecisionFlowEventSnapshot back, chosen by
 * event_analyze_model in the reply.
 */
package com.ixvatec.sdk.snapshot.model;

/**
 * Event data common to both analyze models.
 */
public class EventSnapshot {

    /**
     * 事件ID
     */
    private String ctuEventId;
    /**
     * 事件code
     */
    private String eventCode;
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

    public String getEventCode() {
        return eventCode;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public Long getGmtOccur() {
        return gmtOccur;
    }

    public void setGmtOccur(Long gmtOccur) {
        this.gmtOccur = gmtOccur;
    }

}
