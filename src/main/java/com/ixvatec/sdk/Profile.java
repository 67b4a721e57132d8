/*
 * Describes a profile query: a random UUID trace id sent as the request message id, and a list of
 * entries that getReqInfo flattens to their property maps, in list order, for JSON serialization
 * by RiskServiceImpl.query.
 */
package com.ixvatec.sdk;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Profile {
    private String traceId = UUID.randomUUID().toString();
    private List<ProfileElem> reqInfo = new LinkedList<ProfileElem>();

    public String getTraceId() {
        return traceId;
    }

    public List<Map<String, Object>> getReqInfo() {
        List<Map<String, Object>> reqList = new LinkedList<Map<String, Object>>();
        for (ProfileElem elem : reqInfo) {
            reqList.add(elem.getProperties());
        }
        return reqList;
    }

    /**
     * Keeps the caller's list itself, so later changes to it show up in the next query.
     */
    public void setReqInfo(List<ProfileElem> reqInfo) {
        this.reqInfo = reqInfo;
    }
}
