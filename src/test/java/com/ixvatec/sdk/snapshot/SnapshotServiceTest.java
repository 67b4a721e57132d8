/*
 * Exercises SnapshotService against FakeGateway. Each query posts form fields to its own path
 * under /snapshot, and the tests check the path, the fields sent and the typed data read from the
 * response's data member. Event and decision snapshots come back as a strategy or a decision-flow
 * subtype, chosen by event_analyze_model; the other queries give one type or a list. A non-OK code
 * or a transport failure gives a SnapshotResult without data. Only failures reach the consumer.
 */
package com.ixvatec.sdk.snapshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.com.antcloud.api.product.AntCloudProdClient;

import com.ixvatec.sdk.Binding;
import com.ixvatec.sdk.FakeGateway;
import com.ixvatec.sdk.LocateService;
import com.ixvatec.sdk.snapshot.model.DecisionFlow;
import com.ixvatec.sdk.snapshot.model.DecisionFlowDecision;
import com.ixvatec.sdk.snapshot.model.DecisionFlowDecisionSnapshot;
import com.ixvatec.sdk.snapshot.model.DecisionFlowEventSnapshot;
import com.ixvatec.sdk.snapshot.model.DecisionFlowNode;
import com.ixvatec.sdk.snapshot.model.DecisionFlowSceneInfo;
import com.ixvatec.sdk.snapshot.model.DecisionSnapshot;
import com.ixvatec.sdk.snapshot.model.EventSnapshot;
import com.ixvatec.sdk.snapshot.model.ModelSnapshot;
import com.ixvatec.sdk.snapshot.model.RuleNodeAnalyzeRoute;
import com.ixvatec.sdk.snapshot.model.RuleSnapshot;
import com.ixvatec.sdk.snapshot.model.SnapshotResult;
import com.ixvatec.sdk.snapshot.model.StrategyDecisionSnapshot;
import com.ixvatec.sdk.snapshot.model.StrategyEventSnapshot;
import com.ixvatec.sdk.snapshot.model.StrategySceneInfo;
import com.ixvatec.sdk.snapshot.model.VariableSnapshot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class SnapshotServiceTest {

    /**
     * Throwables passed to the binding's consumer; each test starts with a new, empty list.
     */
    private final List<Throwable> seen = new ArrayList<Throwable>();

    /**
     * unsigned sets disableSignature, which leaves access_key and sign out of the form, as the
     * unsigned test checks.
     */
    private SnapshotService bind(String url, boolean unsigned) {
        Binding binding = new Binding(url).setAccess("ak");
        binding.setSecret("sk");
        binding.setDisableSignature(unsigned);
        binding.setThrowableConsumer(seen::add);
        return LocateService.lookSnapshot(SnapshotService.class).bind(binding);
    }

    /**
     * Wraps data in an envelope with code OK and message found, which assertSent expects.
     */
    private static String ok(String data) {
        return "{\"response\":{\"result_code\":\"OK\",\"result_msg\":\"found\",\"data\":" + data + "}}";
    }

    /**
     * keyValues alternates field names and expected values, for example eventId then e1, so the
     * loop steps by two. The result's trace id must equal the req_msg_id that was sent.
     */
    private static void assertSent(FakeGateway gateway, String path, SnapshotResult<?> result, String... keyValues) {
        assertEquals(path, gateway.path);
        assertEquals("ak", gateway.params.get("access_key"));
        assertNotNull(gateway.params.get("sign"));
        assertEquals(result.getTraceId(), gateway.params.get("req_msg_id"));
        for (int i = 0; i < keyValues.length; i += 2) {
            assertEquals(keyValues[i + 1], gateway.params.get(keyValues[i]));
        }
        assertEquals("OK", result.getCode());
        assertEquals("found", result.getMessage());
    }

    @Test
    public void eventSnapshotReadsStrategyAndDecisionFlowEvents() throws Exception {
        // event_analyze_model strategy picks StrategyEventSnapshot, and gmtOccur 1500 is read as a
        // Long.
        String strategy = "{\"ctuEventId\":\"e1\",\"eventCode\":\"EC_PAY\",\"gmtOccur\":1500,\"event_analyze_model\":\"strategy\","
            + "\"flowMode\":\"all\",\"strategyInfos\":[{\"uuid\":\"r1\",\"name\":\"big\",\"decision\":\"validate\",\"sceneCode\":\"S1\"}],"
            + "\"verification\":{\"verifyId\":\"v1\",\"verifyUrl\":\"http://127.0.0.1/v/e1\",\"productCodes\":[\"SMS\"]}}";
        try (FakeGateway gateway = new FakeGateway(ok(strategy))) {
            SnapshotService service = bind(gateway.url(), false);
            SnapshotResult<EventSnapshot> result = service.eventSnapshot("e1");
            // The event id goes out as eventId to the event snapshot path.
            assertSent(gateway, "/snapshot/queryEventSnapshot.json", result, "eventId", "e1");
            StrategyEventSnapshot event = (StrategyEventSnapshot) result.getData();
            assertEquals("e1", event.getCtuEventId());
            assertEquals("EC_PAY", event.getEventCode());
            assertEquals(Long.valueOf(1500), event.getGmtOccur());
            assertEquals("all", event.getFlowMode());
            assertEquals("r1", event.getStrategyInfos().get(0).getUuid());
            assertEquals("big", event.getStrategyInfos().get(0).getName());
            assertEquals("validate", event.getStrategyInfos().get(0).getDecision());
            assertEquals("S1", event.getStrategyInfos().get(0).getSceneCode());
            assertEquals("v1", event.getVerification().getVerifyId());
            assertEquals("http://127.0.0.1/v/e1", event.getVerification().getVerifyUrl());
            assertEquals(Arrays.asList("SMS"), event.getVerification().getProductCodes());

            // Changing reply between calls reuses one server. decision_flow picks
            // DecisionFlowEventSnapshot, which still carries the base fields.
            gateway.reply = ok("{\"ctuEventId\":\"e2\",\"eventCode\":\"EC_FLOW\",\"event_analyze_model\":\"decision_flow\"}");
            EventSnapshot flow = service.eventSnapshot("e2").getData();
            assertEquals(DecisionFlowEventSnapshot.class, flow.getClass());
            assertEquals("EC_FLOW", flow.getEventCode());
        }
    }

    @Test
    public void modelSnapshotReadsTheModel() throws Exception {
        // modelVariables and modelInfoCodeList are JSON objects read into maps of strings.
        String model = "{\"ctuEventId\":\"e1\",\"gmtOccur\":1500,\"modelName\":\"S1\",\"modelScore\":0.5,\"modelType\":\"rule\","
            + "\"modelVersion\":\"1\",\"modelVariables\":{\"amt\":\"900\"},\"modelInfoCodeList\":{\"r1\":\"big\"}}";
        try (FakeGateway gateway = new FakeGateway(ok(model))) {
            SnapshotResult<ModelSnapshot> result = bind(gateway.url(), false).modelSnapshot("e1", "S1");
            // Both eventId and modelName are sent to the model snapshot path.
            assertSent(gateway, "/snapshot/queryModelSnapshot.json", result, "eventId", "e1", "modelName", "S1");
            ModelSnapshot snapshot = result.getData();
            assertEquals("e1", snapshot.getCtuEventId());
            assertEquals(Long.valueOf(1500), snapshot.getGmtOccur());
            assertEquals("S1", snapshot.getModelName());
            assertEquals(Double.valueOf(0.5), snapshot.getModelScore());
            assertEquals("rule", snapshot.getModelType());
            assertEquals("1", snapshot.getModelVersion());
            assertEquals(Collections.singletonMap("amt", "900"), snapshot.getModelVariables());
            assertEquals(Collections.singletonMap("r1", "big"), snapshot.getModelInfoCodeList());
        }
    }

    @Test
    public void decisionSnapshotReadsStrategyAndDecisionFlowDecisions() throws Exception {
        // This reply has no event_analyze_model, yet it is read as StrategyDecisionSnapshot, so
        // strategy is what an absent model gives.
        String strategy = "{\"ctuEventId\":\"e1\",\"gmtOccur\":1500,\"strategySceneInfos\":[{\"sceneCode\":\"S1\",\"decision\":\"reject\","
            + "\"firedStrategyList\":[{\"uuid\":\"r1\",\"name\":\"big\",\"decision\":\"reject\"}],\"unFiredStrategyList\":[],"
            + "\"modelInfoList\":[{\"modelName\":\"S1\",\"modelScore\":1.0}]}],\"strategyValidateProducts\":[{\"validateProductCode\":\"SMS\"}]}";
        // The decision-flow graph keys nodes and branches by uuid: node r9, and branch b1 running
        // from r8 to r9.
        String flow = "{\"ctuEventId\":\"e2\",\"event_analyze_model\":\"decision_flow\",\"decisionFlowSceneInfos\":[{\"sceneCode\":\"S2\","
            + "\"decision\":\"reject\",\"decisionFlowUUID\":\"f1\",\"decisionFlowDecisionLog\":{\"outParams\":[{\"paramName\":\"decision\","
            + "\"returnValue\":\"reject\"}],\"infoCodes\":[{\"code\":\"r9\",\"name\":\"nine\"}],\"decisionFlowSnapShoot\":{\"uuid\":\"f1\","
            + "\"decisionFlowNodeSnapShoots\":{\"r9\":{\"uuid\":\"r9\",\"name\":\"nine\",\"dfInfoCodes\":[{\"code\":\"r9\",\"name\":\"nine\"}],"
            + "\"dfParamConditionModels\":[{\"paramName\":\"decision\",\"returnValue\":\"reject\"}]}},\"decisionFlowBranchSnapShoots\":"
            + "{\"b1\":{\"uuid\":\"b1\",\"startNodeUuid\":\"r8\",\"endNodeUuid\":\"r9\"}}}}}]}";
        try (FakeGateway gateway = new FakeGateway(ok(strategy))) {
            SnapshotService service = bind(gateway.url(), false);
            SnapshotResult<DecisionSnapshot> result = service.decisionSnapshot("e1");
            assertSent(gateway, "/snapshot/queryDecisionSnapshot.json", result, "eventId", "e1");
            StrategyDecisionSnapshot decision = (StrategyDecisionSnapshot) result.getData();
            assertEquals("e1", decision.getCtuEventId());
            assertEquals(Long.valueOf(1500), decision.getGmtOccur());
            StrategySceneInfo scene = decision.getStrategySceneInfos().get(0);
            assertEquals("reject", scene.getDecision());
            assertEquals("big", scene.getFiredStrategyList().get(0).getName());
            assertTrue(scene.getUnFiredStrategyList().isEmpty());
            assertEquals(Double.valueOf(1.0), scene.getModelInfoList().get(0).getModelScore());
            assertEquals("SMS", decision.getStrategyValidateProducts().get(0).getValidateProductCode());

            gateway.reply = ok(flow);
            // decision_flow picks DecisionFlowDecisionSnapshot, whose scene infos hold the flow
            // uuid and the decision log.
            DecisionFlowSceneInfo flowScene = ((DecisionFlowDecisionSnapshot) service.decisionSnapshot("e2").getData())
                .getDecisionFlowSceneInfos().get(0);
            assertEquals("f1", flowScene.getDecisionFlowUUID());
            DecisionFlowDecision log = flowScene.getDecisionFlowDecisionLog();
            assertEquals("reject", log.getOutParams().get(0).getReturnValue());
            assertEquals("nine", log.getInfoCodes().get(0).getName());
            DecisionFlow graph = log.getDecisionFlowSnapShot();
            DecisionFlowNode node = graph.getDecisionFlowNodeSnapShoots().get("r9");
            assertEquals("nine", node.getName());
            assertEquals("r9", node.getDfInfoCodes().iterator().next().getCode());
            assertEquals("reject", node.getDfParamConditionModels().get(0).getReturnValue());
            assertEquals("r9", graph.getDecisionFlowBranchSnapShoots().get("b1").getEndNodeUuid());
        }
    }

    @Test
    public void variableSnapshotReadsTheList() throws Exception {
        // variableUniqueId 1 is read as a Long, and variableResult stays the string 900.
        String variables = "[{\"variableUniqueId\":1,\"variableName\":\"amt\",\"variableResult\":\"900\"}]";
        try (FakeGateway gateway = new FakeGateway(ok(variables))) {
            // data is a JSON array here, so the result carries a list.
            SnapshotResult<List<VariableSnapshot>> result = bind(gateway.url(), false).variableSnapshot("e1");
            assertSent(gateway, "/snapshot/queryVariableSnapshot.json", result, "eventId", "e1");
            VariableSnapshot variable = result.getData().get(0);
            assertEquals(Long.valueOf(1), variable.getVariableUniqueId());
            assertEquals("amt", variable.getVariableName());
            assertEquals("900", variable.getVariableResult());
        }
    }

    @Test
    public void ruleSnapshotSendsStatusAndReadsTheRoutes() throws Exception {
        // The second route has no ruleNode, nodeValue or dummyValue; the flags read back as false.
        String rule = "{\"ruleUuid\":\"r1\",\"ruleNodeAnalyzeRoutes\":[{\"ruleNode\":{\"sciptName\":\"amt\",\"comparatorName\":\"gt\","
            + "\"compareValues\":[\"500\"],\"nodeKey\":\"r1\"},\"scriptValue\":\"900\",\"nodeValue\":true,\"dummyValue\":true},"
            + "{\"scriptValue\":\"900\"}]}";
        try (FakeGateway gateway = new FakeGateway(ok(rule))) {
            SnapshotResult<RuleSnapshot> result = bind(gateway.url(), false).ruleSnapshot("e1", "r1", false);
            // status false goes out as the string false, alongside eventId and ruleUuid.
            assertSent(gateway, "/snapshot/queryRuleSnapshot.json", result, "eventId", "e1", "ruleUuid", "r1", "status", "false");
            assertEquals("r1", result.getData().getRuleUuid());
            RuleNodeAnalyzeRoute route = result.getData().getRuleNodeAnalyzeRoutes().get(0);
            assertEquals("amt", route.getRuleNode().getSciptName());
            assertEquals("gt", route.getRuleNode().getComparatorName());
            // compareValues is an array, so it is wrapped with Arrays.asList to compare.
            assertEquals(Arrays.asList((Object) "500"), Arrays.asList(route.getRuleNode().getCompareValues()));
            assertEquals("900", route.getScriptValue());
            assertTrue(route.isNodeValue());
            assertTrue(route.isDummyValue());
            RuleNodeAnalyzeRoute unset = result.getData().getRuleNodeAnalyzeRoutes().get(1);
            assertFalse(unset.isNodeValue());
            assertFalse(unset.isDummyValue());
        }
    }

    @Test
    public void bindingsOnOneEndpointSignWithTheirOwnKeys() throws Exception {
        // Two bindings on one URL: the second call must send ak2 and sign with sk2, not reuse the
        // first binding's keys.
        try (FakeGateway gateway = new FakeGateway(ok("{\"ctuEventId\":\"e1\"}"))) {
            bind(gateway.url(), false).eventSnapshot("e1");
            Binding other = new Binding(gateway.url()).setAccess("ak2");
            other.setSecret("sk2");
            LocateService.lookSnapshot(SnapshotService.class).bind(other).eventSnapshot("e1");
            assertEquals("ak2", gateway.params.get("access_key"));
            // Signing the captured fields again with sk2 must give the sign that was sent.
            assertEquals(AntCloudProdClient.sign(gateway.params, "sk2"), gateway.params.get("sign"));
        }
    }

    @Test
    public void unsignedQueryPostsWithoutKeyOrSign() throws Exception {
        // With signature disabled, the form still carries the query fields but no access_key or
        // sign.
        try (FakeGateway gateway = new FakeGateway(ok("{\"ctuEventId\":\"e1\",\"modelName\":\"S1\"}"))) {
            SnapshotResult<ModelSnapshot> result = bind(gateway.url(), true).modelSnapshot("e1", "S1");
            assertEquals("/snapshot/queryModelSnapshot.json", gateway.path);
            assertFalse(gateway.params.containsKey("access_key"));
            assertFalse(gateway.params.containsKey("sign"));
            assertEquals("S1", gateway.params.get("modelName"));
            assertEquals("OK", result.getCode());
            assertEquals("e1", result.getData().getCtuEventId());
        }
    }

    @Test
    public void nonOkCodesKeepCodeAndMessageWithoutData() throws Exception {
        // A non-OK code with a data object present: the result keeps the code, the message and a
        // trace id, but data stays null.
        String denied = "{\"response\":{\"result_code\":\"INVALID_PARAMETER\",\"result_msg\":\"unknown event\",\"data\":{}}}";
        try (FakeGateway gateway = new FakeGateway(denied)) {
            SnapshotService service = bind(gateway.url(), false);
            // An object-typed and a list-typed query handle the non-OK code the same way.
            for (SnapshotResult<?> result : Arrays.asList(service.eventSnapshot("x"), service.variableSnapshot("x"))) {
                assertEquals("INVALID_PARAMETER", result.getCode());
                assertEquals("unknown event", result.getMessage());
                assertNotNull(result.getTraceId());
            }
            assertNull(service.eventSnapshot("x").getData());
        }
        // A non-OK reply is not a failure, so nothing reaches the consumer.
        assertTrue(seen.isEmpty());
    }

    @Test
    public void failuresGiveTheMessageAndTraceIdAfterTheConsumer() throws Exception {
        // The server is stopped before use, so every call fails in transport.
        FakeGateway closed = new FakeGateway("");
        closed.close();
        SnapshotService service = bind(closed.url(), false);
        for (SnapshotResult<?> result : Arrays.asList(service.ruleSnapshot("e1", "r1", true), service.variableSnapshot("e1"))) {
            assertNull(result.getCode());
            assertNull(result.getData());
            assertNotNull(result.getTraceId());
            // The result's message equals that of the Throwable just passed to the consumer, so
            // the consumer has run by the time the query returns.
            assertEquals(seen.get(seen.size() - 1).getMessage(), result.getMessage());
        }
        // One Throwable per failed call, each with a message.
        assertEquals(2, seen.size());
        assertNotNull(seen.get(0).getMessage());
    }
}
