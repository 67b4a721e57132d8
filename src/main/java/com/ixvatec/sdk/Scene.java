/*
 * One scene outcome from an assessment, a scene code and its decision, created through the
 * package-private constructor by ProposalBuilder, which uses DecisionFlowScene instead when flow
 * info is present.
 */
package com.ixvatec.sdk;

public class Scene {
    private String sceneCode;

    private Decision decision;

    Scene(String sceneCode, Decision decision) {
        // The constructor goes through the public setters, so a subclass that overrides them sees
        // these calls during construction.
        this.setSceneCode(sceneCode);
        this.setDecision(decision);
    }

    public String getSceneCode() {
        return sceneCode;
    }

    public void setSceneCode(String sceneCode) {
        this.sceneCode = sceneCode;
    }

    public Decision getDecision() {
        return decision;
    }

    public void setDecision(Decision decision) {
        this.decision = decision;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("sceneCode").append("=").append(sceneCode).append(",");
        sb.append("decision").append("=").append(decision);
        return sb.toString();
    }
}
