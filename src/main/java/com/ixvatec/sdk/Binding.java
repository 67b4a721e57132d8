/*
 * Holds the settings a service reads on each call: credentials, endpoint, timeout, gateway method,
 * product, version, signature switch, event data type and an error callback. Several setters
 * return this for chaining, while setMethod, setProduct, setEventDataType and setSecret return
 * void. The getters for endpoint, method, product and version are package-private. endpointV2 is
 * static and shared by every instance.
 */
package com.ixvatec.sdk;

import org.apache.commons.lang.StringUtils;

public class Binding {

  private String access;
  private String secret;
  private String endpoint = "https://prodapigw.cloud.alipay.com/gateway.do";
  /**
   * Static: setEndpointV2 changes it for every Binding, including those already built.
   */
  private static String endpointV2 = "https://prodapigw.cloud.alipay.com";

  /**
   * Milliseconds, since AbstractService hands it to setConnectionTimeoutMillis; 60000 is one
   * minute. It also forms part of the client cache key.
   */
  private Integer timeout = 60000;
  /**
   * Defaults to a callback that does nothing, so a caller can invoke it without a null check.
   */
  private Action<Throwable> throwableConsumer = throwable -> {
  };

  private String method = Constants.METHOD_POLICY_QUERY;
  private String product = "73041101166271";
  private String version = "1.0";

  /**
   * False by default, so AbstractService takes the signed client route unless this is set.
   */
  private boolean disableSignature;

  private String eventDataType;

  public Binding() {
  }

  public Binding(String endpoint) {
    this.endpoint = endpoint;
  }

  /**
   * Endpoint, timeout, method, product and version keep their defaults.
   */
  public Binding(String access, String secret, String eventDataType) {
    this.access = access;
    this.secret = secret;
    this.eventDataType = eventDataType;
  }

  public Action<Throwable> getThrowableConsumer() {
    return this.throwableConsumer;
  }

  public Binding setThrowableConsumer(Action<Throwable> throwableConsumer) {
    this.throwableConsumer = throwableConsumer;
    return this;
  }

  String getMethod() {
    return method;
  }

  public void setMethod(String method) {
    this.method = method;
  }

  String getProduct() {
    return product;
  }

  public void setProduct(String product) {
    this.product = product;
  }

  String getVersion() {
    return version;
  }

  public String getAccess() {
    return this.access;
  }

  public Binding setAccess(String access) {
    this.access = access;
    return this;
  }

  String getEndpoint() {
    return this.endpoint;
  }

  String getEndpointV2() {
    return endpointV2;
  }

  public static void setEndpointV2(String endpointV2) {
    // Blank input is ignored, keeping the previous value.
    if(StringUtils.isNotBlank(endpointV2)){
      Binding.endpointV2 = endpointV2;
    }
  }

  public Integer getTimeout() {
    return timeout;
  }

  public Binding setTimeout(Integer timeout) {
    this.timeout = timeout;
    return this;
  }

  public boolean isDisableSignature() {
    return disableSignature;
  }

  public Binding setDisableSignature(boolean disableSignature) {
    this.disableSignature = disableSignature;
    return this;
  }

  /**
   * Returns true or throws, never false. Checks run in order access, secret, timeout, so access
   * "a", secret "" and timeout 60000 fail on the empty secret; a timeout of 0 or below fails last.
   */
  public boolean verify() throws InvalidBindingException {
    if (access == null || access.length() == 0) {
      throw new InvalidBindingException("access not set.");
    }
    if (secret == null) {
      throw new InvalidBindingException("secret not set.");
    }
    if (secret == null || secret.length() == 0) {
      throw new InvalidBindingException("secret return an invalid value.");
    }
    if (timeout <= 0) {
      throw new InvalidBindingException("timeout not set or timeout less than 0.");
    }
    return true;
  }

  public String getEventDataType() {
    return eventDataType;
  }

  public void setEventDataType(String eventDataType) {
    this.eventDataType = eventDataType;
  }

  public String getSecret() {
    return secret;
  }

  public void setSecret(String secret) {
    this.secret = secret;
  }
}
