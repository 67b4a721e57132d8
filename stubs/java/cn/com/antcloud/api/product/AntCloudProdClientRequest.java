/*
 * Stand-in for the gateway client, which can't be had here: the string parameters of one call.
 */
package cn.com.antcloud.api.product;

import java.util.HashMap;
import java.util.Map;

public class AntCloudProdClientRequest {

  private final Map<String, String> parameters = new HashMap<String, String>();

  public void setMethod(String method) {
    putParameter("method", method);
  }

  public void setVersion(String version) {
    putParameter("version", version);
  }

  public void setReqMsgId(String reqMsgId) {
    putParameter("req_msg_id", reqMsgId);
  }

  public void setProductInstanceId(String productInstanceId) {
    putParameter("product_instance_id", productInstanceId);
  }

  public void putParameter(String key, String value) {
    parameters.put(key, value);
  }

  public void putParameters(Map<String, String> values) {
    parameters.putAll(values);
  }

  public Map<String, String> getParameters() {
    return parameters;
  }
}
