/*
 * Stand-in for the gateway client, which can't be had here: posts form parameters with the
 * timeout of its HttpConfig.
 */
package cn.com.antcloud.api.acapi;

import java.io.IOException;
import java.util.Map;

public class AntCloudHttpClient {

  private final HttpConfig config;

  public AntCloudHttpClient(HttpConfig config) {
    this.config = config;
  }

  public String post(String url, Map<String, String> params) throws IOException {
    int timeout = config.getConnectionTimeoutMillis();
    return AntCloudWebUtils.doPost(url, params, timeout, timeout);
  }
}
