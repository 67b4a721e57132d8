/*
 * A Scene that also carries a DecisionFlowInfo, null until set; only code in com.ixvatec.sdk can
 * construct one.
 */
package com.ixvatec.sdk;

public class DecisionFlowScene extends Scene {

  private DecisionFlowInfo decisionFlowInfo;

  DecisionFlowScene(String sceneCode, Decision decision) {
    super(sceneCode, decision);
  }

  public DecisionFlowInfo getDecisionFlowInfo() {
    return decisionFlowInfo;
  }

  public void setDecisionFlowInfo(DecisionFlowInfo decisionFlowInfo) {
    this.decisionFlowInfo = decisionFlowInfo;
  }
}
