/*
 * Bundles one assessment request: an event that must carry a code, an identification, and a random
 * UUID trace id that RiskServiceImpl sends as the request message id.
 */
package com.ixvatec.sdk;

import java.util.UUID;

public class Knowledge {

    /**
     * Generated per instance, so each Knowledge stands for one request.
     */
    private String traceId = UUID.randomUUID().toString();

    private Event event = new Event();

    private Identification identification = new Identification();

    public Knowledge(String code) {
        // Null or empty codes are rejected, but a blank code such as a single space passes.
        if (code == null || code.length() == 0) {
            throw new IllegalArgumentException("code is invalid.");
        }
        event.setCode(code);
    }

    /**
     * As Knowledge(code); a non-blank risk type goes into the event as risk_type.
     */
    public Knowledge(String code, String riskType) {
        this(code);
        event.set(Constants.RISK_TYPE, riskType);
    }

    public Event getEvent() {
        return event;
    }

    public Identification getIdentification() {
        return identification;
    }

    public String getCode() {
        return event.getCode();
    }

    public String getTraceId() {
        return traceId;
    }
}
