/*
 * Holds one entry from strategy_details: its id, name, Decision and the scene code it ran in. Only
 * code in com.ixvatec.sdk can build one, through the package-private constructor, and there are no
 * setters. toString joins the four fields in order. The assess test compares that output with
 * id=r1,name=big,decision=validate,sceneCode=S1.
 */
package com.ixvatec.sdk;

/**
 * One strategy from strategy_details, with the scene it ran in.
 */
public class Strategy {
    private String id;

    private String name;

    private Decision decision;

    private String sceneCode;

    Strategy(String id, String name, Decision decision, String sceneCode) {
        this.id = id;
        this.name = name;
        this.decision = decision;
        this.sceneCode = sceneCode;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Decision getDecision() {
        return decision;
    }

    public String getSceneCode() {
        return sceneCode;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("id").append("=").append(id).append(",");
        sb.append("name").append("=").append(name).append(",");
        sb.append("decision").append("=").append(decision).append(",");
        sb.append("sceneCode").append("=").append(sceneCode);
        return sb.toString();
    }
}
