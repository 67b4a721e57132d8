/*
 * Posts a parameter map to the gateway named by the subclass's Binding and returns the response
 * payload as text. service takes one of two routes depending on binding.isDisableSignature. With
 * signing off, it sends a plain form POST and returns the "response" field of the JSON body.
 * Otherwise it builds a request from the binding's version, method and product and runs it through
 * a client from acquire, which keeps clients in the static HOLDER map for reuse across instances.
 */
package com.ixvatec.sdk;

import cn.com.antcloud.api.acapi.AntCloudHttpClient;
import cn.com.antcloud.api.acapi.AntCloudWebUtils;
import cn.com.antcloud.api.acapi.HttpConfig;
import cn.com.antcloud.api.common.GwJsons;
import cn.com.antcloud.api.product.AntCloudProdClient;
import cn.com.antcloud.api.product.AntCloudProdClientRequest;
import cn.com.antcloud.api.product.AntCloudProdClientResponse;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringUtils;

public abstract class AbstractService {

  /**
   * Never assigned here; service and acquire both dereference it, so it must be non-null before
   * either runs.
   */
  protected Binding binding;

  /**
   * One client per endpoint string, access key, secret and timeout, shared by every service
   * instance whose binding has the same ones.
   */
  private static final Map<List<Object>, AntCloudProdClient> HOLDER = new ConcurrentHashMap<List<Object>, AntCloudProdClient>();

  /**
   * The caller's map is changed in place: sdk_version is added or overwritten. With endpoint "E"
   * and path "/p" the URL is "E/p"; a blank path leaves it "E". reqMsgId is used only on the
   * signed route.
   */
  protected String service(Map<String, String> parameters, String path, String reqMsgId) throws IOException, InterruptedException {
    parameters.put(Constants.SDK_VERSION_KEY, "Java sdk 1.8.2020.0324");
      String url = this.binding.getEndpoint();
      if (StringUtils.isNotBlank(path)) {
          url = url + path;
      }
      if (binding.isDisableSignature()) {
          String result = AntCloudWebUtils.doPost(url, parameters,  binding.getTimeout(),  binding.getTimeout());
          JSONObject object = GwJsons.parse(result);
          // Returns null when the parsed body has no "response" key.
          return object.getString("response");
      } else {
          AntCloudProdClientRequest request = new AntCloudProdClientRequest();
          request.setVersion(this.binding.getVersion());
          request.setReqMsgId(reqMsgId);
          request.setMethod(this.binding.getMethod());
          request.setProductInstanceId(this.binding.getProduct());
          request.putParameters(parameters);
          // The client is looked up by the full URL, path included, so each distinct path gets its
          // own pooled client.
          AntCloudProdClientResponse response = this.acquire(url).execute(request);

          return response.getData();
      }
  }

  protected AntCloudProdClient acquire(String endpoint) {
    if (StringUtils.isBlank(endpoint)) {
      throw new IllegalArgumentException("endpoint is empty.");
    }
    // List equality is element by element, so two bindings with equal endpoint, access, secret and
    // timeout share one client. A later change to any of them creates a new entry.
    List<Object> key = Arrays.<Object>asList(endpoint, this.binding.getAccess(), this.binding.getSecret(), this.binding.getTimeout());
    if (!HOLDER.containsKey(key)) {
      synchronized (HOLDER) {
        // Rechecked under the lock so two threads missing the same key build one client, not two.
        if (!HOLDER.containsKey(key)) {
          HttpConfig httpConfig = new HttpConfig();
          httpConfig.setConnectionTimeoutMillis(this.binding.getTimeout());
          AntCloudHttpClient antCloudHttpClient = new AntCloudHttpClient(httpConfig);
          AntCloudProdClient client = AntCloudProdClient.newBuilder()
              .setAccess(this.binding.getAccess(), this.binding.getSecret())
              .setEndpoint(endpoint)
              .setHttpClient(antCloudHttpClient)
              .build();
          HOLDER.put(key, client);
        }
      }
    }
    return HOLDER.get(key);
  }

}
