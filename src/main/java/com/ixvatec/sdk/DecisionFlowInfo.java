package com.ixvatec.sdk;

import java.util.List;

/**
 * Two lists, null until set; the setters keep the given list without copying it.
 */
public class DecisionFlowInfo {

  private List<DecisionFlowInfoCode> infoCodes;
  private List<DecisionFlowOutputParam> outputParams;


  public List<DecisionFlowInfoCode> getInfoCodes() {
    return infoCodes;
  }

  public void setInfoCodes(List<DecisionFlowInfoCode> infoCodes) {
    this.infoCodes = infoCodes;
  }

  public List<DecisionFlowOutputParam> getOutputParams() {
    return outputParams;
  }

  public void setOutputParams(List<DecisionFlowOutputParam> outputParams) {
    this.outputParams = outputParams;
  }
}
