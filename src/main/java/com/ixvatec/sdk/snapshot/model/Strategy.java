/*
 * Bean for one strategy in a scene snapshot: uuid, name and decision, all as plain strings.
 * com.ixvatec.sdk.Strategy differs because it holds a Decision. StrategyEventInfo extends this
 * class to add the scene code.
 */
package com.ixvatec.sdk.snapshot.model;

/**
 * One strategy of a scene snapshot.
 */
public class Strategy {

    /**
     * 策略uuid
     */
    private String uuid;
    /**
     * 策略名称
     */
    private String name;
    /**
     * 策略决策
     */
    private String decision;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDecision() {
        return decision;
    }

    public void setDecision(String decision) {
        this.decision = decision;
    }

}
