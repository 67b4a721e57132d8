/*
 * Plain holder for a decision flow's info codes and output parameters; setters keep the given list
 * references, and getters return null until set.
 */
package com.ixvatec.sdk;

import com.ixvatec.sdk.snapshot.model.DecisionFlowInfoCode;
import com.ixvatec.sdk.snapshot.model.DfParamModel;

import java.util.List;

public class DecisionFlowInfo {

  private List<DecisionFlowInfoCode> infoCodes;
  private List<DfParamModel> outputParams;


  public List<DecisionFlowInfoCode> getInfoCodes() {
    return infoCodes;
  }

  public void setInfoCodes(List<DecisionFlowInfoCode> infoCodes) {
    this.infoCodes = infoCodes;
  }

  public List<DfParamModel> getOutputParams() {
    return outputParams;
  }

  public void setOutputParams(List<DfParamModel> outputParams) {
    this.outputParams = outputParams;
  }
}
