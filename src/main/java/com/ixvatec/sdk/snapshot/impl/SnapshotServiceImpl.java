/*
 * Implements the snapshot queries by putting the arguments into a parameter map and sending it to
 * a fixed path through the inherited service call, tagging each call with a new random trace id.
 * For event, model, decision and rule queries, assess pulls data, result_code and result_msg out
 * of the reply, and SnapshotConvert types the data. The variable query instead parses the whole
 * reply as a SnapshotResult and rebuilds its data as a list. bind stores and verifies the Binding
 * whose throwable consumer the error paths read.
 */
package com.ixvatec.sdk.snapshot.impl;

import cn.com.antcloud.api.common.GwJsons;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixvatec.sdk.AbstractService;
import com.ixvatec.sdk.Binding;
import com.ixvatec.sdk.snapshot.SnapshotService;
import com.ixvatec.sdk.snapshot.constants.SnapshotConstants;
import com.ixvatec.sdk.snapshot.convert.SnapshotConvert;
import com.ixvatec.sdk.snapshot.model.DecisionSnapshot;
import com.ixvatec.sdk.snapshot.model.EventSnapshot;
import com.ixvatec.sdk.snapshot.model.ModelSnapshot;
import com.ixvatec.sdk.snapshot.model.RuleSnapshot;
import com.ixvatec.sdk.snapshot.model.SnapshotResult;
import com.ixvatec.sdk.snapshot.model.VariableSnapshot;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;

public class SnapshotServiceImpl extends AbstractService implements SnapshotService {

    @Override
    public SnapshotResult<EventSnapshot> eventSnapshot(String eventId) {

        Map<String, String> parameters = new HashMap<>();
        parameters.put(SnapshotConstants.EVENT_ID, eventId);
        return SnapshotConvert.convert2EventSnapshot(assess(parameters, SnapshotConstants.EVENT_SNAPSHOT_URL));

    }

    @Override
    public SnapshotResult<ModelSnapshot> modelSnapshot(String eventId, String modelName) {

        Map<String, String> parameters = new HashMap<>();
        parameters.put(SnapshotConstants.EVENT_ID, eventId);
        parameters.put(SnapshotConstants.MODEL_NAME, modelName);
        return SnapshotConvert.convert2ModelSnapshot(assess(parameters, SnapshotConstants.MODEL_SNAPSHOT_URL));

    }

    @Override
    public SnapshotResult<DecisionSnapshot> decisionSnapshot(String eventId) {

        Map<String, String> parameters = new HashMap<>();
        parameters.put(SnapshotConstants.EVENT_ID, eventId);
        return SnapshotConvert.convert2DecisionSnapshot(assess(parameters, SnapshotConstants.DECISION_SNAPSHOT_URL));

    }

    @Override
    public SnapshotResult<List<VariableSnapshot>> variableSnapshot(String eventId) {

        Map<String, String> parameters = new HashMap<>();
        parameters.put(SnapshotConstants.EVENT_ID, eventId);
        SnapshotResult<List<VariableSnapshot>> snapshotResult = new SnapshotResult<List<VariableSnapshot>>();
        // The trace id is passed to the service call and written in the finally block, so it lands
        // on whichever object is returned, including the one that replaces the empty result once
        // the reply is parsed.
        String traceId = UUID.randomUUID().toString();
        try {
            String data = service(parameters, SnapshotConstants.VARIABLE_SNAPSHOT_URL, traceId);
            snapshotResult = GwJsons.parse(data, SnapshotResult.class);
            if (!StringUtils.equals(snapshotResult.getCode(), "OK")) {
                return snapshotResult;
            }
            // Serialises the untyped data back to JSON text and parses it as an array of
            // VariableSnapshot, which is how the generic payload becomes a typed list.
            snapshotResult.setData(JSONObject.parseArray(JSON.toJSONString(snapshotResult.getData()),
                VariableSnapshot.class));
            return snapshotResult;
        } catch (Exception ex) {
            if (binding.getThrowableConsumer() != null) {
                binding.getThrowableConsumer().action(ex);
            }
            // If the failure came before the reply was parsed, this is still the empty result made
            // above, so only the message and trace id get set.
            snapshotResult.setMessage(ex.getMessage());
            return snapshotResult;
        } finally {
            snapshotResult.setTraceId(traceId);
        }
    }

    @Override
    public SnapshotResult<RuleSnapshot> ruleSnapshot(String eventId, String ruleUuid, Boolean isStable) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put(SnapshotConstants.EVENT_ID, eventId);
        parameters.put(SnapshotConstants.RULE_UUID, ruleUuid);
        parameters.put(SnapshotConstants.STATUS, String.valueOf(isStable));
        return SnapshotConvert.convert2RuleSnapshot(assess(parameters, SnapshotConstants.RULE_SNAPSHOT_URL));
    }

    /**
     * Reads only data, result_code and result_msg from the reply, keeping data as JSON text for
     * SnapshotConvert. On any exception the binding's consumer, if set, receives it, and the
     * result carries just the message, leaving the code null.
     */
    public SnapshotResult<String> assess(Map<String, String> parameters, String path) {

        SnapshotResult<String> snapshotResult = new SnapshotResult<String>();
        String traceId = UUID.randomUUID().toString();
        try {
            String data = service(parameters, path, traceId);
            JSONObject dataJson = GwJsons.parse(data);
            snapshotResult.setData(dataJson.getString(SnapshotConstants.DATA));
            snapshotResult.setCode(dataJson.getString(SnapshotConstants.RESULT_CODE));
            snapshotResult.setMessage(dataJson.getString(SnapshotConstants.RESULT_MSG));
            return snapshotResult;
        } catch (Exception ex) {
            if (binding.getThrowableConsumer() != null) {
                binding.getThrowableConsumer().action(ex);
            }
            snapshotResult.setMessage(ex.getMessage());
            return snapshotResult;
        } finally {
            snapshotResult.setTraceId(traceId);
        }
    }

    @Override
    public SnapshotService bind(Binding binding) {
        this.binding = binding;
        this.binding.verify();
        return this;
    }
}
