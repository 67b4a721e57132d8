/*
 * Holds the request paths, request parameter names and response field names shared by
 * SnapshotServiceImpl, which builds each request and reads the raw reply, and SnapshotConvert,
 * which reads the analysis-mode field to choose a result subtype.
 */
package com.ixvatec.sdk.snapshot.constants;

public class SnapshotConstants {

    /**
     * 快照查询接口
     */
    public static final String EVENT_SNAPSHOT_URL = "/snapshot/queryEventSnapshot.json";

    public static final String MODEL_SNAPSHOT_URL = "/snapshot/queryModelSnapshot.json";

    public static final String DECISION_SNAPSHOT_URL = "/snapshot/queryDecisionSnapshot.json";

    public static final String VARIABLE_SNAPSHOT_URL = "/snapshot/queryVariableSnapshot.json";

    public static final String RULE_SNAPSHOT_URL = "/snapshot/queryRuleSnapshot.json";

    /**
     * 入参
     */
    public static final String EVENT_ID = "eventId";

    public static final String MODEL_NAME = "modelName";

    public static final String RULE_UUID = "ruleUuid";

    /**
     * Sent as String.valueOf of the isStable flag, so true, false and a null flag go out as
     * "true", "false" and "null".
     */
    public static final String STATUS = "status";

    /**
     * 响应结果字段
     */
    public static final String DECISION_FLOW = "decision_flow";

    public static final String EVENT_ANALYZE_MODE = "event_analyze_model";

    public static final String RESULT_MSG = "result_msg";

    public static final String RESULT_CODE = "result_code";

    public static final String DATA = "data";

}
