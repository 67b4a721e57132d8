package com.ixvatec.sdk.snapshot.model;

/**
 * A strategy run for the event, with the scene it ran in.
 */
public class StrategyEventInfo extends Strategy {

    /**
     * 场景code
     */
    private String sceneCode;

    public String getSceneCode() {
        return sceneCode;
    }

    public void setSceneCode(String sceneCode) {
        this.sceneCode = sceneCode;
    }

}
