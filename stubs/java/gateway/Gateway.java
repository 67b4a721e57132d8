/*
 * Stand-in for the remote risk gateway, which can't be had here: a small HTTP server on 127.0.0.1
 * that assesses events by the rules of its settings file (stubs/gateway.json), keeps them, and
 * answers profile and snapshot queries from what it keeps. Run it with the settings file's path.
 */
package gateway;

import cn.com.antcloud.api.product.AntCloudProdClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvatec.sdk.Constants;
import com.ixvatec.sdk.snapshot.constants.SnapshotConstants;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringUtils;

public class Gateway {

  /** Decisions from the least to the most severe. */
  private static final List<String> SEVERITY = Arrays.asList("accept", "validate", "reject");

  private final JSONObject settings;
  private final List<JSONObject> rules;
  private final Map<String, Stored> events = new ConcurrentHashMap<String, Stored>();
  private final HttpServer server;

  /** One assessed event, kept for the profile and snapshot queries. */
  private static class Stored {
    String id;
    String code;
    long gmtOccur;
    JSONObject properties;
    boolean flow;
    String decision;
    Set<String> fired = new LinkedHashSet<String>();
    Map<String, String> scenes = new LinkedHashMap<String, String>();
    Set<String> productCodes = new LinkedHashSet<String>();
  }

  public static void main(String[] args) throws IOException {
    String text = new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8);
    System.out.println("gateway stand-in listening on " + new Gateway(JSON.parseObject(text)).address());
  }

  public Gateway(JSONObject settings) throws IOException {
    this.settings = settings;
    this.rules = settings.getJSONArray("rules").toJavaList(JSONObject.class);
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", settings.getIntValue("port")), 0);
    server.createContext("/", exchange -> {
      JSONObject reply = new JSONObject();
      try {
        reply.put("response", serve(exchange.getRequestURI().getPath(), form(exchange.getRequestBody())));
      } catch (RuntimeException e) {
        reply.put("response", result(Constants.INVALID_PARAMETER, String.valueOf(e.getMessage())));
      }
      byte[] answer = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
      exchange.sendResponseHeaders(200, answer.length);
      OutputStream out = exchange.getResponseBody();
      out.write(answer);
      out.close();
    });
    server.start();
  }

  public String address() {
    return "http://127.0.0.1:" + server.getAddress().getPort();
  }

  /** The form parameters of a request body. */
  public static Map<String, String> form(InputStream in) throws IOException {
    ByteArrayOutputStream body = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    for (int n; (n = in.read(buffer)) > 0; ) {
      body.write(buffer, 0, n);
    }
    Map<String, String> form = new HashMap<String, String>();
    for (String pair : body.toString("UTF-8").split("&")) {
      String[] kv = pair.split("=", 2);
      if (kv.length == 2) {
        form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
      }
    }
    return form;
  }

  private JSONObject serve(String path, Map<String, String> form) {
    String access = form.get("access_key");
    if (access != null) {
      String secret = settings.getJSONObject("keys").getString(access);
      if (secret == null || !AntCloudProdClient.sign(form, secret).equals(form.get("sign"))) {
        return result(Constants.ACCESS_DENIED, "access key or signature refused");
      }
    }
    for (String snapshot : Arrays.asList(SnapshotConstants.EVENT_SNAPSHOT_URL, SnapshotConstants.MODEL_SNAPSHOT_URL,
        SnapshotConstants.DECISION_SNAPSHOT_URL, SnapshotConstants.VARIABLE_SNAPSHOT_URL, SnapshotConstants.RULE_SNAPSHOT_URL)) {
      if (path.endsWith(snapshot)) {
        return snapshot(snapshot, form);
      }
    }
    String method = form.get("method");
    if (Constants.METHOD_POLICY_QUERY.equals(method)) {
      return assess(form);
    }
    if (Constants.METHOD_DATA_QUERY.equals(method)) {
      return profile(form);
    }
    return result(Constants.INVALID_PARAMETER, "unknown method " + method);
  }

  private static JSONObject result(String code, String message) {
    JSONObject result = new JSONObject(true);
    result.put("result_code", code);
    result.put("result_msg", message);
    return result;
  }

  private static JSONObject missing(Map<String, String> form, String... names) {
    for (String name : names) {
      if (StringUtils.isBlank(form.get(name))) {
        return result(Constants.MISSING_PARAMETER, name + " is missing");
      }
    }
    return null;
  }

  private static JSONObject json(Object... keyValues) {
    JSONObject json = new JSONObject(true);
    for (int i = 0; i < keyValues.length; i += 2) {
      json.put((String) keyValues[i], keyValues[i + 1]);
    }
    return json;
  }

  private static String severest(Collection<String> decisions) {
    String severest = "accept";
    for (String decision : decisions) {
      if (SEVERITY.indexOf(decision) > SEVERITY.indexOf(severest)) {
        severest = decision;
      }
    }
    return severest;
  }

  private static Double number(String text) {
    try {
      return Double.valueOf(text);
    } catch (RuntimeException e) {
      return null;
    }
  }

  /** eq: the text is equal; gt: the number is greater. */
  private static boolean fires(JSONObject rule, JSONObject properties) {
    String value = properties.getString(rule.getString("property"));
    if ("gt".equals(rule.getString("operator"))) {
      Double number = value == null ? null : number(value);
      return number != null && number > Double.parseDouble(rule.getString("value"));
    }
    return rule.getString("value").equals(value);
  }

  private List<JSONObject> rulesOf(String scene) {
    List<JSONObject> sceneRules = new ArrayList<JSONObject>();
    for (JSONObject rule : rules) {
      if (rule.getString("scene").equals(scene)) {
        sceneRules.add(rule);
      }
    }
    return sceneRules;
  }

  private List<JSONObject> firedOf(Stored event, String scene) {
    List<JSONObject> fired = new ArrayList<JSONObject>();
    for (JSONObject rule : scene == null ? rules : rulesOf(scene)) {
      if (event.fired.contains(rule.getString("uuid"))) {
        fired.add(rule);
      }
    }
    return fired;
  }

  private double score(Stored event, String scene) {
    return (double) firedOf(event, scene).size() / rulesOf(scene).size();
  }

  /** The properties of the given rules in their order, each with the event's value. */
  private static Map<String, Object> variables(Stored event, List<JSONObject> rules) {
    Map<String, Object> variables = new LinkedHashMap<String, Object>();
    for (JSONObject rule : rules) {
      variables.put(rule.getString("property"), event.properties.getString(rule.getString("property")));
    }
    return variables;
  }

  /** The risk labels of the rules that fired in a scene. */
  private JSONArray infoCodes(Stored event, String scene) {
    JSONArray infoCodes = new JSONArray();
    for (JSONObject rule : firedOf(event, scene)) {
      infoCodes.add(infoCode(rule));
    }
    return infoCodes;
  }

  private String verifyUrl(Stored event) {
    return address() + "/verify/" + event.id;
  }

  private static JSONObject infoCode(JSONObject rule) {
    return json("code", rule.getString("uuid"), "name", rule.getString("name"));
  }

  private static JSONObject decisionParam(String decision) {
    return json("paramName", "decision", "returnValue", decision);
  }

  private static JSONObject strategy(JSONObject rule) {
    return json("uuid", rule.getString("uuid"), "name", rule.getString("name"), "decision", rule.getString("decision"));
  }

  private JSONObject assess(Map<String, String> form) {
    JSONObject missing = missing(form, "event_info");
    if (missing != null) {
      return missing;
    }
    Stored event = new Stored();
    event.properties = JSON.parseObject(form.get("event_info"));
    event.code = event.properties.getString("event_code");
    if (StringUtils.isBlank(event.code)) {
      return result(Constants.MISSING_PARAMETER, "event_code is missing");
    }
    event.id = UUID.randomUUID().toString();
    event.gmtOccur = System.currentTimeMillis();
    event.flow = settings.getJSONArray("decisionFlowEvents").contains(event.code);
    Set<String> absent = new LinkedHashSet<String>();
    for (String name : settings.getJSONArray("required").toJavaList(String.class)) {
      if (StringUtils.isBlank(event.properties.getString(name))) {
        absent.add(name);
      }
    }
    Set<String> invalid = new LinkedHashSet<String>();
    JSONArray strategies = new JSONArray();
    for (JSONObject rule : rules) {
      String scene = rule.getString("scene");
      String value = event.properties.getString(rule.getString("property"));
      event.scenes.putIfAbsent(scene, "accept");
      if (fires(rule, event.properties)) {
        event.fired.add(rule.getString("uuid"));
        event.scenes.put(scene, severest(Arrays.asList(event.scenes.get(scene), rule.getString("decision"))));
        strategies.add(json("id", rule.getString("uuid"), "name", rule.getString("name"),
            "decision", rule.getString("decision"), "scene_code", scene));
        if ("validate".equals(rule.getString("decision"))) {
          event.productCodes.addAll(rule.getJSONArray("productCodes").toJavaList(String.class));
        }
      } else if ("gt".equals(rule.getString("operator")) && value != null && number(value) == null) {
        invalid.add(rule.getString("property"));
      }
    }
    event.decision = severest(event.scenes.values());
    events.put(event.id, event);

    JSONObject answer = result(Constants.OK, "success");
    answer.put("security_id", event.code + "|" + event.id);
    answer.put("security_result", event.decision);
    answer.put("strategy_details", strategies);
    JSONArray scenes = new JSONArray();
    JSONArray models = new JSONArray();
    for (Map.Entry<String, String> scene : event.scenes.entrySet()) {
      JSONObject sceneInfo = json("scene_code", scene.getKey(), "decision", scene.getValue());
      if (event.flow) {
        sceneInfo.put("decision_flow_info", json("infoCodes", infoCodes(event, scene.getKey()),
            "outputParams", Arrays.asList(decisionParam(scene.getValue()))));
      }
      scenes.add(sceneInfo);
      models.add(json("scene_code", scene.getKey(), "score", score(event, scene.getKey())));
    }
    answer.put("scene_infos", scenes);
    answer.put("model_details", models);
    JSONArray variables = new JSONArray();
    for (Map.Entry<String, Object> variable : variables(event, rules).entrySet()) {
      variables.add(json("variableName", variable.getKey(), "variableValue", variable.getValue()));
    }
    answer.put("variable_details", variables);
    JSONArray validations = new JSONArray();
    if (!absent.isEmpty()) {
      validations.add(json("code", Constants.PROPERTY_INVALID, "properties", absent));
    }
    if (!invalid.isEmpty()) {
      validations.add(json("code", Constants.PROPERTY_VALUE_INVALID, "properties", invalid));
    }
    answer.put("event_validate_infor", validations.toJSONString());
    if ("validate".equals(event.decision)) {
      answer.put("verify_id", event.id);
      answer.put("verify_url", verifyUrl(event));
      answer.put("validate_info", json("combineType", "or", "productCodes", event.productCodes).toJSONString());
    }
    return answer;
  }

  /** Each name and value asked for, with how many kept events hold the value and how many of those were rejected. */
  private JSONObject profile(Map<String, String> form) {
    JSONObject missing = missing(form, "req_info");
    if (missing != null) {
      return missing;
    }
    JSONArray elements = new JSONArray();
    for (JSONObject element : JSON.parseArray(form.get("req_info"), JSONObject.class)) {
      JSONArray infos = new JSONArray();
      String params = element.getString("params");
      for (JSONObject param : params == null ? new ArrayList<JSONObject>() : JSON.parseArray(params, JSONObject.class)) {
        for (String name : param.keySet()) {
          String value = param.getString(name);
          int count = 0;
          int rejected = 0;
          for (Stored event : events.values()) {
            if (event.properties.values().contains(value)) {
              count++;
              rejected += "reject".equals(event.decision) ? 1 : 0;
            }
          }
          infos.add(json("name", name, "value", value, "count", String.valueOf(count), "rejected", String.valueOf(rejected)));
        }
      }
      elements.add(json("type", element.getString("type"), "infos", infos));
    }
    JSONObject answer = result(Constants.OK, "success");
    answer.put("result", elements);
    return answer;
  }

  private JSONObject snapshot(String path, Map<String, String> form) {
    JSONObject missing = missing(form, SnapshotConstants.EVENT_ID);
    if (missing == null && path.equals(SnapshotConstants.MODEL_SNAPSHOT_URL)) {
      missing = missing(form, SnapshotConstants.MODEL_NAME);
    }
    if (missing == null && path.equals(SnapshotConstants.RULE_SNAPSHOT_URL)) {
      missing = missing(form, SnapshotConstants.RULE_UUID, SnapshotConstants.STATUS);
    }
    if (missing != null) {
      return missing;
    }
    Stored event = events.get(form.get(SnapshotConstants.EVENT_ID));
    if (event == null) {
      return result(Constants.INVALID_PARAMETER, "unknown eventId");
    }
    JSONObject data = json("ctuEventId", event.id, "gmtOccur", event.gmtOccur,
        SnapshotConstants.EVENT_ANALYZE_MODE, event.flow ? SnapshotConstants.DECISION_FLOW : "strategy");
    Object answer = data;
    if (path.equals(SnapshotConstants.EVENT_SNAPSHOT_URL)) {
      data.put("eventCode", event.code);
      if (!event.flow) {
        JSONArray strategies = new JSONArray();
        for (JSONObject rule : firedOf(event, null)) {
          strategies.add(strategy(rule).fluentPut("sceneCode", rule.getString("scene")));
        }
        data.put("strategyInfos", strategies);
        data.put("flowMode", "parallel");
        if ("validate".equals(event.decision)) {
          data.put("verification", json("verifyId", event.id, "verifyUrl", verifyUrl(event), "productCodes", event.productCodes));
        }
      }
    } else if (path.equals(SnapshotConstants.MODEL_SNAPSHOT_URL)) {
      String scene = form.get(SnapshotConstants.MODEL_NAME);
      if (!event.scenes.containsKey(scene)) {
        return result(Constants.INVALID_PARAMETER, "unknown modelName");
      }
      Map<String, Object> infoCodes = new LinkedHashMap<String, Object>();
      for (JSONObject rule : firedOf(event, scene)) {
        infoCodes.put(rule.getString("uuid"), rule.getString("name"));
      }
      data.fluentPut("modelName", scene).fluentPut("modelScore", score(event, scene)).fluentPut("modelType", "rule")
          .fluentPut("modelVersion", "1").fluentPut("modelVariables", variables(event, rulesOf(scene))).fluentPut("modelInfoCodeList", infoCodes);
    } else if (path.equals(SnapshotConstants.DECISION_SNAPSHOT_URL)) {
      JSONArray scenes = new JSONArray();
      for (Map.Entry<String, String> scene : event.scenes.entrySet()) {
        JSONObject sceneInfo = json("sceneCode", scene.getKey(), "decision", scene.getValue(),
            "modelInfoList", Arrays.asList(json("modelName", scene.getKey(), "modelScore", score(event, scene.getKey()))));
        JSONArray fired = new JSONArray();
        JSONArray unfired = new JSONArray();
        JSONObject nodes = new JSONObject(true);
        JSONObject branches = new JSONObject(true);
        String previous = null;
        for (JSONObject rule : rulesOf(scene.getKey())) {
          String uuid = rule.getString("uuid");
          boolean hit = event.fired.contains(uuid);
          (hit ? fired : unfired).add(strategy(rule));
          nodes.put(uuid, json("uuid", uuid, "name", rule.getString("name"),
              "dfInfoCodes", hit ? Arrays.asList(infoCode(rule)) : new JSONArray(),
              "dfParamConditionModels", Arrays.asList(decisionParam(rule.getString("decision")))));
          if (previous != null) {
            String branch = previous + "->" + uuid;
            branches.put(branch, json("uuid", branch, "startNodeUuid", previous, "endNodeUuid", uuid));
          }
          previous = uuid;
        }
        if (event.flow) {
          sceneInfo.fluentPut("decisionFlowUUID", scene.getKey()).fluentPut("decisionFlowDecisionLog", json(
              "outParams", Arrays.asList(decisionParam(scene.getValue())), "infoCodes", infoCodes(event, scene.getKey()),
              "decisionFlowSnapShoot", json("uuid", scene.getKey(), "decisionFlowNodeSnapShoots", nodes,
                  "decisionFlowBranchSnapShoots", branches)));
        } else {
          sceneInfo.fluentPut("firedStrategyList", fired).fluentPut("unFiredStrategyList", unfired);
        }
        scenes.add(sceneInfo);
      }
      if (event.flow) {
        data.put("decisionFlowSceneInfos", scenes);
      } else {
        JSONArray products = new JSONArray();
        for (String productCode : event.productCodes) {
          products.add(json("validateProductCode", productCode));
        }
        data.fluentPut("strategySceneInfos", scenes).fluentPut("strategyValidateProducts", products);
      }
    } else if (path.equals(SnapshotConstants.VARIABLE_SNAPSHOT_URL)) {
      JSONArray variables = new JSONArray();
      for (Map.Entry<String, Object> variable : variables(event, rules).entrySet()) {
        variables.add(json("variableUniqueId", variables.size() + 1, "variableName", variable.getKey(),
            "variableResult", variable.getValue()));
      }
      answer = variables;
    } else {
      JSONObject rule = null;
      for (JSONObject candidate : rules) {
        if (candidate.getString("uuid").equals(form.get(SnapshotConstants.RULE_UUID))) {
          rule = candidate;
        }
      }
      String status = form.get(SnapshotConstants.STATUS);
      if (rule == null || !("true".equals(status) || "false".equals(status))) {
        return result(Constants.INVALID_PARAMETER, rule == null ? "unknown ruleUuid" : "status must be true or false");
      }
      boolean hit = event.fired.contains(rule.getString("uuid"));
      String property = rule.getString("property");
      JSONObject node = json("sciptName", property, "ruleConditionDefineName", property,
          "executeParams", Arrays.asList(property), "comparatorName", rule.getString("operator"),
          "compareValues", Arrays.asList(rule.getString("value")), "nodeKey", rule.getString("uuid"));
      answer = json("ruleUuid", rule.getString("uuid"), "ruleNodeAnalyzeRoutes", Arrays.asList(json("ruleNode", node,
          "scriptValue", event.properties.getString(property), "nodeValue", hit, "dummyValue", hit)));
    }
    return result(Constants.OK, "success").fluentPut(SnapshotConstants.DATA, answer);
  }
}
