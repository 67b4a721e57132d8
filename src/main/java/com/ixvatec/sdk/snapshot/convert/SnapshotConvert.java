/*
 * Turns the raw SnapshotResult<String>, whose data is the reply's data field as JSON text, into a
 * typed SnapshotResult for an event, model, decision or rule. Each converter first copies code,
 * trace id and message through generateResult. It then returns without data unless the code is
 * exactly "OK" and the data is non-null. The event and decision converters parse the text once as
 * a JSONObject only to read event_analyze_model: the value "decision_flow" selects the
 * decision-flow subtype, and any other value, including a missing key, selects the strategy
 * subtype.
 */
package com.ixvatec.sdk.snapshot.convert;

import cn.com.antcloud.api.common.GwJsons;

import com.alibaba.fastjson.JSONObject;
import com.ixvatec.sdk.snapshot.constants.SnapshotConstants;
import com.ixvatec.sdk.snapshot.model.DecisionFlowDecisionSnapshot;
import com.ixvatec.sdk.snapshot.model.DecisionFlowEventSnapshot;
import com.ixvatec.sdk.snapshot.model.DecisionSnapshot;
import com.ixvatec.sdk.snapshot.model.EventSnapshot;
import com.ixvatec.sdk.snapshot.model.ModelSnapshot;
import com.ixvatec.sdk.snapshot.model.RuleSnapshot;
import com.ixvatec.sdk.snapshot.model.SnapshotResult;
import com.ixvatec.sdk.snapshot.model.StrategyDecisionSnapshot;
import com.ixvatec.sdk.snapshot.model.StrategyEventSnapshot;

import org.apache.commons.lang.StringUtils;

public enum SnapshotConvert {
    /**
     * Empty constant list: the enum has no instances and serves only as a holder of static
     * methods.
     */
    ;

    public static SnapshotResult<EventSnapshot> convert2EventSnapshot(SnapshotResult<String> snapshotResult) {

        SnapshotResult<EventSnapshot> result = generateResult(snapshotResult);
        // When assess caught an exception it never set the code, and StringUtils.equals treats
        // null as not equal to "OK", so the caller still gets the message and trace id.
        if (!StringUtils.equals(snapshotResult.getCode(), "OK") || null == snapshotResult.getData()) {
            return result;
        } else {
            JSONObject data = JSONObject.parseObject(snapshotResult.getData());
            // For example, a reply with "event_analyze_model":"decision_flow" is parsed as
            // DecisionFlowEventSnapshot; any other value or a missing key falls through to
            // StrategyEventSnapshot.
            if (StringUtils.equals(SnapshotConstants.DECISION_FLOW, data.getString(SnapshotConstants.EVENT_ANALYZE_MODE))) {
                result.setData(GwJsons.parse(snapshotResult.getData(), DecisionFlowEventSnapshot.class));
                return result;
            }
            result.setData(GwJsons.parse(snapshotResult.getData(), StrategyEventSnapshot.class));
            return result;
        }

    }

    public static SnapshotResult<ModelSnapshot> convert2ModelSnapshot(SnapshotResult<String> snapshotResult) {

        SnapshotResult<ModelSnapshot> result = generateResult(snapshotResult);
        if (!StringUtils.equals(snapshotResult.getCode(), "OK") || null == snapshotResult.getData()) {
            return result;
        } else {
            result.setData(GwJsons.parse(snapshotResult.getData(), ModelSnapshot.class));
            return result;
        }

    }

    public static SnapshotResult<DecisionSnapshot> convert2DecisionSnapshot(SnapshotResult<String> snapshotResult) {

        SnapshotResult<DecisionSnapshot> result = generateResult(snapshotResult);
        if (!StringUtils.equals(snapshotResult.getCode(), "OK") || null == snapshotResult.getData()) {
            return result;
        } else {
            JSONObject data = JSONObject.parseObject(snapshotResult.getData());
            if (StringUtils.equals(SnapshotConstants.DECISION_FLOW, data.getString(SnapshotConstants.EVENT_ANALYZE_MODE))) {
                result.setData(GwJsons.parse(snapshotResult.getData(), DecisionFlowDecisionSnapshot.class));
                return result;
            }
            result.setData(GwJsons.parse(snapshotResult.getData(), StrategyDecisionSnapshot.class));
            return result;
        }

    }

    public static SnapshotResult<RuleSnapshot> convert2RuleSnapshot(SnapshotResult<String> snapshotResult) {

        SnapshotResult<RuleSnapshot> result = generateResult(snapshotResult);
        if (!StringUtils.equals(snapshotResult.getCode(), "OK") || null == snapshotResult.getData()) {
            return result;
        } else {
            result.setData(GwJsons.parse(snapshotResult.getData(), RuleSnapshot.class));
            return result;
        }

    }

    /**
     * Copies only code, trace id and message; data stays null until a converter sets it, which
     * leaves T free for each caller to fix.
     */
    private static <T> SnapshotResult<T> generateResult(SnapshotResult<String> snapshotResult) {

        SnapshotResult<T> result = new SnapshotResult<T>();
        result.setCode(snapshotResult.getCode());
        result.setTraceId(snapshotResult.getTraceId());
        result.setMessage(snapshotResult.getMessage());

        return result;

    }

}
