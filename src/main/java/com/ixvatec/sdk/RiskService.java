/*
 * Contract for binding configuration, assessing a Knowledge, and querying a Profile.
 */
package com.ixvatec.sdk;

public interface RiskService {

    RiskService bind(Binding binding);

    Proposal assess(Knowledge knowledge);

    Result query(Profile profile);
}
