/*
 * Turns gateway response text into a Proposal. buildUp parses the response, reads the result code
 * and message, converts each optional array into a typed list (empty when the array is absent),
 * derives the id from security_id and builds a ValidateInfo, then sets all of them in one chain.
 * error gives a Proposal holding only the Knowledge, for failure paths. Any parse or conversion
 * exception leaves buildUp unhandled; RiskServiceImpl.assess catches it and returns an error
 * proposal instead.
 */
package com.ixvatec.sdk;

import cn.com.antcloud.api.common.GwJsons;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

class ProposalBuilder {
    public static Proposal error(Knowledge knowledge) {
        return new Proposal().setKnowledge(knowledge);
    }

    public static Proposal buildUp(Knowledge knowledge, String data) {
        JSONObject result = GwJsons.parse(data);
        String code = result.getString("result_code");
        String message = result.getString("result_msg");
        Proposal proposal = new Proposal().setKnowledge(knowledge).setCode(code).setMessage(message);
        String secureId = result.getString("security_id");
        String decision = result.getString("security_result");
        String verifyId = result.getString("verify_id");
        String verifyUri = result.getString("verify_url");
        List<Model> models = new ArrayList<Model>();
        JSONArray modelDetails = result.getJSONArray("model_details");
        if (modelDetails != null) {
            for (Object object : modelDetails) {
                JSONObject model = (JSONObject) object;
                String scene = model.getString("scene_code");
                // A missing score comes back as null and the Model keeps it.
                Double score = model.getDouble("score");
                models.add(new Model(scene, score));
            }
        }
        List<Variable> variables = new ArrayList<Variable>();
        JSONArray variableDetails = result.getJSONArray("variable_details");
        if (variableDetails != null) {
            for (Object object : variableDetails) {
                JSONObject variable = (JSONObject) object;
                String name = variable.getString("variableName");
                // The value keeps its parsed JSON type, such as a String, a number or a nested
                // JSONObject.
                Object value = variable.get("variableValue");
                Variable v = new Variable();
                v.setVariableName(name);
                v.setVariableValue(value);
                variables.add(v);
            }
        }
        List<Strategy> strategies = new ArrayList<Strategy>();
        JSONArray strategyDetails = result.getJSONArray("strategy_details");
        if (strategyDetails != null) {
            for (Object object : strategyDetails) {
                JSONObject strategy = (JSONObject) object;
                String strategyId = strategy.getString("id");
                String strategyName = strategy.getString("name");
                String strategyDecision = strategy.getString("decision");
                String sceneCode = strategy.getString("scene_code");
                // Enum.valueOf throws IllegalArgumentException for a name not in Decision and
                // NullPointerException when decision is missing, which fails the whole buildUp.
                strategies.add(new Strategy(strategyId, strategyName, Decision.valueOf(strategyDecision), sceneCode));
            }
        }
        List<Scene> scenes = new ArrayList<Scene>();
        JSONArray sceneInfos = result.getJSONArray("scene_infos");
        if (sceneInfos != null) {
            for (Object object : sceneInfos) {
                JSONObject sceneObj = (JSONObject) object;
                String scene = sceneObj.getString("scene_code");
                String sceneDecision = sceneObj.getString("decision");
                // Entries with decision_flow_info become DecisionFlowScene, those without become
                // plain Scene; both go into the same list.
                DecisionFlowInfo flowInfo = sceneObj.getObject("decision_flow_info", DecisionFlowInfo.class);
                if (flowInfo != null) {
                    DecisionFlowScene flowScene = new DecisionFlowScene(scene, Decision.valueOf(sceneDecision));
                    flowScene.setDecisionFlowInfo(flowInfo);
                    scenes.add(flowScene);
                } else {
                    scenes.add(new Scene(scene, Decision.valueOf(sceneDecision)));
                }
            }
        }

        List<PropertyValidation> propertyValidations = new ArrayList<PropertyValidation>();
        // This field holds JSON text inside the response, so it is parsed a second time into an
        // array of code and properties entries.
        String validateStr = result.getString("event_validate_infor");
        if (validateStr != null) {
            JSONArray propertyValidationJson = JSON.parseArray(validateStr);
            if (propertyValidationJson != null) {
                for (Object object : propertyValidationJson) {
                    JSONObject validation = (JSONObject) object;
                    String validationCode = validation.getString("code");
                    JSONArray propertiesJson = validation.getJSONArray("properties");
                    List<String> propertyList = new ArrayList<String>();
                    if (propertiesJson != null) {
                        for (Object ps : propertiesJson) {
                            // Elements are cast to String, so a numeric property name throws
                            // ClassCastException.
                            propertyList.add((String) ps);
                        }
                    }
                    propertyValidations.add(new PropertyValidation(validationCode, propertyList));
                }
            }
        }
        // The id is the text after the last '|': "a|b|123" gives "123", "abc" without a bar stays
        // whole, and a trailing bar as in "abc|" gives an empty string.
        String id = secureId;
        if (StringUtils.isNotBlank(secureId)) {
            int index = secureId.lastIndexOf('|');
            if (index >= 0 && secureId.length() > index) {
                id = secureId.substring(index + 1);
            }
        }

        // Always created, so the proposal never has a null ValidateInfo; without validate_info it
        // keeps an empty product list and a null combine type.
        ValidateInfo validateInfo = new ValidateInfo();
        String validateInfoStr = result.getString("validate_info");
        if (StringUtils.isNotBlank(validateInfoStr)) {
            JSONObject validateInfoObj = JSONObject.parseObject(validateInfoStr);
            String combineType = validateInfoObj.getString("combineType");
            JSONArray productCodeArr = validateInfoObj.getJSONArray("productCodes");
            List<String> productCodes = new ArrayList<String>();
            if (productCodeArr != null) {
                for (Object productCode : productCodeArr) {
                    // String.valueOf keeps any element as text, so a numeric code 101 becomes
                    // "101".
                    productCodes.add(String.valueOf(productCode));
                }
            }
            validateInfo.setCombineType(combineType);
            validateInfo.setProductCodes(productCodes);
        }

        proposal.setId(id).setDecision(Decision.getByValue(decision)).setVerifyId(verifyId).setVerifyUri(verifyUri)
                .setModels(models).setStrategies(strategies).setScenes(scenes)
                        .setPropertyValidations(propertyValidations)
                .setValidateInfo(validateInfo).setVariables(variables);
        return proposal;
    }
}
