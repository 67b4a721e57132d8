package com.ixvatec.sdk.snapshot;

import com.ixvatec.sdk.Binding;
import com.ixvatec.sdk.snapshot.model.DecisionSnapshot;
import com.ixvatec.sdk.snapshot.model.EventSnapshot;
import com.ixvatec.sdk.snapshot.model.ModelSnapshot;
import com.ixvatec.sdk.snapshot.model.RuleSnapshot;
import com.ixvatec.sdk.snapshot.model.SnapshotResult;
import com.ixvatec.sdk.snapshot.model.VariableSnapshot;

import java.util.List;

/**
 * Queries snapshots of a past event. Each call returns a SnapshotResult that carries the server
 * code, message and trace id along with any data.
 */
public interface SnapshotService {

    /**
     * 查询事件快照信息
     *
     * @param eventId 事件id
     * @return 事件快照结果
     */
    SnapshotResult<EventSnapshot> eventSnapshot(String eventId);

    /**
     * 查询模型快照信息
     *
     * @param eventId   事件id
     * @param modelName 模型名称
     * @return 模型快照结果
     */
    SnapshotResult<ModelSnapshot> modelSnapshot(String eventId, String modelName);

    /**
     * 查询决策快照信息
     *
     * @param eventId   事件id
     * @return 决策快照结果
     */
    SnapshotResult<DecisionSnapshot> decisionSnapshot(String eventId);

    /**
     * 查询变量快照信息
     *
     * @param eventId   事件id
     * @return 变量快照结果
     */
    SnapshotResult<List<VariableSnapshot>> variableSnapshot(String eventId);

    /**
     * 查询规则快照信息
     *
     * @param eventId   事件id
     * @param ruleUuid  规则uuid
     * @param isStable  是否为终版
     * @return 规则快照结果
     */
    SnapshotResult<RuleSnapshot> ruleSnapshot(String eventId,String ruleUuid,Boolean isStable);

    /**
     * Stores the binding that error handling reads. The shown implementation verifies it and
     * returns itself, so binding can be chained with a query.
     */
    SnapshotService bind(Binding binding);
}
