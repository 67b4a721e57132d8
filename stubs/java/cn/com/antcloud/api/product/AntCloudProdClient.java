/*
 * Stand-in for the gateway client, which can't be had here: signs the parameters of a request
 * with the secret, posts them to the endpoint and hands back the reply's response object.
 */
package cn.com.antcloud.api.product;

import cn.com.antcloud.api.acapi.AntCloudHttpClient;
import cn.com.antcloud.api.acapi.HttpConfig;
import cn.com.antcloud.api.common.GwJsons;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class AntCloudProdClient {

  private final String access;
  private final String secret;
  private final String endpoint;
  private final AntCloudHttpClient httpClient;

  private AntCloudProdClient(Builder builder) {
    this.access = builder.access;
    this.secret = builder.secret;
    this.endpoint = builder.endpoint;
    this.httpClient = builder.httpClient != null ? builder.httpClient : new AntCloudHttpClient(new HttpConfig());
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public AntCloudProdClientResponse execute(AntCloudProdClientRequest request) throws IOException {
    Map<String, String> params = new HashMap<String, String>(request.getParameters());
    params.put("access_key", access);
    params.put("sign", sign(params, secret));
    JSONObject reply = GwJsons.parse(httpClient.post(endpoint, params));
    JSONObject response = reply == null ? null : reply.getJSONObject("response");
    if (response == null) {
      throw new IOException("reply has no response: " + reply);
    }
    return new AntCloudProdClientResponse(response.toJSONString());
  }

  /**
   * HmacSHA256 over "k1=v1&k2=v2…" of the non-null parameters sorted by name, leaving out sign,
   * in Base64.
   */
  public static String sign(Map<String, String> params, String secret) {
    StringBuilder text = new StringBuilder();
    for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
      if (entry.getValue() == null || "sign".equals(entry.getKey())) {
        continue;
      }
      if (text.length() > 0) {
        text.append('&');
      }
      text.append(entry.getKey()).append('=').append(entry.getValue());
    }
    try {
      Mac mac = Mac.getInstance("HmacSHA256");
      mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
      return Base64.getEncoder().encodeToString(mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8)));
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }

  public static class Builder {

    private String access;
    private String secret;
    private String endpoint;
    private AntCloudHttpClient httpClient;

    public Builder setAccess(String access, String secret) {
      this.access = access;
      this.secret = secret;
      return this;
    }

    public Builder setEndpoint(String endpoint) {
      this.endpoint = endpoint;
      return this;
    }

    public Builder setHttpClient(AntCloudHttpClient httpClient) {
      this.httpClient = httpClient;
      return this;
    }

    public AntCloudProdClient build() {
      return new AntCloudProdClient(this);
    }
  }
}
