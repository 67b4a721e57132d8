package com.ixvatec.sdk.snapshot.model;

/**
 * Event data used when event_analyze_model is "decision_flow".
 */
public class DecisionFlowEventSnapshot extends EventSnapshot {

}
