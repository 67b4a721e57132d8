/*
 * Drives RiskService end to end against FakeGateway, an HTTP server on 127.0.0.1. Each test binds
 * a service to the server's URL and makes one assess or query call. It then checks both the form
 * fields the server captured and the Proposal or Result built from the canned reply. Every binding
 * uses access key ak, secret sk, product p1 and the test event data type, and passes each reported
 * Throwable into seen. Replies are wrapped in a response member, which the service unpacks.
 */
package com.ixvatec.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cn.com.antcloud.api.product.AntCloudProdClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixvatec.sdk.snapshot.model.DfParamModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class RiskServiceTest {

    /**
     * Collects every Throwable the service hands to the binding's consumer. JUnit makes a new test
     * instance for each test method, so each test starts with an empty list.
     */
    private final List<Throwable> seen = new ArrayList<Throwable>();

    /**
     * The method argument decides which gateway method name is sent. The consumer lets tests see
     * failures that the service turns into error results instead of throwing.
     */
    private RiskService bind(String url, String method) {
        Binding binding = new Binding(url);
        binding.setAccess("ak").setSecret("sk");
        binding.setProduct("p1");
        binding.setMethod(method);
        binding.setEventDataType(Constants.EVENT_DATA_TYPE_TEST);
        binding.setThrowableConsumer(seen::add);
        return LocateService.lookUp(RiskService.class).bind(binding);
    }

    /**
     * Puts the payload under the response key, the envelope the service reads. The failure test
     * sends a body without this key to force a failure.
     */
    private static String reply(String response) {
        return "{\"response\":" + response + "}";
    }

    /**
     * Copies an Iterable into a List so the proposal's iterable getters can be indexed and
     * compared with toString.
     */
    private static <T> List<T> list(Iterable<T> items) {
        List<T> result = new ArrayList<T>();
        items.forEach(result::add);
        return result;
    }

    @Test
    public void assessSendsTheEventAndReadsTheWholeProposal() throws Exception {
        // The true flag makes the JSONObject keep keys in insertion order, so the serialized reply
        // is stable.
        JSONObject response = new JSONObject(true);
        response.put("result_code", "OK");
        response.put("result_msg", "done");
        // The proposal id comes out as e42, the segment after the bars. The non-OK test shows that
        // an id without bars, plain, is kept whole.
        response.put("security_id", "EC_PAY|x|e42");
        response.put("security_result", "validate");
        response.put("verify_id", "v1");
        response.put("verify_url", "http://127.0.0.1/verify/e42");
        response.put("model_details", JSON.parse("[{\"scene_code\":\"S1\",\"score\":0.5}]"));
        response.put("variable_details", JSON.parse("[{\"variableName\":\"amt\",\"variableValue\":900}]"));
        response.put("strategy_details", JSON.parse("[{\"id\":\"r1\",\"name\":\"big\",\"decision\":\"validate\",\"scene_code\":\"S1\"}]"));
        response.put("scene_infos", JSON.parse("[{\"scene_code\":\"S1\",\"decision\":\"validate\"}]"));
        // event_validate_infor and validate_info arrive as JSON text inside strings, not as nested
        // objects, so the service parses them a second time. The number 7 among productCodes comes
        // back as the string 7.
        response.put("event_validate_infor", "[{\"code\":\"PROPERTY_INVALID\",\"properties\":[\"mobile\"]}]");
        response.put("validate_info", "{\"combineType\":\"or\",\"productCodes\":[\"SMS\",7]}");
        try (FakeGateway gateway = new FakeGateway(reply(response.toJSONString()))) {
            Knowledge knowledge = new Knowledge("EC_PAY", "ANTCLOUD");
            // A Long amount is sent as the string 900 inside event_info.
            knowledge.getEvent().set("amt", 900L);
            knowledge.getIdentification().setCertNo("c1");
            Proposal proposal = bind(gateway.url(), Constants.METHOD_POLICY_QUERY).assess(knowledge);

            Map<String, String> sent = gateway.params;
            assertEquals(Constants.METHOD_POLICY_QUERY, sent.get("method"));
            assertEquals("1.0", sent.get("version"));
            assertEquals("p1", sent.get("product_instance_id"));
            assertEquals(knowledge.getTraceId(), sent.get("req_msg_id"));
            assertEquals("ak", sent.get("access_key"));
            // Signing the captured fields again with sk must give the sign that was sent. A change
            // to the sent field set or to the signing step would break this.
            assertEquals(AntCloudProdClient.sign(sent, "sk"), sent.get("sign"));
            assertEquals("Java sdk 1.8.2019.1023", sent.get("sdk_version"));
            // event_info carries the event code, risk type and event data type next to the event's
            // own properties, all as strings. identify_info holds only the identification
            // properties.
            Map<String, String> event = new HashMap<String, String>();
            event.put("event_code", "EC_PAY");
            event.put("risk_type", "ANTCLOUD");
            event.put("event_data_type", "test");
            event.put("amt", "900");
            assertEquals(event, JSON.parseObject(sent.get("event_info")));
            assertEquals(Collections.singletonMap("cert_no", "c1"), JSON.parseObject(sent.get("identify_info")));

            // The proposal keeps the very Knowledge object passed in, and a successful call leaves
            // ex null.
            assertSame(knowledge, proposal.getKnowledge());
            assertNull(proposal.getEx());
            assertEquals("OK", proposal.getCode());
            assertEquals("done", proposal.getMessage());
            assertEquals("e42", proposal.getId());
            assertEquals(Decision.validate, proposal.getDecision());
            assertEquals("v1", proposal.getVerifyId());
            assertEquals("http://127.0.0.1/verify/e42", proposal.getVerifyUri());
            assertEquals("[sceneCode=S1,score=0.5]", list(proposal.getModels()).toString());
            Variable variable = list(proposal.getVariables()).get(0);
            assertEquals("amt", variable.getVariableName());
            // variableValue keeps its JSON type, here an Integer 900, not a string.
            assertEquals(900, variable.getVariableValue());
            assertEquals("[id=r1,name=big,decision=validate,sceneCode=S1]", list(proposal.getStrategies()).toString());
            Scene scene = list(proposal.getScenes()).get(0);
            // With no decision_flow_info the scene is exactly Scene, not the DecisionFlowScene
            // subclass.
            assertEquals(Scene.class, scene.getClass());
            assertEquals("sceneCode=S1,decision=validate", scene.toString());
            PropertyValidation validation = list(proposal.getPropertyValidations()).get(0);
            assertEquals("PROPERTY_INVALID", validation.getCode());
            assertEquals(Arrays.asList("mobile"), validation.getProperties());
            assertEquals("or", proposal.getValidateInfo().getCombineType());
            assertEquals(Arrays.asList("SMS", "7"), proposal.getValidateInfo().getProductCodes());
            // A successful call reports nothing to the consumer.
            assertTrue(seen.isEmpty());
        }
    }

    @Test
    public void queryCarriesTheProfileAndReadsTheResult() throws Exception {
        String response = "{\"result_code\":\"OK\",\"result_msg\":\"fine\",\"result\":[{\"type\":\"IP\","
            + "\"infos\":[{\"name\":\"ip_address\",\"count\":\"2\"}]}]}";
        try (FakeGateway gateway = new FakeGateway(reply(response))) {
            ProfileElem elem = new ProfileElem();
            elem.setType(Constants.PROFILE_TYPE_IP);
            elem.setVersion("1.0");
            elem.setParams(Collections.singletonList(Collections.singletonMap("ip_address", "203.0.113.10")));
            Profile profile = new Profile();
            profile.setReqInfo(Collections.singletonList(elem));
            // The Result keeps the Profile passed in, and the profile's own trace id is sent as
            // req_msg_id.
            Result result = bind(gateway.url(), Constants.METHOD_DATA_QUERY).query(profile);

            assertEquals(Constants.METHOD_DATA_QUERY, gateway.params.get("method"));
            assertEquals(profile.getTraceId(), gateway.params.get("req_msg_id"));
            // req_info is a JSON array of request elements. Each element's params is read back
            // with getString and then parsed again.
            JSONObject sentElem = JSON.parseArray(gateway.params.get("req_info")).getJSONObject(0);
            assertEquals("IP", sentElem.getString("type"));
            assertEquals("1.0", sentElem.getString("version"));
            assertEquals("203.0.113.10", JSON.parseArray(sentElem.getString("params")).getJSONObject(0).getString("ip_address"));

            assertSame(profile, result.getProfile());
            assertEquals("OK", result.getCode());
            assertEquals("fine", result.getMessage());
            // The infos maps print in JSON form inside type=IP,infos=[...].
            assertEquals("[type=IP,infos=[{\"name\":\"ip_address\",\"count\":\"2\"}]]", result.getResult().toString());
        }
    }

    @Test
    public void sceneWithDecisionFlowInfoBecomesDecisionFlowScene() throws Exception {
        String response = "{\"result_code\":\"OK\",\"security_result\":\"reject\",\"scene_infos\":[{\"scene_code\":\"S2\","
            + "\"decision\":\"reject\",\"decision_flow_info\":{\"infoCodes\":[{\"code\":\"r9\",\"name\":\"nine\"}],"
            + "\"outputParams\":[{\"paramName\":\"decision\",\"returnValue\":\"reject\"}]}}]}";
        try (FakeGateway gateway = new FakeGateway(reply(response))) {
            Proposal proposal = bind(gateway.url(), Constants.METHOD_POLICY_QUERY).assess(new Knowledge("EC_FLOW"));
            // A scene entry that carries decision_flow_info becomes a DecisionFlowScene, which
            // exposes its infoCodes and outputParams.
            DecisionFlowScene scene = (DecisionFlowScene) proposal.getScenes().iterator().next();
            assertEquals("S2", scene.getSceneCode());
            assertEquals(Decision.reject, scene.getDecision());
            assertEquals("r9", scene.getDecisionFlowInfo().getInfoCodes().get(0).getCode());
            assertEquals("nine", scene.getDecisionFlowInfo().getInfoCodes().get(0).getName());
            DfParamModel param = scene.getDecisionFlowInfo().getOutputParams().get(0);
            assertEquals("decision", param.getParamName());
            assertEquals("reject", param.getReturnValue());
        }
    }

    @Test
    public void missingArraysGiveEmptyListsAndNonOkCodeIsKept() throws Exception {
        // A non-OK code is still read into code and message, and security_id plain, having no
        // bars, becomes the whole id.
        String response = "{\"result_code\":\"ACCESS_DENIED\",\"result_msg\":\"bad sign\",\"security_id\":\"plain\"}";
        try (FakeGateway gateway = new FakeGateway(reply(response))) {
            Proposal proposal = bind(gateway.url(), Constants.METHOD_POLICY_QUERY).assess(new Knowledge("EC_X"));
            assertEquals("ACCESS_DENIED", proposal.getCode());
            assertEquals("bad sign", proposal.getMessage());
            assertEquals("plain", proposal.getId());
            // A missing security_result gives Decision.none, not null. A null decision is left for
            // transport failures, as assertError shows.
            assertEquals(Decision.none, proposal.getDecision());
            // Each list-valued getter returns an empty iterable rather than null when its array is
            // absent.
            for (Iterable<?> items : Arrays.<Iterable<?>>asList(proposal.getModels(), proposal.getVariables(),
                proposal.getStrategies(), proposal.getScenes(), proposal.getPropertyValidations())) {
                assertFalse(items.iterator().hasNext());
            }
            // With no validate_info there is still a ValidateInfo, whose product code list is
            // empty.
            assertTrue(proposal.getValidateInfo().getProductCodes().isEmpty());
            // A non-OK reply is an answer, not an exception, so ex stays null.
            assertNull(proposal.getEx());
        }
    }

    @Test
    public void failuresGiveErrorProposalsAndResultsAfterTheConsumer() throws Exception {
        // A server started and stopped at once leaves a URL where nothing listens, so the call
        // fails in transport.
        FakeGateway closed = new FakeGateway("");
        closed.close();
        Knowledge knowledge = new Knowledge("EC_X");
        Proposal refused = bind(closed.url(), Constants.METHOD_POLICY_QUERY).assess(knowledge);
        assertError(refused, knowledge);

        // A body without the response key is the second kind of failure. Assess and query both
        // meet it on the same server.
        try (FakeGateway gateway = new FakeGateway("{\"error\":\"no envelope\"}")) {
            Proposal noResponse = bind(gateway.url(), Constants.METHOD_POLICY_QUERY).assess(knowledge);
            assertError(noResponse, knowledge);

            // A failed query returns a Result with only the profile set: null code and an empty
            // list.
            Profile profile = new Profile();
            Result result = bind(gateway.url(), Constants.METHOD_DATA_QUERY).query(profile);
            assertSame(profile, result.getProfile());
            assertNull(result.getCode());
            assertTrue(result.getResult().isEmpty());
        }
        // Three failing calls put three Throwables in the consumer's list. The first is the same
        // object the refused proposal holds as ex.
        assertEquals(3, seen.size());
        assertSame(refused.getEx(), seen.get(0));
    }

    /**
     * Shared checks for error proposals: the knowledge is kept, the message is copied from ex, and
     * code, decision and scenes are null. A non-OK reply instead gives empty lists.
     */
    private void assertError(Proposal proposal, Knowledge knowledge) {
        assertSame(knowledge, proposal.getKnowledge());
        assertEquals(proposal.getEx().getMessage(), proposal.getMessage());
        assertNull(proposal.getCode());
        assertNull(proposal.getDecision());
        assertNull(proposal.getScenes());
    }

    /**
     * bind verifies the binding and throws. The empty secret is refused, as RulesTest shows for
     * the same arguments.
     */
    @Test(expected = InvalidBindingException.class)
    public void bindRefusesAnInvalidBinding() {
        LocateService.lookUp(RiskService.class).bind(new Binding("ak", "", null));
    }
}
