/*
 * One model result from an assessment response, a scene code and a score, either of which can be
 * null as parsed; the package-private constructor keeps creation inside the package.
 */
package com.ixvatec.sdk;

public class Model {
    String sceneCode;
    Double score;

    Model(String sceneCode, Double score) {
        this.sceneCode = sceneCode;
        this.score = score;
    }

    public Double getScore() {
        return score;
    }

    public String getSceneCode() {
        return sceneCode;
    }

    public void setSceneCode(String sceneCode) {
        this.sceneCode = sceneCode;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("sceneCode").append("=").append(sceneCode).append(",");
        sb.append("score").append("=").append(score);
        return sb.toString();
    }
}
